/*
 * Shows a list dialog from which the user picks one Client, building on ListDialogFragment.
 * newInstance puts the identifier, title and button resource ids into the argument bundle.
 * onCreateDialog reads the arguments and wraps the list given to setClients in a new
 * ClientsChooserAdapter. A tap reports the identifier and the tapped row to the listener.
 * setClients must therefore be called before the dialog is created.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.b;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs.ListDialogFragment;

import java.util.List;

/**
 * DialogFragment that lets the user select a Client
 */

public class ClientsChooserDialogFragment extends ListDialogFragment
{
    private List<Client> clients;
    private ClientsChooserAdapter adapter;

    /**
     * The ids are stored in the argument bundle, which Android restores when it recreates the
     * fragment.
     */
    public static ClientsChooserDialogFragment newInstance(int identifier,
                                                           int message,
                                                           int title,
                                                           int positive,
                                                           int negative)
    {
        ClientsChooserDialogFragment fragment = new ClientsChooserDialogFragment();
        Bundle args = new Bundle();
        args.putInt("IDENTIFIER", identifier);
        args.putInt("TITLE_RES", title);
        args.putInt("POSITIVE_BTN_MESSAGE_RES", positive);
        args.putInt("NEGATIVE_BUTTON_MESSAGE_RES", negative);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Arguments are read before the adapter and click handler are built.
        readArguments();

        // The client list is not stored in the arguments, so after the system recreates the
        // fragment clients is null and the adapter shows no rows.
        adapter = new ClientsChooserAdapter(getActivity(), clients);
        return buildDialogBuilder(adapter, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // With no listener set, taps are ignored; which is the tapped row position, sent
                // with identifier so the host can tell which dialog fired.
                if (listener != null)
                {
                    listener.onPageScrolled(identifier, which);
                }
            }
        }).create();
    }


    public void setClients(List<Client> clients)
    {
        this.clients = clients;
    }
}
