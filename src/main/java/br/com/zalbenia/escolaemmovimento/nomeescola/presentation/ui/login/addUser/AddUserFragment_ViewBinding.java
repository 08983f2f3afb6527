/*
 * Assigns AddUserFragment's seven view fields from its inflated layout and loads the
 * add_user_fields integer array from the resources of the source view's context. mForm and
 * mErrorMessage are looked up as plain Views and the others with a type check; any missing id
 * throws during binding. unbind clears the view fields but leaves mUserFieldNames as it was, and a
 * second unbind throws because target is already null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.addUser;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddUserFragment_ViewBinding implements Unbinder {

    private AddUserFragment target;

    public AddUserFragment_ViewBinding(AddUserFragment target, View source) {
        this.target = target;

        target.mForm = Utils.findRequiredView(source, R.id.add_user_form, "field 'mForm'");
        target.mErrorMessage = Utils.findRequiredView(source, R.id.add_user_cant_register_message, "field 'mErrorMessage'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.add_user_steps_to_register_title, "field 'mTitle'", TextView.class);
        target.mOpOne = Utils.findRequiredViewAsType(source, R.id.add_user_steps_to_register_one, "field 'mOpOne'", TextView.class);
        target.mOpTwo = Utils.findRequiredViewAsType(source, R.id.add_user_steps_to_register_two, "field 'mOpTwo'", TextView.class);
        target.mOpThree = Utils.findRequiredViewAsType(source, R.id.add_user_steps_to_register_three, "field 'mOpThree'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_user_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // This is an int array resource, not a view, so it is read from the context's resources
        // instead of being looked up by id.
        target.mUserFieldNames = source.getContext().getResources().getIntArray(R.array.add_user_fields);
    }

    @Override
    public void unbind() {
        AddUserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mForm = null;
        target.mErrorMessage = null;
        target.mTitle = null;
        target.mOpOne = null;
        target.mOpTwo = null;
        target.mOpThree = null;
        target.mRecyclerView = null;
    }
}
