/*
 * Shows every stored account in a vertical list. On view creation it inflates accounts_fragment,
 * binds mRecyclerView with ButterKnife, creates a UserRealmDao as the repository and hands the
 * result of queryAll to an AccountsAdapter. The Unbinder kept from binding is released in
 * onDestroyView.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.UserRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.UserRealmDao;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class AccountsFragment extends BaseFragment {

    @BindView(R.id.accounts_recycler_view)
    public RecyclerView mRecyclerView;

    private AccountsAdapter accountsAdapter;

    private UserRepository accountRepository;

    private Unbinder unbinder;

    public AccountsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View myView = inflater.inflate(R.layout.accounts_fragment, container, false);
        unbinder = ButterKnife.bind(this, myView);

        accountRepository = new UserRealmDao();
        // Must come after both the bind call and the repository assignment, since
        // setupRecyclerView reads mRecyclerView and accountRepository.
        setupRecyclerView();

        return myView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the view was never created or binding threw, so unbinding is skipped instead
        // of failing.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        accountsAdapter = new AccountsAdapter(accountRepository.queryAll());
        mRecyclerView.setAdapter(accountsAdapter);
    }

}
