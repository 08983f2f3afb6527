/*
 * Lists User records from a Realm ordered collection in a RecyclerView, one account_item row per
 * user. The collection goes to BaseRecyclerAdapter together with a true flag. Each base hook
 * overridden here (onBindItem, onItemRecycled, onBindContent) forwards to a public method of the
 * same role, so a subclass can change row behaviour by overriding that method. Each row's holder
 * binds its views with ButterKnife and registers itself as the row's click listener.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.accounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.recycler.BaseRecyclerAdapter;

import butterknife.ButterKnife;

import io.realm.OrderedRealmCollection;

public class AccountsAdapter extends BaseRecyclerAdapter<User, AccountsAdapter.AccountViewHolder> {

    public AccountsAdapter(OrderedRealmCollection<User> data) {
        super(data, true);
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAccountViewHolder(parent, viewType);
    }

    public AccountViewHolder createAccountViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; attaching
        // here would make RecyclerView reject a view that already has a parent.
        View myView = inflater.inflate(R.layout.account_item, parent, false);
        return new AccountViewHolder(myView);
    }

    @Override
    public void onBindItem(AccountViewHolder holder, int position) {
        bindAccountItem(holder, position);
    }

    public void bindAccountItem(AccountViewHolder holder, int position) {
    }

    @Override
    public void onItemRecycled(AccountViewHolder holder, int position) {
        onAccountRecycled(holder, position);
    }

    public void onAccountRecycled(AccountViewHolder holder, int position) {
    }

    @Override
    public void onBindContent(AccountViewHolder holder, int position) {
        bindAccount(holder, position);
    }

    public void bindAccount(AccountViewHolder holder, int position) {
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public AccountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registering the holder as the listener sends a tap anywhere on the row to onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
