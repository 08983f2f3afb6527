/*
 * Reformats a phone number in an EditText as the user types, putting the area code in parentheses
 * and a hyphen after fullLength digits. It overrides every callback without calling super, so only
 * this masking applies.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.widget.EditText;

public class PhoneMaskTextWatcher extends PhoneNumberFormattingTextWatcher {

	private int areaCodeLength;
	private int fullLength;
	/**
	 * Set just before setText, because setText re-enters afterTextChanged. That nested call clears
	 * the flag and returns.
	 */
	private boolean selfChanging = false;
	private EditText editText;
	/**
	 * Number of characters after the cursor before the edit. It is used to put the cursor back the
	 * same distance from the end.
	 */
	private int trailingOffset;
	private boolean deleting = false;

	public PhoneMaskTextWatcher(EditText editText, int areaCodeLength, int fullLength) {
		this.areaCodeLength = areaCodeLength;
		this.fullLength = fullLength;
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String numbers = s.toString().replaceAll("[^\\d]", "");

		if (selfChanging) {
			selfChanging = false;
			return;
		}

		String text;
		// With areaCodeLength 2, fullLength 7 and digits 11987654321, the result is "(11)" +
		// "98765" + "-" + "4321", giving "(11)98765-4321". Deletions are never reformatted, so the
		// user can erase the mask.
		if (numbers.length() >= fullLength && !deleting) {
			selfChanging = true;
			text = "(" + numbers.substring(0, areaCodeLength) + ")"
					+ numbers.substring(areaCodeLength, fullLength) + "-"
					+ numbers.substring(fullLength);
		} else
			if (numbers.length() >= areaCodeLength && !deleting) {
			selfChanging = true;
			text = "(" + numbers.substring(0, areaCodeLength) + ")"
					+ numbers.substring(2);
		} else {
			return;
		}

		editText.setText(text);
		editText.setSelection(editText.getText().length() - trailingOffset);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		this.trailingOffset = s.length() - editText.getSelectionStart();
		// An edit that removes more characters than it adds counts as deleting.
		this.deleting = count > after;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Nothing To Do
	}
}
