/*
 * Screen that lists a class's students, reading the class id from the "ID_CLASS" extra. It adds a
 * ProgressDialogFragment on create and again on every resume where the inherited adapter is
 * missing or empty. On pause it calls refresh on the student service when one is set.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages.selectRecipients;

import android.os.Bundle;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ClassStudentsService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.SimpleChooseStudentsActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base.ProgressDialogFragment;

public class StudentsActivity extends SimpleChooseStudentsActivity {
    private ClassStudentsService studentService;
    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Empty string when the intent or its extras are absent; getString can still yield null if
        // the key itself is missing.
        classId = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getString("ID_CLASS") : "";

        showStudentList();
    }

    @Override
    public void onPause() {
        if (studentService != null) {
            studentService.refresh();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when nothing has been shown yet, so returning to a filled list keeps it as
        // is.
        if (adapter == null || adapter.getItemCount() == 0) {
            showStudentList();
        }
    }

    public void showStudentList() {
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        addFragment(progressDialogFragment);
    }
}
