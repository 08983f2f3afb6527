/*
 * Renders the add-user form as a list of text inputs, one row per entry of the field id array, and
 * keeps what the user types in a parallel values array. Each ViewHolder is a TextWatcher on its
 * own EditText and copies the current text into values at the position it was last bound to, so
 * rows scrolled off screen keep their input. After a failed validation the fragment calls
 * setErrorsEnabled(true) and redraws, and bind then shows each field's error.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.addUser;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.UserFormField;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.PhoneMaskTextWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

public class AddUserAdapter extends RecyclerView.Adapter<AddUserAdapter.ViewHolder> {

    /**
     * Field ids read from a resource array. Each id picks a UserFormField and the input style in
     * ViewHolder.bind.
     */
    private int[] fieldIds;
    /**
     * Same length as fieldIds, with every entry null until that row's text changes; index i holds
     * the text of row i.
     */
    private String[] values;
    private boolean errorsEnabled;

    public AddUserAdapter(int[] fieldIds) {
        this.fieldIds = fieldIds;
        this.values = new String[fieldIds.length];
        this.errorsEnabled = false;
    }

    private void setValue(String value, int position) {
        values[position] = value;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFieldViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindField(holder, position);
    }

    @Override
    public int getItemCount() {
        return fieldIds.length;
    }

    public AddUserAdapter.ViewHolder createFieldViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View myView = inflater.inflate(R.layout.add_user_item, parent, false);
        return new AddUserAdapter.ViewHolder(myView);
    }

    public void bindField(AddUserAdapter.ViewHolder holder, int position) {
        holder.bind(fieldIds[position], position);
    }

    /**
     * Returns the live array, not a copy, so later typing changes what the caller holds.
     */
    public String[] getValues() {
        return values;
    }

    public void setErrorsEnabled(boolean errorsEnabled) {
        this.errorsEnabled = errorsEnabled;
    }

    private boolean isErrorsEnabled() {
        return errorsEnabled;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements TextWatcher {

        @BindView(R.id.add_user_edt)
        EditText mAddUserEdt;

        @BindView(R.id.add_user_input_layout)
        TextInputLayout mTextInputLayout;

        @BindView(R.id.add_user_info_txv)
        TextView mAddUserInfo;

        @BindView(R.id.add_user_info_hint_txv)
        TextView mAddUserHint;

        /**
         * Updated on every bind because a recycled holder may serve a different row; onTextChanged
         * writes to this slot.
         */
        private int position;
        /**
         * The mask watcher added for a phone row, kept so it can be removed when the holder is
         * rebound, possibly to a row that is not a phone field.
         */
        private TextWatcher textWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int itemId, int position) {

            this.position = position;

            Context context = mAddUserEdt.getContext();
            mAddUserEdt.addTextChangedListener(this);
            if (textWatcher != null) {
                mAddUserEdt.removeTextChangedListener(textWatcher);
            }

            // Only the first row shows the info text above the form.
            if (position == 0) {
                mAddUserInfo.setVisibility(View.VISIBLE);
            } else {
                mAddUserInfo.setVisibility(View.GONE);
            }

            String value = values[this.position];
            UserFormField formField = UserFormField.forIndex(itemId);
            mAddUserHint.setText(formField.getLabelRes());
            mTextInputLayout.setHintEnabled(false);
            mAddUserEdt.setText(value);

            // Reset to single-line plain text first, since a recycled holder may still carry the
            // phone or multi-line settings of its previous row.
            mAddUserEdt.setInputType(InputType.TYPE_CLASS_TEXT);
            mAddUserEdt.setLines(1);
            mAddUserEdt.setMaxLines(1);
            mAddUserEdt.setMinLines(1);

            // Example: itemId 2 and 3 get phone input with PhoneMaskTextWatcher arguments (2, 6)
            // and (2, 7). itemId 4 becomes a multi-line field of 4 to 8 lines. Any other id keeps
            // the single-line defaults.
            switch (itemId) {
                case 2:
                    mAddUserEdt.setInputType(InputType.TYPE_CLASS_PHONE);
                    textWatcher = new PhoneMaskTextWatcher(mAddUserEdt, 2, 6);
                    mAddUserEdt.addTextChangedListener(textWatcher);
                    break;
                case 3:
                    mAddUserEdt.setInputType(InputType.TYPE_CLASS_PHONE);
                    textWatcher = new PhoneMaskTextWatcher(mAddUserEdt, 2, 7);
                    mAddUserEdt.addTextChangedListener(textWatcher);
                    break;
                case 4:
                    mAddUserEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE);
                    mAddUserEdt.setLines(8);
                    mAddUserEdt.setMaxLines(8);
                    mAddUserEdt.setMinLines(4);
                    break;
            }

            // Clears the filters left by an earlier row before this field's length filter is
            // applied.
            mAddUserEdt.setFilters(new InputFilter[]{});

            if (formField.getMinLength() > 0) {
                mAddUserEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(formField.getMinLength())});
            }

            // Errors show only after setErrorsEnabled(true), and only for fields whose current
            // value isInvalid rejects; otherwise the error slot is switched off.
            if (isErrorsEnabled() && formField.isInvalid(value)) {
                mTextInputLayout.setError(context.getString(formField.getErrorRes()));
                mTextInputLayout.setErrorEnabled(true);
            } else {
                mTextInputLayout.setErrorEnabled(false);
            }

            mAddUserEdt.addTextChangedListener(this);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String value = mAddUserEdt.getText().toString();
            setValue(value, position);
            // Non-empty text restores the normal background and clears the error. Emptying the
            // field leaves any shown error in place until the next bind.
            if (!AppUtils.isNullOrEmpty(value)) {
                mAddUserEdt.setBackgroundResource(R.drawable.apptheme_edit_text_holo_light);
                mTextInputLayout.setError(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
