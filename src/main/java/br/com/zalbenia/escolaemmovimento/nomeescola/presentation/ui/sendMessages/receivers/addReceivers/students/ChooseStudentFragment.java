/*
 * Fragment that shows a vertical, multi-select list of receivers for a message, loaded for one
 * team id. Companion.newInstance stores the team id and Translations both in fields and in the
 * argument bundle; onCreateView binds the views, then injectDependencies rebuilds the interactor,
 * presenter and adapter before the adapter is set on the RecyclerView. The interactor loads
 * through a SubscriptionService built on the toolbar helper's Retrofit, with the current user and
 * team id. The overridden getters hand the bound views, presenter and adapter to
 * BaseChooseReceiverFragment's contract, and getTitle builds the title from the translations when
 * they name the students field.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.students;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.SubscriptionService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers.StudentReceiversPresenterImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.BaseChooseReceiverFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.parceler.Parcels;

/**
 * Lists the students of one class, to choose the receivers of a message.
 */
public final class ChooseStudentFragment extends BaseChooseReceiverFragment implements ChooseReceiverContract.View2, ViewIndexListener {

	/**
	 * A single static holder whose only member in use is newInstance.
	 */
	public static final Companion Companion = new Companion();

	private String idTeam;

	private Translations translations;

	/**
	 * adapter and presenter are replaced each time the view is created.
	 */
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

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.choose_student_class_fragment, container, false);
		// Binding comes first because the RecyclerView setup below uses bound fields.
		unbinder = ButterKnife.bind(this, view);

		// Creates the adapter, so it must run before setAdapter; otherwise a null adapter would be
		// set.
		injectDependencies();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		mRecyclerView.setAdapter(adapter);

		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.select_receivers_menu, menu);
	}

	@Override
	public void onDestroyView() {
		// Unbinding clears the bound view references as the view is torn down; a new onCreateView
		// binds again.
		unbinder.unbind();
		super.onDestroyView();
	}

	private void injectDependencies() {
		// When the system recreates the fragment, fields set by newInstance are lost but the
		// arguments survive, so they are read back here only while idTeam is null. Example: after
		// recreation idTeam is null and the bundle holds ID_TEAM, so both fields are restored.
		if (idTeam == null && getArguments() != null) {
			idTeam = getArguments().getString("ID_TEAM");
			translations = Parcels.unwrap(getArguments().getParcelable("TRANSLATIONS"));
		}
		StudentReceiversPresenterImpl interactor = new StudentReceiversPresenterImpl(
				new SubscriptionService(getToolbarHelper().provideRetrofit()), getUser(), idTeam);
		// A fresh presenter per view; the adapter gets this fragment as its ViewIndexListener.
		presenter = new ChooseReceiverPresenter(true, false, false, translations, interactor);
		adapter = new ChooseReceiverAdapter(false, presenter, this);
	}

	@Override
	public ChooseReceiverContract.Presenter getPresenter() {
		return presenter;
	}

	@Override
	public View getLoadingView() {
		return mLoadingView;
	}

	@Override
	public View getEmptyView() {
		return mEmptyView;
	}

	@Override
	public View getListView() {
		return mMainView;
	}

	@Override
	public ChooseReceiverAdapter getAdapter() {
		return adapter;
	}

	@Override
	public String getTitle() {
		// An unavailable fragment gets an empty title before any resource lookup.
		if (isUnavailable()) {
			return "";
		}
		// With a students field name it goes into the formatted title; otherwise, including when
		// translations is null, the fixed student title is used.
		if (translations != null && translations.getStudentsFieldName() != null) {
			return getString(R.string.choose_receiver_translation_frag_title, translations.getStudentsFieldName());
		}
		return getString(R.string.choose_receiver_student);
	}

	@Override
	public boolean isMultiSelectEnabled() {
		return true;
	}

	@Override
	public void onReceiverSelected(Receiver receiver, Translations translations) {
	}

	public static final class Companion {

		private Companion() {
		}

		public final ChooseStudentFragment newInstance(String idTeam, Translations translations) {
			ChooseStudentFragment fragment = new ChooseStudentFragment();
			fragment.idTeam = idTeam;
			fragment.translations = translations;
			Bundle arguments = new Bundle();
			arguments.putString("ID_TEAM", idTeam);
			// Wrapped with its class so injectDependencies can restore it with Parcels.unwrap.
			arguments.putParcelable("TRANSLATIONS", Parcels.wrap(Translations.class, translations));
			fragment.setArguments(arguments);
			return fragment;
		}
	}
}
