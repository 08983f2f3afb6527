/*
 * Looks up the filter item's image and text views by id in the inflated row and stores them in the
 * matching FilterEntrancesAdapter.ViewHolder fields; unbind later nulls those fields and drops the
 * held target.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;

public class FilterEntrancesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FilterEntrancesAdapter.ViewHolder target;

    public FilterEntrancesAdapter$ViewHolder_ViewBinding(FilterEntrancesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.entrance_filter_image, "field 'mImageView'", ImageView.class);
        target.mTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.entrance_filter_text_view, "field 'mTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FilterEntrancesAdapter.ViewHolder target = this.target;
        // Each binding may be cleared once; a second unbind finds target already null and throws
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mTextView = null;
    }
}
