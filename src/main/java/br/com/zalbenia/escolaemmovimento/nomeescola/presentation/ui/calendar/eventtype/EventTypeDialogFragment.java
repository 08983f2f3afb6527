/*
 * Shows the event types as a selectable list inside an alert dialog and marks the tapped type
 * before passing the tap on. newInstance packs the identifier and the title and button string
 * resources into the arguments. setEventTypes must be called before the dialog is created, because
 * onCreateDialog builds the adapter over that list and onItemClick indexes into it. Once the
 * dialog is built, this fragment saves the list's existing item-click listener and takes its
 * place, then calls the saved listener a moment after updating the selection.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.eventtype;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs.ListDialogFragment;

import java.util.List;

public class EventTypeDialogFragment extends ListDialogFragment implements AdapterView.OnItemClickListener {
    private EventTypeAdapter adapter;

    private List<EventType> eventTypes;

    private AdapterView.OnItemClickListener itemClickListener;

    public static EventTypeDialogFragment newInstance(final int identifier) {

        final EventTypeDialogFragment fragment = new EventTypeDialogFragment();
        final Bundle bundle = new Bundle();

        bundle.putInt("IDENTIFIER", identifier);
        bundle.putInt("TITLE_RES", R.string.event_type_info);
        bundle.putInt("POSITIVE_BTN_MESSAGE_RES", R.string.event_type_message_confirm);
        bundle.putInt("NEGATIVE_BUTTON_MESSAGE_RES", R.string.event_type_message_cancel);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        readArguments();

        adapter = new EventTypeAdapter(getActivity(), eventTypes);
        final AlertDialog dialog = buildDialogBuilder(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The button callback passes identifier and the pressed button code to
                // listener.onPageScrolled. It does nothing when no listener is set.
                if (listener != null) {
                    listener.onPageScrolled(identifier, which);
                }
            }
        }).create();

        // Keep the list's own click handling so it can be forwarded after marking the selection
        itemClickListener = dialog.getListView().getOnItemClickListener();

        dialog.getListView().setOnItemClickListener(this);

        return dialog;
    }

    public void setEventTypes(List<EventType> eventTypes) {
        this.eventTypes = eventTypes;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Clearing every flag first leaves at most one type selected. That way the adapter shows a
        // single mark.
        for (EventType eventType : eventTypes) {
            eventType.setSelected(false);
        }

        // The position indexes eventTypes directly. This works because the adapter was built over
        // this same list.
        eventTypes.get(position).setSelected(true);

        // The refresh makes getView run again, so rows show the updated selected flags.
        adapter.notifyDataSetChanged();

        // Short delay so the selection mark is shown before the original click is handled
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
            }
        }, 100);

    }
}
