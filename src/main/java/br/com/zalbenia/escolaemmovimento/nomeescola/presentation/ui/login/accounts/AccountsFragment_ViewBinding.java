/*
 * Attaches and detaches AccountsFragment's recycler view for ButterKnife. The constructor looks up
 * accounts_recycler_view in the source view and fails if it is missing or is not a RecyclerView;
 * unbind clears the field.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.accounts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccountsFragment_ViewBinding implements Unbinder {

    private AccountsFragment target;

    public AccountsFragment_ViewBinding(AccountsFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.accounts_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AccountsFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
