/*
 * Binds NewPermissionDocumentFragment's views: the constructor finds the document EditText and the
 * search button in the inflated view, and unbind releases them.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.document;

import android.view.View;
import android.widget.EditText;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class NewPermissionDocumentFragment_ViewBinding implements Unbinder {
  private NewPermissionDocumentFragment target;

  private View searchButton;

  public NewPermissionDocumentFragment_ViewBinding(final NewPermissionDocumentFragment target, View source) {  
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing from the layout, so the layout must contain
    // both views.
    target.mDocument = Utils.findRequiredViewAsType(source, R.id.permission_document_et_document, "field 'mDocument'", EditText.class);
    view = Utils.findRequiredView(source, R.id.permission_document_btn_search, "method 'OnClickBuscar'");
    searchButton = view;
    // Debouncing ignores clicks that follow one another too quickly, so a rapid double tap calls
    // OnClickBuscar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickBuscar(clickedView);
      }
    });
  }

  @Override
  public void unbind() {  
    NewPermissionDocumentFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocument = null;

    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
