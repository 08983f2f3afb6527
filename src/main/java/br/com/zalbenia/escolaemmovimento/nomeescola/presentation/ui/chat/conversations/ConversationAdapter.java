/*
 * Shows conversations as RecyclerView rows, one per SessionDetails from an ordered Realm
 * collection handed to BaseRecyclerAdapter. The base class calls the create, prepare and bind
 * hooks, and only item binding does any work. It fills the title, description, badge, colors,
 * avatar, last-update date and a nested ListView of class names. Each row toggles between a
 * collapsed class list, one entry high with a "+N" badge, and an expanded list sized for all
 * names. Clicks outside the class controls go to the ViewIndexListener with the row's layout
 * position, and stable ids come from getGroupIdCopy.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.chat.conversations;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionDetails;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.adapters.BaseRecyclerAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.OrderedRealmCollection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationAdapter extends BaseRecyclerAdapter {

    /**
     * Receives row clicks from ViewHolder.onClick; when it is null those clicks are ignored and
     * the row keeps its state.
     */
    private ViewIndexListener listener;
    /**
     * buildViewHolder appends every holder it creates, and nothing in this file removes them.
     */
    private ArrayList<ViewHolder> holders = new ArrayList<>();
    private Context context;
    /**
     * Read once in the constructor, so a later change of the primary color only reaches adapters
     * built after it.
     */
    private int highlightColor;


    /**
     * The collection may be null, as the fragment passes; it supplies data later through
     * updateData.
     */
    public ConversationAdapter(Context context, OrderedRealmCollection<SessionDetails> data, ViewIndexListener listener) {
        super(data, true, true);
        this.listener = listener;
        this.context = context;
        this.highlightColor = AppUtils.getCurrentPrimaryColor(context);
        // With stable ids RecyclerView matches rows across data changes by getItemId, so ids need
        // to be unique per conversation.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onPrepareViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        prepareViewHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public void onBindPlaceholderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPlaceholder((ViewHolder) viewHolder, position);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindConversation((ViewHolder) viewHolder, position);
    }

    public void bindConversation(ViewHolder viewHolder, int position) {
        // The cast assumes every item is a SessionDetails; a null item leaves the recycled row's
        // previous contents in place because bind returns early.
        viewHolder.bind((SessionDetails) getItem(position));
    }


    @Override
    public long getItemId(int i) {
        // The group id serves as the stable id. A position with no item yields -1, so several such
        // positions would share one id.
        SessionDetails sessionDetails = (SessionDetails) getItem(i);
        if(sessionDetails != null) {
            return sessionDetails.getGroupIdCopy();
        }
        return -1;
    }

    /**
     * Empty, so placeholder rows keep whatever their holder last showed.
     */
    public void bindPlaceholder(ViewHolder viewHolder, int position) {
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        holders.add(viewHolder);
        return viewHolder;
    }

    public void prepareViewHolder(final ViewHolder viewHolder, int position) {

    }

    /**
     * Holds one row's views, the class names shown in its nested ListView, and an expanded flag.
     * It handles its own clicks on the row, the "+N" badge, the class list and the see-less label.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.conversation_title)
        TextView mTitle;

        @BindView(R.id.conversation_icon)
        ImageView mIcon;

        @BindView(R.id.conversation_badge)
        TextView mBadgeNumber;

        @BindView(R.id.conversation_badge_rl)
        View mBadge;

        @BindView(R.id.conversation_see_more)
        ImageView mSeeMore;

        @BindView(R.id.conversation_rl_main_view)
        View mMainView;

        @BindView(R.id.conversation_icon_text)
        TextView mIconText;

        @BindView(R.id.conversation_last_update_date)
        TextView mLastUpdateDate;

        @BindView(R.id.conversation_classes_list_view)
        ListView mClassesListView;

        @BindView(R.id.conversation_classes_badge_rl)
        RelativeLayout mConversationsBadge;

        @BindView(R.id.conversation_classes_badge)
        TextView mClassesBadgeText;

        @BindView(R.id.conversation_classes_see_less)
        TextView mConversationSeeLess;

        @BindView(R.id.conversation_description)
        TextView mConversationDescription;

        /**
         * Rebuilt on every bind so a recycled holder never shows the previous conversation's
         * names.
         */
        ArrayAdapter<String> classesAdapter;
        /**
         * The list from getSessionKeyCopy of the last bound item; it may be null.
         */
        List<String> classNames;
        Context context;
        /**
         * True only after expandClassList; bind, collapseClassList and most click paths reset it.
         */
        Boolean expanded = false;

        public ViewHolder(View itemView) {
            super(itemView);

            // Binding has to happen first because every following line uses the bound fields; a
            // missing view throws here.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            context = itemView.getContext();

            // Both fonts are loaded from assets again for each new holder.
            Typeface tfRobotoLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
            Typeface tfRobotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");

            // Setting fonts
            applyTypeface(tfRobotoLight);
            mBadgeNumber.setTypeface(tfRobotoMedium);
            mTitle.setTypeface(tfRobotoMedium);
            mLastUpdateDate.setTypeface(tfRobotoLight);


            // A click on any class name is passed to onClick with the ListView as the view, so it
            // toggles the list like the badge does.
            mClassesListView.setOnItemClickListener((adapterView, view, position, id) -> onClassItemClick(adapterView, view, position, id));

            // The badge and the see-less label share this holder's onClick, which tells them apart
            // by view id.
            mConversationsBadge.setOnClickListener(this);
            mConversationSeeLess.setOnClickListener(this);

        }

        /**
         * Height of one list entry: the first child's layout-param height plus 5dp converted to
         * pixels and rounded. At density 2.0 with a height of 48px that is 48 + 10 = 58. It
         * returns 0 when the list has no child yet, and callers read that as size unknown.
         */
        private int getFirstChildHeight() {
            TextView tg = (TextView) mClassesListView.getChildAt(0);
            if (tg != null) {
                int roundedRightMargin = Math.round(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()));

                return tg.getLayoutParams().height + roundedRightMargin;
            } else {
                return 0;
            }
        }


        /**
         * Sets the light font on the conversation_last_message view inside each current child of
         * the class list.
         */
        private void applyTypeface(Typeface tfRobotoLight) {
            for (int i = 0; i < mClassesListView.getChildCount(); i++) {
                TextView tg = (TextView) mClassesListView.getChildAt(i).findViewById(R.id.conversation_last_message);
                tg.setTypeface(tfRobotoLight);
            }
        }

        private void onClassItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            this.onClick(adapterView);
        }

        /**
         * Order matters: bindTitleAndDescription sets classNames, which the new ArrayAdapter and
         * the "+N" count then read. Because expanded is reset before that check, every bound row
         * starts collapsed, with the badge shown when it has more than one name.
         */
        private void bind(SessionDetails sessionDetails) {

            if (sessionDetails == null) return;

            bindTitleAndDescription(sessionDetails);

            bindBadge(sessionDetails);


            expanded = false;
            classesAdapter = new ArrayAdapter<>(context, R.layout.class_name_vh, classNames);
            mClassesListView.setAdapter(classesAdapter);
            classesAdapter.notifyDataSetChanged();

            // Colors the title and whichever list children exist at this moment.
            bindColors(sessionDetails);

            ImageUtils.showAvatarDefault(sessionDetails.getCacheKeyValue(), sessionDetails.getSessionKeyValue(), mIcon, mIconText,
                    context);

            bindLastUpdate(sessionDetails);

            if (classNames != null && classNames.size() > 1 && !expanded) {
                // Three class names give "+2", the count of names hidden while the list shows one
                // entry.
                String classesCount = "+" + (classNames.size() - 1);
                mClassesBadgeText.setText(classesCount);
                mConversationsBadge.setVisibility(View.VISIBLE);
            } else {
                mConversationsBadge.setVisibility(View.GONE);
                mClassesBadgeText.setText("");
            }

            // The see-less label starts hidden and the list starts collapsed, matching expanded
            // being false.
            mConversationSeeLess.setVisibility(View.GONE);
            collapseClassList();
        }

        private void bindTitleAndDescription(SessionDetails sessionDetails) {
            mTitle.setText(sessionDetails.getSessionKeyValue());

            // A null or empty list hides the ListView and the badge and shows the description
            // instead.
            classNames = sessionDetails.getSessionKeyCopy();

            if (classNames != null && classNames.size() > 0) {
                mClassesListView.setVisibility(View.VISIBLE);
                mConversationDescription.setVisibility(View.GONE);
            } else {
                mClassesListView.setVisibility(View.GONE);
                mConversationsBadge.setVisibility(View.GONE);
                mConversationDescription.setVisibility(View.VISIBLE);
            }

            // The description prefers getIconUrlValue, then getShortNameValue; with neither it is
            // hidden, even when there is no class list.
            if (!TextUtils.isEmpty(sessionDetails.getIconUrlValue())) {
                mConversationDescription.setText(sessionDetails.getIconUrlValue());
            } else if (!TextUtils.isEmpty(sessionDetails.getShortNameValue())) {
                mConversationDescription.setText(sessionDetails.getShortNameValue());
            } else {
                mConversationDescription.setVisibility(View.GONE);
            }
        }

        private void bindBadge(SessionDetails sessionDetails) {
            // Counts 1 to 999 are printed with default-locale digits and larger ones use a fixed
            // string resource. Zero or less hides the badge and shows the see-more icon instead.
            if (sessionDetails.getPositionCopy() > 0) {
                mBadge.setVisibility(View.VISIBLE);
                mSeeMore.setVisibility(View.GONE);
                if (sessionDetails.getPositionCopy() <= 999) {
                    mBadgeNumber.setText(String.format(Locale.getDefault(), "%d", sessionDetails.getPositionCopy()));
                } else {
                    //In case of more than 3 digits
                    mBadgeNumber.setText(R.string.badge_more_than_three_digits);
                }
            } else {
                mBadge.setVisibility(View.GONE);
                mSeeMore.setVisibility(View.VISIBLE);
            }
        }

        private void bindColors(SessionDetails sessionDetails) {
            // Enabled rows use the primary color read at adapter construction, and others use the
            // two color resources.
            if(sessionDetails.getEnabledCopy()){
                mTitle.setTextColor(highlightColor);
                for(int i = 0; i < mClassesListView.getChildCount(); i++) {
                    ((TextView)mClassesListView.getChildAt(i)).setTextColor(highlightColor);
                }
            } else {
                mTitle.setTextColor(ContextCompat.getColor(context, R.color.color_conversation_title));
                for(int i = 0; i < mClassesListView.getChildCount(); i++) {
                    ((TextView)mClassesListView.getChildAt(i)).setTextColor(ContextCompat.getColor(context, R.color.dialog_color_message));
                }
            }
        }

        /**
         * Parses getDescriptionCopy with the pattern "yyyy-MM-dd'T'HH:mm:ss" and redisplays it as
         * day/month and hour:minute. An empty value or any parse or format exception leaves the
         * date blank rather than showing a stale one.
         */
        private void bindLastUpdate(SessionDetails sessionDetails) {
            if (!TextUtils.isEmpty(sessionDetails.getDescriptionCopy())) {
                try {
                    Date parsedDate = DateUtils.parseDate(sessionDetails.getDescriptionCopy(),
                            "yyyy-MM-dd'T'HH:mm:ss");
                    String formattedDate = DateUtils.formatDate(parsedDate, "dd/MM HH:mm");
                    mLastUpdateDate.setText(formattedDate);
                } catch (Exception e) {
                    mLastUpdateDate.setText("");
                }
            } else {
                mLastUpdateDate.setText("");
            }
        }


        /**
         * Sets the list height to the number of names times one entry height, so 4 names at 58px
         * give 232px. With no child laid out yet, the height stays unchanged and only the flag is
         * set. It needs classNames to be non-null, which holds when it is reached through the
         * visible badge, since that badge means more than one name.
         */
        public void expandClassList() {
            int firstChildHeight = getFirstChildHeight();
            if (firstChildHeight > 0) {
                ViewGroup.LayoutParams pms = mClassesListView.getLayoutParams();
                pms.height = classNames.size() * firstChildHeight;
                mClassesListView.setLayoutParams(pms);
            }
            expanded = true;
        }

        /**
         * Shrinks the list to one entry when a child exists. Otherwise it uses a fixed 29dp, which
         * is 58px at density 2.0.
         */
        public void collapseClassList() {
            if (getFirstChildHeight() > 0) {
                ViewGroup.LayoutParams pms = mClassesListView.getLayoutParams();
                pms.height = getFirstChildHeight();
                mClassesListView.setLayoutParams(pms);
            } else {
                Resources resources = context.getResources();
                ViewGroup.LayoutParams pms = mClassesListView.getLayoutParams();

                int simpleConversationHeight = Math.round(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29, resources.getDisplayMetrics()));

                // pms is this same LayoutParams object, so setLayoutParams applies the new height
                // and requests a layout.
                mClassesListView.getLayoutParams().height = simpleConversationHeight;
                mClassesListView.setLayoutParams(pms);
            }
            expanded = false;
        }

        @Override
        public void onClick(View view) {
            // The class list and its badge toggle between the expanded and collapsed list
            if (view.getId() == R.id.conversation_classes_list_view || view.getId() == R.id.conversation_classes_badge_rl) {
                // A visible badge means the list is collapsed with more than one name. This
                // expands it, shows see-less and returns before the collapse at the end.
                if (mConversationsBadge.getVisibility() == View.VISIBLE) {
                    mConversationsBadge.setVisibility(View.GONE);
                    mConversationSeeLess.setVisibility(View.VISIBLE);
                    expandClassList();
                    return;
                }
				// Here the badge is hidden, so the list is either expanded or holds a single name;
				// with one name nothing changes. The list and badge are only visible when
				// classNames has entries, so it is non-null here.
				if (classNames.size() <= 1) return;
                mConversationsBadge.setVisibility(View.VISIBLE);
                mConversationSeeLess.setVisibility(View.GONE);
            } else if (view.getId() != R.id.conversation_classes_see_less) {
                // With no listener, it returns before the collapse, so the row keeps its current
                // expansion.
                if (listener == null) return;
                // The layout position is what the fragment uses to index adapter.getItem.
                listener.onViewIndexSelected(view, getLayoutPosition());
				if (classNames != null && classNames.size()  > 1) {
					mConversationsBadge.setVisibility(View.VISIBLE);
					mConversationSeeLess.setVisibility(View.GONE);
				}
            } else {
                mConversationsBadge.setVisibility(View.VISIBLE);
                mConversationSeeLess.setVisibility(View.GONE);
            }

            // Every path that does not return early ends collapsed, with expanded false.
            collapseClassList();
        }

    }
}
