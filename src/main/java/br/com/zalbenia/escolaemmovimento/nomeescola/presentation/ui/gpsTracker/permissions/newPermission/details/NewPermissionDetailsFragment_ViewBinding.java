/*
 * Binds the fragment's view fields to the inflated layout and wires the change-photo, date and
 * save buttons to its click handlers. It uses debouncing listeners that ignore rapid repeat
 * clicks. The constructor takes the layout root as source after inflation. unbind then clears
 * every field and listener, and it may be called only once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class NewPermissionDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private NewPermissionDetailsFragment target;

    /**
     * Raw button views kept only so unbind can remove their click listeners.
     */
    private View mBtnChangePhoto3e8;
    private View mBtnSend407;
    private View mBtnSave;

    public NewPermissionDetailsFragment_ViewBinding(final NewPermissionDetailsFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the layout lacks the id or the view has
        // another type.
        target.mDocument = Utils.findRequiredViewAsType(source, R.id.permission_details_et_document, "field 'mDocument'", EditText.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.permission_details_et_name, "field 'mName'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.permission_details_et_phone, "field 'mPhone'", EditText.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.permission_details_et_email, "field 'mEmail'", EditText.class);
        target.mReference = Utils.findRequiredViewAsType(source, R.id.permission_details_et_reference, "field 'mReference'", EditText.class);
        target.mStudents = Utils.findRequiredViewAsType(source, R.id.permission_details_et_students, "field 'mStudents'", EditText.class);
        target.mPhoto = Utils.findRequiredViewAsType(source, R.id.permission_details_iv_photo, "field 'mPhoto'", ImageView.class);

        // The change-photo button is both a fragment field and a click target, so it is looked up
        // once and then cast for the field.
        View view = Utils.findRequiredView(source, R.id.permission_details_btn_change_photo, "field 'mBtnChangePhoto' and method 'OnClickTakePhoto'");
        target.mBtnChangePhoto = Utils.castView(view, R.id.permission_details_btn_change_photo, "field 'mBtnChangePhoto'", Button.class);
        mBtnChangePhoto3e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View it) {
                target.OnClickTakePhoto(it);
            }
        });

        target.mDateContainer = Utils.findRequiredViewAsType(source, R.id.permission_details_container_date, "field 'mDateContainer'", RelativeLayout.class);

        View view2 = Utils.findRequiredView(source, R.id.permission_details_btn_date, "field 'mDateBtn' and method 'OnClickDefineDate'");
        target.mDateBtn = Utils.castView(view2, R.id.permission_details_btn_date, "field 'mDateBtn'", Button.class);
        mBtnSend407 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View it) {
                target.OnClickDefineDate(it);
            }
        });

        // The save button has no fragment field; only its view is kept here for unbinding.
        View view3 = Utils.findRequiredView(source, R.id.permission_details_btn_save, "method 'OnClickSalvar'");
        mBtnSave = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View it) {
                target.OnClickSalvar(it);
            }
        });
    }

    @Override
    public void unbind() {
        NewPermissionDetailsFragment target2 = this.target;
        if (target2 == null) {
            // A second call throws here, because the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target2.mDocument = null;
            target2.mName = null;
            target2.mPhone = null;
            target2.mEmail = null;
            target2.mReference = null;
            target2.mStudents = null;
            target2.mPhoto = null;
            target2.mBtnChangePhoto = null;
            target2.mDateContainer = null;
            target2.mDateBtn = null;
            // Listeners are removed so the views no longer call into the fragment after unbinding.
            mBtnChangePhoto3e8.setOnClickListener(null);
            mBtnChangePhoto3e8 = null;
            mBtnSend407.setOnClickListener(null);
            mBtnSend407 = null;
            mBtnSave.setOnClickListener(null);
            mBtnSave = null;
        }
    }
}
