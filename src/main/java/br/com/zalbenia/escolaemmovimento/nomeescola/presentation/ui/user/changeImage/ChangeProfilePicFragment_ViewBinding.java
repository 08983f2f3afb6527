/*
 * ButterKnife binding for ChangeProfilePicFragment: the constructor stores the profile image view
 * and the change button in the fragment and sends button clicks to onChangeProfilePicBtnClick.
 * unbind clears those fields and removes the click listener, and a second call throws.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ChangeProfilePicFragment_ViewBinding implements Unbinder {
  private ChangeProfilePicFragment target;
  /**
   * Kept so that unbind can remove the listener from the same button.
   */
  private View changePicView;

  public ChangeProfilePicFragment_ViewBinding(final ChangeProfilePicFragment target, View source) {
    this.target = target;

    View view;
    target.mProfilePicImage = Utils.findRequiredViewAsType(source, R.id.change_profile_pic_image, "field 'mProfilePicImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.change_profile_pic_btn, "field 'mChangePicBtn' and method 'onChangeProfilePicBtnClick'");
    target.mChangePicBtn = Utils.castView(view, R.id.change_profile_pic_btn, "field 'mChangePicBtn'", Button.class);
    this.changePicView = view;
    // Rapid repeat taps are dropped, so the permission flow does not start twice from one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onChangeProfilePicBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeProfilePicFragment target = this.target;
    // target is cleared first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mProfilePicImage = null;
    target.mChangePicBtn = null;
    this.changePicView.setOnClickListener((View.OnClickListener)null);
    this.changePicView = null;
  }
}
