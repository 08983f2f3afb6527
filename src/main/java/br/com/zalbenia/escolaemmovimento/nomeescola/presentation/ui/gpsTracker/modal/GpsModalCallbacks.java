/*
 * Callback through which the GPS modal reports the chosen option's tag.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.modal;

public interface GpsModalCallbacks {
    interface OptionSelectListener {
        void onOptionSelected(final String optionTag);
    }
}
