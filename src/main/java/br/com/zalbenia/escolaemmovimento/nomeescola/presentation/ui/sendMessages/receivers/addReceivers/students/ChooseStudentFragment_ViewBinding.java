/*
 * Fills and clears the four bound views of a ChooseStudentFragment. A missing id throws during
 * construction, and unbind can run only once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.students;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ChooseStudentFragment_ViewBinding implements Unbinder {

	private ChooseStudentFragment target;

	public ChooseStudentFragment_ViewBinding(ChooseStudentFragment target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		target.mLoadingView = Utils.findRequiredView(source, R.id.receiver_loading_view, "field 'mLoadingView'");
		target.mEmptyView = Utils.findRequiredView(source, R.id.no_data_container, "field 'mEmptyView'");
		target.mMainView = Utils.findRequiredView(source, R.id.receiver_main_layout, "field 'mMainView'");
	}

	@Override
	public void unbind() {
		ChooseStudentFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The target is cleared before its fields, so a second unbind throws.
		this.target = null;

		target.mRecyclerView = null;
		target.mLoadingView = null;
		target.mEmptyView = null;
		target.mMainView = null;
	}
}
