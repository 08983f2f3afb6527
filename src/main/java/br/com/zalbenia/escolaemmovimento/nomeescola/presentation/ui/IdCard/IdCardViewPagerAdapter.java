/*
 * Supplies ID card pages to a ViewPager, one page per client. The constructor keeps its own
 * filtered copy of the client list. Each page is built by a fresh CardIdViewHolder, which inflates
 * a vertical or horizontal card, fills it from one Client plus the shared card info and
 * translations, and adds itself to the pager container. Card info drives colours, logos and layout
 * weights; translations only set field labels. Pages are the root views themselves, so
 * isViewFromObject compares identity and destroyItem just removes the view.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.IdCard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.IdCardInfo;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IdCardViewPagerAdapter extends PagerAdapter {
    private List<Client> clients;
    private IdCardInfo cardInfo;
    private OnCloseListener listener;
    private Translations translations;

    /**
     * Returns null instead of throwing when no list was set or the position is past the end. For
     * example, with 2 clients, position 2 gives null.
     */
    private Client getClient(int clientPosition) {
        return clients != null && clients.size() > clientPosition ? clients.get(clientPosition) : null;
    }

    // Keeps only the clients whose id is not "0"
    private void setClients(List<Client> clients) {
        // A null input leaves `clients` null, so getCount reports 0. Otherwise a new list is
        // built, so later changes to the caller's list do not reach the pages. Each client must
        // have a non-null id, since equalsIgnoreCase is called on it.
        if (clients != null) {
            this.clients = new ArrayList<Client>();
            for (Client client : clients) {
                if (!client.getId().equalsIgnoreCase("0")) {
                    this.clients.add(client);
                }
            }
        }
    }

    public IdCardViewPagerAdapter(List<Client> clients, IdCardInfo cardInfo, Translations translations, OnCloseListener listener) {
        this.setClients(clients);
        this.cardInfo = cardInfo;
        this.translations = translations;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The object handed back to the pager is the page's root view, which bind has already
        // added to the container.
        return this.createCardView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem always returns the card's root View.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check that pairs with instantiateItem returning the view itself as the page
        // key.
        return view == object;
    }

    @Override
    public int getCount() {
        if (clients != null) {
            return clients.size();
        } else {
            return 0;
        }
    }

    public View createCardView(ViewGroup container, int position) {
        // A new holder and a new inflation are made for every page, so no card views are reused
        // across positions.
        CardIdViewHolder holder = new CardIdViewHolder(container.getContext(), cardInfo, translations, listener);

        return holder.bind(container, getClient(position));
    }

    /**
     * Called by every card's close button; the hosting fragment implements it to leave the screen.
     */
    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Holds the views of one card, bound by ButterKnife in the constructor. bind fills them from a
     * Client, applies card info styling, and attaches the card to the pager. It also acts as the
     * close button's click listener.
     */
    public static class CardIdViewHolder implements View.OnClickListener {
        private View rootView;

        @BindView(R.id.id_card_profile_image)
        public ImageView mProfileImage;

        @BindView(R.id.id_card_code_image)
        public ImageView mQRCodeImage;

        @BindView(R.id.id_card_target_logo_image)
        public ImageView mLogoImage;

        @BindView(R.id.id_card_profile_name_txv)
        public TextView mProfileNameTxv;

        @BindView(R.id.id_card_profile_birth_date_txv)
        public TextView mBirthDateTxv;

        @BindView(R.id.id_card_profile_register_number_txv)
        public TextView mRegisterNumberTxv;

        @BindView(R.id.id_card_profile_class_txv)
        public TextView mClassTxv;

        @BindView(R.id.id_card_profile_institution_txv)
        public TextView mInstitutionTxv;

        @BindView(R.id.id_card_profile_unit_txv)
        public TextView mUnitTxv;

        @BindView(R.id.id_card_validity_txv)
        public TextView mValidityTxv;

        @BindView(R.id.id_card_profile_course_txv)
        public TextView mCourseTxv;

        @BindView(R.id.id_card_main_container)
        public ViewGroup mViewContainers;

        @BindView(R.id.id_card_close_button)
        public ImageButton mCloseButton;

        @BindView(R.id.id_card_divider)
        public View mDivider;

        @BindView(R.id.id_card_image_decorator)
        public ImageView mImageDecorator;

        @BindView(R.id.id_card_info_container)
        public View mInfoContainer;

        @BindView(R.id.id_card_profile_blood_type_txv)
        public TextView mBloodTypeTxv;

        @BindView(R.id.id_card_view)
        public CardView mCardView;

        @BindView(R.id.id_card_profile_unit_desc_txv)
        public TextView mCardUnitDescTxv;

        @BindView(R.id.id_card_profile_class_desc_txv)
        public TextView mCardClassDescTxv;

        @BindView(R.id.id_card_profile_register_number_desc_txv)
        public TextView mCardRegisterIdDescTxv;

        @BindView(R.id.id_card_profile_course_desc_txv)
        public TextView mCardCourseDescTxv;

        private OnCloseListener listener;

        private IdCardInfo cardInfo;
        private Translations translations;

        /**
         * A null or empty colour string gives the app's current primary colour, and so does any
         * string Color.parseColor rejects, such as "not-a-color". A valid value like "#1E88E5" is
         * used as parsed.
         */
        private int resolveBackgroundColor(Context context, String backgroundColor) {
            try {
                return AppUtils.isNullOrEmpty(backgroundColor) ?
                        AppUtils.getCurrentPrimaryColor(context) :
                        Color.parseColor(backgroundColor);
            } catch (IllegalArgumentException e) {
                return AppUtils.getCurrentPrimaryColor(context);
            }
        }

        /**
         * Same rules as resolveBackgroundColor, but the fallback colour is R.color.white.
         */
        private int resolveTextColor(Context context, String textColor) {
            try {
                return AppUtils.isNullOrEmpty(textColor) ?
                        androidx.core.content.ContextCompat.getColor(context, R.color.white) :
                        Color.parseColor(textColor);
            } catch (IllegalArgumentException e) {
                return androidx.core.content.ContextCompat.getColor(context, R.color.white);
            }
        }

        public CardIdViewHolder(Context context, IdCardInfo cardInfo, Translations translations, OnCloseListener listener) {
            this.cardInfo = cardInfo;
            this.translations = translations;

            // The horizontal layout is chosen only when card info exists and asks for it;
            // otherwise the vertical layout is used.
            if (this.cardInfo != null && this.cardInfo.showHorizontalCard()) {
                // Inflated with a null parent so that bind can add it to the pager later with
                // explicit MATCH_PARENT sizes.
                this.rootView = LayoutInflater.from(context).inflate(R.layout.id_card_horizontal_item, null);
            } else {
                this.rootView = LayoutInflater.from(context).inflate(R.layout.id_card_item, null);
            }

            this.listener = listener;
            // Must come after inflation, since the fields are looked up inside rootView.
            ButterKnife.bind(this, this.rootView);
        }

        @Override
        public void onClick(View view) {
            // Only mCloseButton gets this listener, set at the end of bind.
            listener.onClose();
        }

        /**
         * Expects input in "yyyy-MM-dd'T'HH:mm:ss" form. For example, "2010-03-05T00:00:00"
         * becomes "05/03/2010". Any exception while parsing or formatting gives an empty string,
         * so the field shows blank.
         */
        private String formatDate(String dateFormated) {
            try {
                Date date = DateUtils.parseDate(dateFormated, "yyyy-MM-dd'T'HH:mm:ss");
                return DateUtils.formatDate(date, "dd/MM/yyyy");
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * Depth-first walk: each TextView, including its subclasses, takes the colour; nested
         * groups are descended into; other views are left alone.
         */
        private void setTextColorRecursive(ViewGroup viewGroup, int color) {
            View view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                view = viewGroup.getChildAt(i);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(color);
                } else if (view instanceof ViewGroup) {
                    this.setTextColorRecursive((ViewGroup) view, color);
                }
            }
        }

        /**
         * `message` is a string resource id, used when the translated text is null or empty.
         */
        private void setTextOrDefault(TextView view, String text, int message) {
            Context context = view.getContext();
            view.setText(AppUtils.isNotEmpty(text) ? text : context.getString(message));
        }

        /**
         * `client` must be non-null, since its getters are called without checks. The order is:
         * text fields from the client, then label translations, then images, then card info
         * styling, then the click listener, and finally the view is attached to `container`.
         */
        public View bind(ViewGroup container, Client client) {
            Context context = rootView.getContext();

            mProfileNameTxv.setText(client.getName());
            mBirthDateTxv.setText(formatDate(client.getBirthDate()));

            mRegisterNumberTxv.setText(client.getRegId());
            mClassTxv.setText(client.getClassDescription());
            mInstitutionTxv.setText(client.getInstitutionName());
            mUnitTxv.setText(client.getUnitDescription());
            mValidityTxv.setText(formatDate(client.getDateIdCard()));
            mCourseTxv.setText(client.getSeriesDescription());
            mBloodTypeTxv.setText(client.getBloodType());

            // Without translations, the four label views keep the text their layout defines.
            if (translations != null) {
                this.setTextOrDefault(
                    mCardUnitDescTxv,
                    translations.getSchoolUnitFieldName(),
                    R.string.action_digital_card_id_unit
                );
                this.setTextOrDefault(
                    mCardClassDescTxv,
                    translations.getClassFieldName(),
                    R.string.action_digital_card_id_class
                );
                this.setTextOrDefault(
                    mCardRegisterIdDescTxv,
                    translations.getAcademicRecordFieldName(),
                    R.string.action_digital_card_id_registry
                );
                this.setTextOrDefault(
                    mCardCourseDescTxv,
                    translations.getGradeFieldName(),
                    R.string.action_digital_card_id_course
                );
            }

            ImageUtils.loadCircularImageNoPlaceholder(
                client.getImageUrl(),
                this.mProfileImage,
                R.drawable.ic_filter_male_48dp,
                context
            );

            ImageUtils.loadImage(client.getIdCardQRCodeUrl(), this.mQRCodeImage, context);

            if (this.cardInfo != null) {
                ImageUtils.loadImage(this.cardInfo.getUrlLogo(), this.mLogoImage, context);

                // One resolved text colour is shared by all text, the divider, the decorator
                // border and, on vertical cards, the close icon.
                int textColor = this.resolveTextColor(context, cardInfo.getTextColor());

                this.setTextColorRecursive(this.mViewContainers, textColor);
                this.mDivider.setBackground(new ColorDrawable(textColor));

                // Vertical cards tint the close icon with the text colour; horizontal cards tint
                // it with the primary colour instead.
                if (!cardInfo.showHorizontalCard()) {
                    this.mCloseButton.setImageDrawable(
                        ImageUtils.getTintedDrawable(R.drawable.ic_close_white_24dp, textColor, context)
                    );
                } else {
                    this.mCloseButton.setImageDrawable(
                        ImageUtils.getTintedDrawable(
                            R.drawable.ic_close_white_24dp,
                            AppUtils.getCurrentPrimaryColor(context),
                            context
                        )
                    );
                }

                this.mImageDecorator.setImageDrawable(
                    ImageUtils.getTintedDrawable(R.drawable.circular_border_white_card_id, textColor, context)
                );

                // The card and its info container get the same resolved background colour.
                this.mCardView.setCardBackgroundColor(
                    this.resolveBackgroundColor(context, cardInfo.getBackgroundColor())
                );

                this.mInfoContainer.setBackground(
                    new ColorDrawable(this.resolveBackgroundColor(context, cardInfo.getBackgroundColor()))
                );

                // When a background logo URL is given, Glide loads it asynchronously and the
                // result replaces the info container's plain colour. Until it arrives, the colour
                // set just above is shown.
                if (!AppUtils.isNullOrEmpty(cardInfo.getUrlBackgroundLogo())) {
                    Glide.with(context)
                        .load(cardInfo.getUrlBackgroundLogo())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                mInfoContainer.setBackground(resource);
                            }
                        });
                }

                // Only the reader type "QR_CODE", compared ignoring case, widens the QR image to
                // weight 2. The cast assumes the QR image sits in a LinearLayout in both card
                // layouts.
                if (!AppUtils.isNullOrEmpty(cardInfo.getReaderType()) &&
                        cardInfo.getReaderType().equalsIgnoreCase("QR_CODE")) {
                    LinearLayout.LayoutParams layoutParams =
                            (LinearLayout.LayoutParams) this.mQRCodeImage.getLayoutParams();
                    layoutParams.weight = 2;
                    this.mQRCodeImage.setLayoutParams(layoutParams);
                }

                // With no QR URL, the QR image is hidden and its weight is added to the logo so
                // the logo fills the freed space. This runs after the step above: a QR weight of 2
                // and a logo weight of 1 give the logo a weight of 3.
                if (AppUtils.isNullOrEmpty(client.getIdCardQRCodeUrl())) {
                    float qrCodeWeight =
                            ((LinearLayout.LayoutParams) this.mQRCodeImage.getLayoutParams()).weight;
                    this.mQRCodeImage.setVisibility(View.GONE);

                    ((LinearLayout.LayoutParams) this.mLogoImage.getLayoutParams()).weight += qrCodeWeight;
                }
            }

            // Set whether or not card info exists, so every card can be closed.
            this.mCloseButton.setOnClickListener(this);
            // Attaches the card at full size; the same root view is then returned to
            // instantiateItem as the page key.
            container.addView(this.rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return rootView;
        }
    }
}
