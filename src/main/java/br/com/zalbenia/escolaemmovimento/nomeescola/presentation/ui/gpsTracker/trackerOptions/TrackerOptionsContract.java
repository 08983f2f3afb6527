/*
 * Callbacks telling a host which of the first four tracker option rows, index 0 to 3, was tapped.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.trackerOptions;

public interface TrackerOptionsContract {

    interface OptionSelectionListener {
        void onFirstOptionSelected();

        void onSecondOptionSelected();

        void onThirdOptionSelected();
        
        void onFourthOptionSelected();
    }
}
