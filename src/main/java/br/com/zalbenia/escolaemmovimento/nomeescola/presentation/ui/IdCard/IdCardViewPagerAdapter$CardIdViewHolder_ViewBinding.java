/*
 * Wires the 22 view fields of IdCardViewPagerAdapter.CardIdViewHolder to the views of one inflated
 * card and clears them again. The constructor looks up each field by resource id. unbind nulls
 * every field and drops the target. Every lookup is required, so both card layouts the holder may
 * inflate, vertical and horizontal, must contain every id used here.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.IdCard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IdCardViewPagerAdapter$CardIdViewHolder_ViewBinding implements Unbinder {
    private IdCardViewPagerAdapter.CardIdViewHolder target;

    /**
     * Each lookup throws if its id is absent or the view has another type, and the error message
     * names the field. A layout missing any one id therefore fails while binding, not later inside
     * bind.
     */
    public IdCardViewPagerAdapter$CardIdViewHolder_ViewBinding(IdCardViewPagerAdapter.CardIdViewHolder target,
                                                               View view) {
        this.target = target;

        target.mProfileImage =  Utils.findRequiredViewAsType(view, R.id.id_card_profile_image,
                "field 'mProfileImage'", ImageView.class);
        target.mQRCodeImage =  Utils.findRequiredViewAsType(view, R.id.id_card_code_image,
                "field 'mQRCodeImage'", ImageView.class);
        target.mLogoImage =  Utils.findRequiredViewAsType(view, R.id.id_card_target_logo_image,
                "field 'mLogoImage'", ImageView.class);
        target.mProfileNameTxv =  Utils.findRequiredViewAsType(view, R.id.id_card_profile_name_txv,
                "field 'mProfileNameTxv'", TextView.class);
        target.mBirthDateTxv =  Utils.findRequiredViewAsType(view, R.id.id_card_profile_birth_date_txv,
                "field 'mBirthDateTxv'", TextView.class);
        target.mRegisterNumberTxv =  Utils.findRequiredViewAsType(view, R.id.id_card_profile_register_number_txv,
                "field 'mRegisterNumberTxv'", TextView.class);
        target.mClassTxv =  Utils.findRequiredViewAsType(view, R.id.id_card_profile_class_txv,
                "field 'mClassTxv'", TextView.class);
        target.mInstitutionTxv =  Utils.findRequiredViewAsType(view, R.id.id_card_profile_institution_txv,
                "field 'mInstitutionTxv'", TextView.class);
        target.mUnitTxv =  Utils.findRequiredViewAsType(view, R.id.id_card_profile_unit_txv,
                "field 'mUnitTxv'", TextView.class);
        target.mValidityTxv =  Utils.findRequiredViewAsType(view, R.id.id_card_validity_txv,
                "field 'mValidityTxv'", TextView.class);
        target.mCourseTxv =  Utils.findRequiredViewAsType(view, R.id.id_card_profile_course_txv,
                "field 'mCourseTxv'", TextView.class);
        // Typed as ViewGroup because the holder walks this container's children recursively to
        // recolour every TextView inside it.
        target.mViewContainers =  Utils.findRequiredViewAsType(view, R.id.id_card_main_container,
                "field 'mViewContainers'", ViewGroup.class);
        target.mCloseButton =  Utils.findRequiredViewAsType(view, R.id.id_card_close_button,
                "field 'mCloseButton'", ImageButton.class);
        // Looked up without a cast, since the holder only sets this view's background, which any
        // View supports; mInfoContainer below is handled the same way.
        target.mDivider =  Utils.findRequiredView(view, R.id.id_card_divider, "field 'mDivider'");
        target.mImageDecorator =  Utils.findRequiredViewAsType(view, R.id.id_card_image_decorator,
                "field 'mImageDecorator'", ImageView.class);
        target.mInfoContainer =  Utils.findRequiredView(view, R.id.id_card_info_container,
                "field 'mInfoContainer'");
        target.mBloodTypeTxv =  Utils.findRequiredViewAsType(view, R.id.id_card_profile_blood_type_txv,
                "field 'mBloodTypeTxv'", TextView.class);
        // Must be a CardView because the holder calls setCardBackgroundColor on it, which a plain
        // View lacks.
        target.mCardView =  Utils.findRequiredViewAsType(view, R.id.id_card_view,
                "field 'mCardView'", CardView.class);
        target.mCardUnitDescTxv =  Utils.findRequiredViewAsType(view, R.id.id_card_profile_unit_desc_txv,
                "field 'mCardUnitDescTxv'", TextView.class);
        target.mCardClassDescTxv =  Utils.findRequiredViewAsType(view, R.id.id_card_profile_class_desc_txv,
                "field 'mCardClassDescTxv'", TextView.class);
        target.mCardRegisterIdDescTxv =  Utils.findRequiredViewAsType(view,
                R.id.id_card_profile_register_number_desc_txv, "field 'mCardRegisterIdDescTxv'", TextView.class);
        target.mCardCourseDescTxv =  Utils.findRequiredViewAsType(view, R.id.id_card_profile_course_desc_txv,
                "field 'mCardCourseDescTxv'", TextView.class);
    }

    @Override
    public void unbind() {
        IdCardViewPagerAdapter.CardIdViewHolder target = this.target;
        // Clearing the target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the holder keeps no reference to the card's views after
        // unbinding. Any field added to the holder's bindings also needs a line here.
        target.mProfileImage = null;
        target.mQRCodeImage = null;
        target.mLogoImage = null;
        target.mProfileNameTxv = null;
        target.mBirthDateTxv = null;
        target.mRegisterNumberTxv = null;
        target.mClassTxv = null;
        target.mInstitutionTxv = null;
        target.mUnitTxv = null;
        target.mValidityTxv = null;
        target.mCourseTxv = null;
        target.mViewContainers = null;
        target.mCloseButton = null;
        target.mDivider = null;
        target.mImageDecorator = null;
        target.mInfoContainer = null;
        target.mBloodTypeTxv = null;
        target.mCardView = null;
        target.mCardUnitDescTxv = null;
        target.mCardClassDescTxv = null;
        target.mCardRegisterIdDescTxv = null;
        target.mCardCourseDescTxv = null;
    }
}
