/*
 * Time picker dialog with a 24-hour TimePicker and OK and cancel buttons from its own layout. OK
 * hands the picker to the PickerListener, as onTimeChanged when the dialog is marked as the start
 * time and onTimeSet otherwise, and then dismisses. Cancel only dismisses. Unlike the date picker,
 * this dialog keeps the base dialog theme.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TimePicker;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.PickerListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base.BaseDialogFragment;

public class TimePickerDialogFragment extends BaseDialogFragment {

    private TimePicker timePicker;

    private Button okButton;

    private Button cancelButton;

    private PickerListener listener;

    /**
     * Null until setStartTime is called; while it is null, or while there is no listener, OK
     * closes the dialog without any callback.
     */
    private Boolean isStartTime;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The super result is ignored; the view returned is the inflated clock layout.
        super.onCreateView(inflater, container, savedInstanceState);
        final View clockView = inflater.inflate(R.layout.set_clock_fragment, container, false);
        timePicker = (TimePicker) clockView.findViewById(R.id.set_clock_time_picker);
        okButton = (Button) clockView.findViewById(R.id.set_clock_ok_button);
        cancelButton = (Button) clockView.findViewById(R.id.set_clock_cancel_button);

        // Hours run from 0 to 23, with no AM/PM choice.
        timePicker.setIs24HourView(true);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null && isStartTime != null) {
                    if(isStartTime) {
                        listener.onTimeChanged(timePicker);
                    } else {
                        listener.onTimeSet(timePicker);
                    }
                }
                dismissIfDismissible();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dismissIfDismissible();
            }
        });
        return clockView;
    }

    public void setListener(PickerListener listener) {
        this.listener = listener;
    }

    public void setStartTime(Boolean isStartTime) {
        this.isStartTime = isStartTime;
    }
}
