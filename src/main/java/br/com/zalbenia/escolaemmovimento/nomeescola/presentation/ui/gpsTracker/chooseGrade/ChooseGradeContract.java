package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.chooseGrade;

/**
 * Callback that hands the chosen grade name back to the screen that opened the picker.
 */
public interface ChooseGradeContract {
  interface GradeSelectionListener{
    void onGradeSelected(String gradeSelected);
  }
}
