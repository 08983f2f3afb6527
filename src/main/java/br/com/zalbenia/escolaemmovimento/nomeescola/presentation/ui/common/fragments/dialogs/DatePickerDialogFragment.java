/*
 * Date picker dialog with its own layout holding a DatePicker plus OK and cancel buttons. On OK it
 * hands the picker to the PickerListener, calling onDateChanged when the dialog was marked as the
 * start date and onDateSet otherwise, and then dismisses. Cancel only dismisses. Days before today
 * cannot be chosen.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.PickerListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base.BaseDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import java.util.Calendar;

public class DatePickerDialogFragment extends BaseDialogFragment {

    private DatePicker datePicker;

    private Button okButton;

    private Button cancelButton;

    private PickerListener listener;

    /**
     * Null until setStartDate is called; while it is null, or while there is no listener, OK
     * closes the dialog without any callback.
     */
    private Boolean isStartDate;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The super result is ignored; the view returned is the inflated date layout.
        super.onCreateView(inflater, container, savedInstanceState);
        final View datepickerView = inflater.inflate(R.layout.set_date_fragment, container, false);
        datePicker = (DatePicker) datepickerView.findViewById(R.id.set_date_picker);
        okButton = (Button) datepickerView.findViewById(R.id.set_date_ok_button);
        cancelButton = (Button) datepickerView.findViewById(R.id.set_date_cancel_button);

        okButton.setTextColor(AppUtils.getCurrentPrimaryColor(getActivity()));
        cancelButton.setTextColor(AppUtils.getCurrentPrimaryColor(getActivity()));

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null && isStartDate != null) {
                    if(isStartDate) {
                        listener.onDateChanged(datePicker);
                    } else {
                        listener.onDateSet(datePicker);
                    }
                }
                // Runs whether or not a callback fired.
                dismissIfDismissible();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dismissIfDismissible();
            }
        });

        // The minimum is the current moment, so today is the earliest day that can be selected.
        datePicker.setMinDate(Calendar.getInstance().getTimeInMillis());
        return datepickerView;
    }

    public void setListener(PickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Turned off before super.onCreate, because BaseDialogFragment reads the flag there; as a
        // result the base dialog theme is not applied to this dialog.
        setApplyTheme(false);
        super.onCreate(savedInstanceState);
    }

    public void setStartDate(Boolean isStartDate) {
        this.isStartDate = isStartDate;
    }
}
