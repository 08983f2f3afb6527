/*
 * Shows a selectable list of student classes as one screen of the receiver picker.
 * Companion.newInstance() stores the selection mode and the Translations. onCreateView() binds the
 * views and builds the classes component from the user, those values and the fragment itself as
 * ViewIndexListener, then attaches the injected adapter to the RecyclerView. The base class reads
 * the injected presenter and views back through the getters, each of which throws if its field is
 * still unset. Choosing a class opens a ChooseStudentFragment for that class's id, and
 * onDestroyView() releases the view bindings.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.BaseChooseReceiverFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses.injection.ChooseClassesModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses.injection.DaggerChooseClassesComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.students.ChooseStudentFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;

public final class ChooseClassesFragment extends BaseChooseReceiverFragment implements ChooseReceiverContract.View2, ViewIndexListener {

	//region Attributes

	public static final Companion companion = new Companion(null);

	/**
	 * May be null; getTitle() then falls back to the plain classes title.
	 */
	private Translations translations;

	private boolean singleSelection;

	public ChooseReceiverAdapter adapter;

	public ChooseReceiverContract.Presenter presenter;

	@BindView(R.id.recycler_view)
	public RecyclerView mRecyclerView;

	@BindView(R.id.receiver_loading_view)
	public View mLoadingView;

	@BindView(R.id.no_data_container)
	public View mEmptyView;

	@BindView(R.id.receiver_main_layout)
	public View mMainView;

	public Unbinder unbinder;
	private HashMap viewCache3;

	//endregion

	//region Fragment Methods

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");

		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.choose_student_class_fragment, container, false);

		// Binding must come before setupRecyclerView(), which reads mRecyclerView; the Unbinder is
		// kept so onDestroyView() can release the views.
		Unbinder unbinder = ButterKnife.bind(this, view);
		Intrinsics.checkExpressionValueIsNotNull(unbinder, "ButterKnife.bind(this, view)");
		this.unbinder = unbinder;

		// Injection must come before setupRecyclerView(): this call fills the adapter field, and
		// without it setupRecyclerView() throws for the uninitialized mAdapter.
		injectDependencies();
		setupRecyclerView();

		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// A null inflater is rejected with a NullPointerException before the menu is inflated.
		if (inflater == null) {
			Intrinsics.throwNpe();
		}

		inflater.inflate(R.menu.select_receivers_menu, menu);
	}

	@Override
	public void onDestroyView() {
		// Throws if onCreateView() never stored an Unbinder; the exception names the property
		// mBinder.
		Unbinder unbinder = this.unbinder;
		if (unbinder == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mBinder");
		}
		// Unbinding clears the bound view fields before the base class tears down its view.
		unbinder.unbind();

		super.onDestroyView();
		clearViewCache();
	}

	//endregion

	//region Custom Methods

	private void injectDependencies() {
		// Uses the base class's user and AppComponent, and getUser() must not return null or the
		// check below throws. translations and singleSelection must already be set by
		// Companion.newInstance(), because they are copied into the module here.
		DaggerChooseClassesComponent.Builder builder = DaggerChooseClassesComponent.builder().appComponent(getToolbarHelper());
		User user = getUser();
		Intrinsics.checkExpressionValueIsNotNull(user, "user");
		builder.chooseClassesModule(new ChooseClassesModule(user, translations, singleSelection, (ViewIndexListener)this))
				.build().inject(this);
	}

	// Static setters used by the companion factory to fill the private state.
	public static final void setTranslations(ChooseClassesFragment fragment, Translations translations) {
		fragment.translations = translations;
	}

	public static final void setSingleSelection(ChooseClassesFragment fragment, boolean singleSelection) {
		fragment.singleSelection = singleSelection;
	}

	private void setupRecyclerView() {
		// Vertical and not reversed, so classes are listed top to bottom in adapter order.
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

		if (mRecyclerView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
		}
		mRecyclerView.setLayoutManager(mLayoutManager);
		if (mRecyclerView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
		}
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
		}
		mRecyclerView.setAdapter(adapter);
	}

	/**
	 * Each getter here reads its field once and throws an uninitialized-property exception if the
	 * field is still null, so calling one before onCreateView() fails loudly.
	 */
	@Override
	public ChooseReceiverContract.Presenter getPresenter() {
		ChooseReceiverContract.Presenter presenter = this.presenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
		}
		return presenter;
	}

	@Override
	public View getLoadingView() {
		View mLoadingView = this.mLoadingView;
		if (mLoadingView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mLoadingView");
		}
		return mLoadingView;
	}

	@Override
	public View getEmptyView() {
		View mEmptyView = this.mEmptyView;
		if (mEmptyView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mEmptyView");
		}
		return mEmptyView;
	}

	@Override
	public View getListView() {
		View mMainView = this.mMainView;
		if (mMainView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mMainView");
		}
		return mMainView;
	}

	@Override
	public String getTitle() {
		// The result is unboxed, so a null from isUnavailable() would fail the check below.
		Boolean unavailable = isUnavailable();
		Intrinsics.checkExpressionValueIsNotNull(unavailable, "isFragmentDetachedFromActivity");

		// When the fragment is detached, no resources are read and an empty title is returned.
		if (unavailable) {
			return "";
		} else {

			String title;
			String message;
			if (translations != null) {
				// With translations, the class label from getClassFieldName() is formatted into
				// the translated title; the message strings are only labels for the not-null
				// check.
				title = getString(R.string.choose_receiver_translation_frag_title, translations.getClassFieldName());
				message = "getString(R.string.choos…title, it.classFieldName)";
			} else {
				title = getString(R.string.choose_classes_frag_title);
				message = "getString(R.string.choose_classes_frag_title)";
			}

			Intrinsics.checkExpressionValueIsNotNull(title, message);

			return title;
		}
	}

	/**
	 * Does nothing when the cache map was never created.
	 */
	@Override
	public void clearViewCache() {
		HashMap hashMap = viewCache3;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public boolean isMultiSelectEnabled() {
		return true;
	}

	@Override
	public ChooseReceiverAdapter getAdapter() {
		ChooseReceiverAdapter adapter = this.adapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
		}
		return adapter;
	}

	//endregion

	//region Interface Methods

	@Override
	public void onReceiverSelected(final Receiver receiver, final Translations translations) {

		// A null receiver is ignored; otherwise its id must be non-null. The translations passed
		// in here, not the fragment's own, go to the student picker shown through listener.
		if (receiver != null) {
			String id = receiver.id;
			Intrinsics.checkExpressionValueIsNotNull(id, "it.id");
			listener.showDialog(ChooseStudentFragment.Companion.newInstance(id, translations));
		}
	}

	//endregion

	//region Classes

	public static final class Companion {

		private Companion() {
			// no-op
		}

		/**
		 * Sets state through the static setters before returning, so the values are in place when
		 * onCreateView() later builds the module.
		 */
		public final ChooseClassesFragment newInstance(final boolean singleSelection, final Translations translations) {

			ChooseClassesFragment rChooseClassesFragment = new ChooseClassesFragment();

			setSingleSelection(rChooseClassesFragment, singleSelection);
			setTranslations(rChooseClassesFragment, translations);

			return rChooseClassesFragment;
		}

		/**
		 * The argument is ignored; this constructor lets the static companion field be built with
		 * null from outside the private constructor.
		 */
		public Companion(Object defaultConstructorMarker) {
			this();
		}
	}

	//endregion
}
