/*
 * Feeds the entrance-permission list to a RecyclerView without keeping its own copy. The item
 * count and each row's data are read from the presenter on demand, so the presenter's list must
 * change before refreshList triggers a redraw. Each row is inflated from one layout and shows the
 * user's and student's pictures, the user's name and a student line. Every row reports clicks
 * through the one listener given to the constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermissionStudent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermissionUser;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders.BaseViewHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class PermissionsListEntranceAdapter extends RecyclerView.Adapter<PermissionsListEntranceAdapter.ViewHolder> {
    /**
     * The sole data source; the adapter never caches permissions, so the count and rows reflect
     * the presenter's current list.
     */
    private final ListEntranceContract.ListEntrancePresenter presenter;

    public PermissionsListEntranceAdapter(ListEntranceContract.ListEntrancePresenter mPresenter,
                                          ViewIndexListener mOnItemClickListener) {
        super();
        // Both arguments are checked eagerly, so a null throws before any field is set.
        Intrinsics.checkParameterIsNotNull(mPresenter, "mPresenter");
        Intrinsics.checkParameterIsNotNull(mOnItemClickListener, "mOnItemClickListener");
        this.presenter = mPresenter;
        this.onItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.presenter.getCount();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        GpsUserPermission permission = this.getPermission(position);
        holder.bind(permission);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false so that RecyclerView attaches the row itself; inflate then returns
        // the row rather than the parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.permission_entrance_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        ViewIndexListener onItemClickListener = this.onItemClickListener;
        return new ViewHolder(v, onItemClickListener);
    }

    /**
     * Position lookup used by onBindViewHolder. Positions run from 0 to getCount() minus one, and
     * what happens outside that range is decided by the presenter.
     */
    public final GpsUserPermission getPermission(int position) {
        return this.presenter.getPermission(position);
    }

    /**
     * Handed to every ViewHolder created, so all rows report clicks to the same listener.
     */
    private final ViewIndexListener onItemClickListener;

    public static final class ViewHolder extends BaseViewHolder {
        @BindView(R.id.permission_entrance_item_title)
        public TextView mTitle;
        @BindView(R.id.permission_entrance_item_description)
        public TextView mDescription;
        @BindView(R.id.permission_entrance_item_student_image)
        public ImageView mStudentImage;
        @BindView(R.id.permission_entrance_item_user_image)
        public ImageView mUserImage;
        @BindView(R.id.permission_entrance_item_date)
        public TextView mDate;

        public ViewHolder(View itemView, ViewIndexListener onItemClickListener) {
            super(itemView, onItemClickListener);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            Intrinsics.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
            // Fields are bound before the click listener is set so that bind can rely on them. The
            // row's root view is the click target, and the holder handles the click through the
            // cast, which requires BaseViewHolder to implement View.OnClickListener.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener((View.OnClickListener) this);
        }

        /**
         * Rebinds every view of a recycled row so no text or image from a previous position
         * remains. permission.user and permission.student must be non-null, otherwise the field
         * reads throw NullPointerException.
         */
        public final void bind(GpsUserPermission permission) {
            Intrinsics.checkParameterIsNotNull(permission, "permission");
            GpsUserPermissionUser user = permission.user;
            GpsUserPermissionStudent student = permission.student;

            ImageView mUserImage;
            String imageUser = user.imageUrl;
            mUserImage = this.mUserImage;
            // A missing binding throws an uninitialized-property error, and a null context throws
            // NullPointerException before any image load.
            if (mUserImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserImage");
            }
            Context context = mUserImage.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            // Both pictures use the same loader call, with the person_placeholder drawable passed
            // in.
            ImageUtils.loadCircularPlaceholderImage(imageUser, mUserImage, R.drawable.person_placeholder, context);
            ImageView mStudentImage;
            String imageStudent = student.imageUrl;
            mStudentImage = this.mStudentImage;
            if (mStudentImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mStudentImage");
            }
            context = mStudentImage.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            ImageUtils.loadCircularPlaceholderImage(imageStudent, mStudentImage, R.drawable.person_placeholder, context);

            TextView mTitle;
            String name = user.name;
            mTitle = this.mTitle;
            if (mTitle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTitle");
            }
            mTitle.setText(name);
            TextView mDescription;
            String studentName = student.shortName;
            mDescription = this.mDescription;
            if (mDescription == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDescription");
            }
            Object[] args = new Object[]{studentName};
            // The student line gets the fixed label as a prefix; a null shortName formats as
            // "Aluno: null" because %s prints null as text.
            String description = String.format("Aluno: %s", Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(description, "java.lang.String.format(this, *args)");
            mDescription.setText(description);
            TextView mDate;
            // The date view is always set to an empty string, so a recycled row never keeps
            // earlier text.
            String date = "";
            mDate = this.mDate;
            if (mDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDate");
            }
            mDate.setText(date);
        }
    }
}
