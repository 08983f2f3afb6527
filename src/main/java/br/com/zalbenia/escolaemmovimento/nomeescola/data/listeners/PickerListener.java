/*
 * Receives changes to date and time pickers, both while a value changes and when it is set, and
 * passes the picker itself.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

import android.widget.DatePicker;
import android.widget.TimePicker;

public interface PickerListener {

    void onDateChanged(DatePicker datePicker);

    void onTimeChanged(TimePicker timePicker);

    void onDateSet(DatePicker datePicker);

    void onTimeSet(TimePicker timePicker);
}
