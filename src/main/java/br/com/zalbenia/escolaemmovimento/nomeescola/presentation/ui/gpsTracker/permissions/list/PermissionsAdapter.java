/*
 * Feeds a RecyclerView with gps permission rows whose data lives in the presenter, not in the
 * adapter. The item count and each item come from PermissionsPresenter by position, so the
 * presenter must hold the list before notifyDataSetChanged is called. onCreateViewHolder inflates
 * a row and wraps it in ViewHolder with the shared click listener. onBindViewHolder casts the
 * holder back and fills its four views from the permission at that position. Taps on a row reach
 * the ViewIndexListener given to the constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermissionUser;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders.BaseViewHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Arrays;

public final class PermissionsAdapter extends RecyclerView.Adapter {

    private final PermissionsContract.PermissionsPresenter presenter;
    private final ViewIndexListener onItemClickListener;

    /**
     * Both arguments are required; the Intrinsics checks throw at construction when either is
     * null.
     */
    public PermissionsAdapter(PermissionsContract.PermissionsPresenter mPresenter, ViewIndexListener mOnItemClickListener) {
        Intrinsics.checkParameterIsNotNull(mPresenter, "mPresenter");
        Intrinsics.checkParameterIsNotNull(mOnItemClickListener, "mOnItemClickListener");
        presenter = mPresenter;
        onItemClickListener = mOnItemClickListener;
    }

    public final GpsUserPermission getPermission(int position) {
        return presenter.getPermission(position);
    }

    public void bindPermissionViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bindPermission(getPermission(position));
    }

    public ViewHolder createPermissionViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.permission_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        return new ViewHolder(v, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return presenter.getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createPermissionViewHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        bindPermissionViewHolder((ViewHolder) holder, i);
    }

    /**
     * Row view holder; its four view fields are filled by ButterKnife.bind in the constructor and
     * read only in bindPermission.
     */
    public static final class ViewHolder extends BaseViewHolder {

        @BindView(value = R.id.entrance_permission_option_image)
        public ImageView mIcon;
        @BindView(value = R.id.entrance_permission_option_title)
        public TextView mTitle;
        @BindView(value = R.id.entrance_permission_option_description)
        public TextView mDescription;
        @BindView(value = R.id.entrance_permission_option_type)
        public TextView mType;

        public ViewHolder(View itemView, ViewIndexListener onItemClickListener) {
            super(itemView, onItemClickListener);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            Intrinsics.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
            // ButterKnife.bind fills mIcon, mTitle, mDescription and mType from itemView;
            // bindPermission throws UninitializedPropertyAccessException if any is still null.
            ButterKnife.bind(this, itemView);
            // Whole-row taps go to this holder, which was handed to BaseViewHolder together with
            // the listener. The cast requires BaseViewHolder to implement View.OnClickListener, or
            // it throws ClassCastException.
            itemView.setOnClickListener((View.OnClickListener) this);
        }

        /**
         * Fills the row from one permission. The user's image is loaded as a circle with a person
         * placeholder and the user's name becomes the title. The student's short name is formatted
         * into the student_s text, and a permanent or temporary label is set. A null
         * permission.user stops at user.imageUrl with a NullPointerException.
         */
        public final void bindPermission(GpsUserPermission permission) {
            Intrinsics.checkParameterIsNotNull(permission, "permission");
            GpsUserPermissionUser user = permission.user;

            ImageView imageView = mIcon;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIcon");
            }
            Context context = imageView.getContext();
            String imageUrl = user.imageUrl;
            ImageView imageView2 = mIcon;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIcon");
            }
            if (context == null) {
                Intrinsics.throwNpe();
            }
            ImageUtils.loadCircularPlaceholderImage(imageUrl, imageView2, R.drawable.person_placeholder, context);
            TextView textView = mTitle;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTitle");
            }
            textView.setText(user.name);

            TextView textView2 = mDescription;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDescription");
            }
            // student_s is used as a format pattern and receives a single argument, the student's
            // short name.
            String string = context.getString(R.string.student_s);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.student_s)");
            String format = String.format(string, Arrays.copyOf(new Object[]{permission.student.shortName}, 1));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(this, *args)");
            textView2.setText(format);

            TextView textView3 = mType;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mType");
            }
            // Only a type exactly equal to "PERMANENTE" gets permission_perm_btn_title. Any other
            // value, null included, gets permission_temp_btn_title, since Intrinsics.areEqual
            // compares with null-safe equals.
            textView3.setText(context.getString(Intrinsics.areEqual((Object) permission.type, (Object) "PERMANENTE") ? R.string.permission_perm_btn_title : R.string.permission_temp_btn_title));
        }
    }
}
