/*
 * TextWatcher for an EditText inside a RecyclerView row that raises the field's line limit as the
 * text nears it. When it does, it asks the adapter to rebind that row with the latest text in a
 * Bundle payload under textKey.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

public class MaxLinesTextWatcher implements TextWatcher {

	private RecyclerView.Adapter callback;
	private final Integer requestId;
	private EditText editText;
	private final String textKey;
	private String lastText;

	public MaxLinesTextWatcher(RecyclerView.Adapter adapter,
							   EditText editText,
							   Integer requestId,
							   String textKey) {
		this.callback = adapter;
		this.requestId = requestId;
		this.editText = editText;
		this.textKey = textKey;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Nothing To Do
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Kept so afterTextChanged can send the full text in the payload.
		lastText = String.valueOf(s);
	}

	@Override
	public void afterTextChanged(Editable s) {
		Integer maxLines = editText.getMaxLines();
		Integer numberOfLines = editText.getLineCount();
		// With a limit of 3 and 2 lines, 2 + 1 >= 3 holds and the limit becomes 4, leaving two
		// lines of headroom.
		if (numberOfLines + 1 >= maxLines) {
			editText.setMaxLines(editText.getLineCount() + 2);
			Bundle payload = new Bundle();
			payload.putString(textKey, lastText);
			// requestId is passed as the adapter position of the row to rebind.
			callback.notifyItemChanged(requestId, payload);
		}
	}
}
