/*
 * Search bar with a back button, a clear button and a text field, all reporting to a
 * SearchCallback. Every text change sends the whole current query. The back button forwards to the
 * callback, and the clear button empties the field, which in turn reports an empty query.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import br.com.eem.colegiovip.R;

public class SearchToolbarView extends RelativeLayout implements TextWatcher, View.OnClickListener {

	private EditText editText;
	private ImageButton backButton;
	private ImageButton cleanButton;
	/**
	 * Null until setViewController is called. Before that, typing and back clicks reach no
	 * callback.
	 */
	private SearchCallback viewController;

	public SearchToolbarView(Context context) {
		super(context);

		initView(context);
	}

	private void initView(Context context) {
		View v = LayoutInflater.from(context).inflate(R.layout.custom_search_view_layout, this);

		backButton = (ImageButton) v.findViewById(R.id.action_bar_back_search_button);
		cleanButton = (ImageButton) v.findViewById(R.id.action_bar_clean_edit_text_button);
		editText = (EditText) v.findViewById(R.id.action_bar_search_edit_text);
		viewController = null;

		backButton.setOnClickListener(this);
		cleanButton.setOnClickListener(this);
		editText.addTextChangedListener(this);
	}


	@Override
	public void afterTextChanged(Editable s) {
		//Nothing to do
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		//Nothing to do
	}

	public ImageButton getBackButton() {
		return backButton;
	}

	public EditText getEditText() {
		return editText;
	}

	public SearchCallback getViewController() {
		return viewController;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.action_bar_clean_edit_text_button:
				// Goes through the TextWatcher, so the callback receives "" as the new query.
				editText.setText("");
				break;
			case R.id.action_bar_back_search_button:
				if (viewController != null) {
					viewController.onBackPressed2();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (viewController != null) {
			// Reads the full text from the field rather than the changed slice, so the callback
			// gets the whole query each time.
			viewController.onQueryChanged(editText.getText().toString());
		}
	}

	public void setViewController(SearchCallback viewController) {
		this.viewController = viewController;
	}

	/**
	 * onQueryChanged gets the whole current text, and onBackPressed2 is called only for
	 * back-button taps.
	 */
	public interface SearchCallback {
		void onQueryChanged(String queryText);
		void onBackPressed2();
	}
}
