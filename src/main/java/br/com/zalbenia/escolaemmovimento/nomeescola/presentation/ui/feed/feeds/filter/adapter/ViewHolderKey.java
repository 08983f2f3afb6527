/*
 * Drives the keyword-search row of the feed filter list. The expanded field flips on each tap.
 * Expanding shows and focuses an empty EditText, hides the hint, checks the checkbox and asks for
 * the soft keyboard. Collapsing hides the field, restores the hint and sends an empty query to the
 * FilterListener. While the field is shown, a TextWatcher pushes every text change to setQuery and
 * keeps the row checked only while the text is non-empty.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilterFeedActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ViewHolderKey extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.et_search_key_word)
    EditText mEditText;
    @BindView(R.id.hint)
    TextView mHint;
    @BindView(R.id.tv_word_search)
    ImageView mIcon;
    @BindView(R.id.radio_key_word)
    CheckBox mKeyChk;
    int accentColor;
    int textColor;
    int uncheckedColor;
    private FilterFeedActivity.FilterListener listener;
    /**
     * Starts false to match the EditText being hidden in the constructor; bind hides the field
     * again but leaves this flag as it is.
     */
    private boolean expanded = false;

    public ViewHolderKey(View itemView, FilterFeedActivity.FilterListener listener) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.listener = listener;
        accentColor = AppUtils.getCurrentPrimaryColor(itemView.getContext());
        textColor = itemView.getContext().getResources().getColor(R.color.dialog_color_message);
        uncheckedColor = itemView.getContext().getResources().getColor(R.color.login_forgot_password);

        ButterKnife.bind(this, itemView);
        mEditText.setVisibility(View.GONE);
    }

    public void bind(Integer i, ViewHolderKey holder, FilterItemsAdapter.FilterChangeListener listener) {
        // The EditText receives the hint string as its text but stays hidden until a tap expands
        // the row, which empties it.
        holder.mEditText.setText(R.string.filter_key_word_hint);
        mIcon.setColorFilter(textColor);
        mHint.setTextColor(textColor);
        CompoundButtonCompat.setButtonTintList(mKeyChk, ColorStateList.valueOf(uncheckedColor));
        mEditText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        AppCompatActivity context = (AppCompatActivity) v.getContext();
        if (!expanded) {
            mKeyChk.setChecked(true);
            mIcon.setColorFilter(accentColor);
            CompoundButtonCompat.setButtonTintList(mKeyChk, ColorStateList.valueOf(accentColor));
            mEditText.setVisibility(View.VISIBLE);
            mHint.setVisibility(View.GONE);
            mEditText.requestFocusFromTouch();
            mEditText.setText("");
            InputMethodManager imm =
                    (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is requested with SHOW_IMPLICIT right after the field takes focus, so
            // typed text goes into it.
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        } else {

            mKeyChk.setChecked(false);
            mIcon.setColorFilter(textColor);
            mHint.setVisibility(View.VISIBLE);
            CompoundButtonCompat.setButtonTintList(mKeyChk, ColorStateList.valueOf(uncheckedColor));
            mEditText.setVisibility(View.GONE);
            listener.setQuery("");

        }

        // Flipped after both branches, so the next tap takes the opposite branch.
        expanded = !expanded;


        // Visibility is read after the toggle, so a watcher is attached only on a tap that expands
        // the row.
        if (mEditText.getVisibility() == View.VISIBLE) {
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Example: typing "a" leaves the checkbox checked and sends "a"; deleting back
                    // to empty unchecks the row and sends "" to setQuery.
                    mKeyChk.setChecked(true);
                    mIcon.setColorFilter(accentColor);
                    CompoundButtonCompat.setButtonTintList(mKeyChk, ColorStateList.valueOf(accentColor));
                    if (TextUtils.isEmpty(mEditText.getText())) {
                        mKeyChk.setChecked(false);
                        CompoundButtonCompat.setButtonTintList(mKeyChk, ColorStateList.valueOf(uncheckedColor));
                        mIcon.setColorFilter(textColor);
                    }
                    listener.setQuery(mEditText.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            });
        }
    }
}
