/*
 * Supplies the filter items shown above the entrance list, one per TrackerOption, and sizes each
 * item's width from a shared total. An option with a modal option is a modal filter: its label
 * formats a count from entranceCounts and it is tinted with the theme color when the presenter
 * reports that modal selected. An option without one is the authorization filter, styled through
 * applySelection from the presenter's authorization state. The presenter passed to the constructor
 * serves both as click listener and as selection state source, so clicks go to it and it decides
 * what rebinds next.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.TrackerOption;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterEntrancesAdapter extends RecyclerView.Adapter {

    /**
     * Display order and item count come straight from this list; an item's getIconOnly flag also
     * drives the width split in calculateWidth.
     */
    private List<TrackerOption> entrances;
    private ManageEntrancesContract.FilterItem listener;
    private ManageEntrancesContract.ManageEntrancesPresenter stateProvider;
    /**
     * Width to share among all items, in the pixel units that layoutParams.width uses.
     */
    private Integer totalCount;
    /**
     * Keyed by modal option; it starts empty, so every modal item shows a count of 0 until
     * setEntranceCounts runs.
     */
    private Map<String, Integer> entranceCounts;

    public FilterEntrancesAdapter(List<TrackerOption> entrances, ManageEntrancesContract.ManageEntrancesPresenter presenter, Integer totalCount) {
        this.entrances = entrances;
        this.listener = presenter;
        this.stateProvider = presenter;
        this.totalCount = totalCount;
        this.entranceCounts = new HashMap<>();
    }

    /**
     * Replaces the whole map and rebinds every item so the counts in the labels refresh; the map
     * must not be null because bindEntrance reads it for each modal item.
     */
    public void setEntranceCounts(Map<String, Integer> entranceCounts) {
        this.entranceCounts = entranceCounts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.entrances.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    /**
     * Items flagged getIconOnly take a fixed 13% share and the other items split the rest equally,
     * using integer division. Example: totalCount 1000, six items of which two are flagged: a
     * flagged item gets 130, an unflagged one gets (1000 - 2*130) / 4 = 185, and margins is then
     * subtracted from either. For an unflagged item at least one unflagged item exists, so the
     * divisor is never zero in that branch.
     */
    public Integer calculateWidth(Boolean active, Integer margins){
        Integer countAllSelected = countSelected();
        Integer countNotSelectedItens = getItemCount() - countAllSelected;
        // 13% means: the default variable selected width for manage entrances list
        Double singleWidth = totalCount * 0.13;
        Integer singleWidthInt = singleWidth.intValue();
        Integer assignedListWidth = active ? singleWidth.intValue() : (totalCount - (countAllSelected * singleWidthInt)) / countNotSelectedItens;

        return assignedListWidth - margins;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    /**
     * Modal filters take their active state from the presenter per modal option; the authorization
     * filter takes it from a single presenter flag.
     */
    public void bindItem(ViewHolder holder, int i) {
        holder.entrance = entrances.get(i);

        if(holder.entrance.getModalOption() != null) {
            holder.bindEntrance(holder.entrance, stateProvider.isModalFilterSelected(holder.entrance.getModalOption()));
        }else{
            holder.applySelection(holder.entrance, stateProvider.isAuthorizationFilterSelected());
        }

        // The width is recomputed on every bind because the number of flagged items, and with it
        // each share, can differ between binds.
        View rootView = holder.rootView;
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // A 5dp margin is converted to pixels for the current screen density before it is
        // subtracted.
        layoutParams.width = calculateWidth(holder.entrance.getIconOnly(), Integer.valueOf(AppUtils.dpToPx(holder.parent.getResources(), 5)));
    }


    /**
     * The row is inflated without attaching it, as RecyclerView requires; the parent is kept so
     * bindItem can reach resources for the dp conversion.
     */
    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.manage_entrance_filter_item, viewGroup, false);
        // The theme color is read once here and reused for every later bind of this holder.
        ViewHolder manageEntrancesTrackerHolder = new ViewHolder(view, AppUtils.getCurrentPrimaryColor(viewGroup.getContext()));
        manageEntrancesTrackerHolder.parent = viewGroup;
        return manageEntrancesTrackerHolder;
    }

    /**
     * A full scan on each call; calculateWidth calls it once per bind, so binding n items costs
     * about n*n checks.
     */
    public int countSelected(){
        Integer actives = 0;
        for (TrackerOption item : entrances) {
            if(item.getIconOnly()){
                actives++;
            }
        }
        return actives;
    }

    @SuppressWarnings("WeakerAccess")
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @SuppressWarnings("WeakerAccess") @BindView(R.id.entrance_filter_text_view)
        public TextView mTextView;

        @SuppressWarnings("WeakerAccess") @BindView(R.id.entrance_filter_image)
        public ImageView mImageView;

        @SuppressWarnings("WeakerAccess") public ViewGroup parent;

        private TrackerOption entrance;
        private int themeColor;

        // The inflated item view, kept for resizing in bindItem
        public View rootView;

        /**
         * Fields must be bound before anything touches mTextView or mImageView, and the row itself
         * becomes the click target.
         */
        public ViewHolder(View view, int color) {
            super(view);
            this.themeColor = color;
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            rootView = view;
        }

        /**
         * bindEntrance runs first to set the icon, label and default colors, and this method then
         * overrides them. Active gives white text and icon on a background tinted with the theme
         * color; inactive restores the default text color on the list background.
         */
        public void applySelection(TrackerOption entrance, Boolean active) {
            bindEntrance(entrance, active);
            Context context = mTextView.getContext();
            if(active){
                int color = ContextCompat.getColor(context, R.color.white);;
                mTextView.setTextColor(color);
                ImageViewCompat.setImageTintList(mImageView, ColorStateList.valueOf(color));
                itemView.setBackground(ImageUtils.getTintedDrawable( R.drawable.round_shape_white
                        , this.themeColor, context));
            }else {
                int color = ContextCompat.getColor(context, R.color.entrance_list_text_color);

                mTextView.setTextColor(color);
                ImageViewCompat.setImageTintList(mImageView, ColorStateList.valueOf(color));
                itemView.setBackground(ImageUtils.getTintedDrawable( R.drawable.round_shape_white
                        , ContextCompat.getColor(context, R.color.entrance_list_background), context));
            }
        }
        /**
         * Every color is reset to its default before the branches, because a reused holder may
         * still carry the active styling from another item.
         */
        public void bindEntrance(TrackerOption entrance, Boolean isActive){
            this.entrance = entrance;
            Context context = itemView.getContext();
            int textColor = ContextCompat.getColor(context, R.color.entrance_list_text_color);
            mImageView.setImageResource(entrance.getIconRes());
            itemView.setBackground(ImageUtils.getTintedDrawable( R.drawable.round_shape_white
                    , ContextCompat.getColor(context, R.color.entrance_list_background), context));
            mTextView.setTextColor(textColor);
            ImageViewCompat.setImageTintList(mImageView, ColorStateList.valueOf(textColor));
            if( entrance.getModalOption() != null){
                // A modal with no entry in the map shows 0.
                Integer count = entranceCounts.get(entrance.getModalOption()) != null ? entranceCounts.get(entrance.getModalOption()) : 0;
                // getShortName is used here as a format string resource id that takes the count as
                // its argument.
                mTextView.setText(context.getString(entrance.getShortName(), count));
                if(isActive){
                    mTextView.setTextColor(themeColor);
                    ImageViewCompat.setImageTintList(mImageView, ColorStateList.valueOf(themeColor));
                }
            }else {
                // A short name that is not positive is treated as having no label, so the text is
                // cleared instead of looked up.
                if(entrance.getShortName() > 0){
                    mTextView.setText(entrance.getShortName());
                }else{
                    mTextView.setText("");
                }
            }
            // itemView is the same view the constructor registered, so this only sets the same
            // listener again.
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // Modal items report their modal option; the other items are routed by
            // getListAuthorization to the authorized or unauthorized callback.
            if (this.entrance.getModalOption() != null) {
                listener.onModalFilterClick(entrance.getModalOption());
            } else if(this.entrance.getListAuthorization()) {
                listener.onAuthorizedFilterClick();
            }else{
                listener.onUnauthorizedFilterClick();
            }
        }
    }
}
