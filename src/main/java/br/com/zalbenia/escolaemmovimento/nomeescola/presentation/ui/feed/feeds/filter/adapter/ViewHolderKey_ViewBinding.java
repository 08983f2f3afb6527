/*
 * Links the keyword row's EditText, hint label, icon and checkbox to a ViewHolderKey by id, and
 * clears those four fields on unbind. A lookup throws during construction if an id is missing or
 * the view has another type, and a second unbind throws because the first has already dropped the
 * target.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderKey_ViewBinding implements Unbinder {
  private ViewHolderKey target;

  public ViewHolderKey_ViewBinding(ViewHolderKey target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search_key_word, "field 'mEditText'", EditText.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.tv_word_search, "field 'mIcon'", ImageView.class);
    target.mKeyChk = Utils.findRequiredViewAsType(source, R.id.radio_key_word, "field 'mKeyChk'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ViewHolderKey target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mHint = null;
    target.mIcon = null;
    target.mKeyChk = null;
  }
}
