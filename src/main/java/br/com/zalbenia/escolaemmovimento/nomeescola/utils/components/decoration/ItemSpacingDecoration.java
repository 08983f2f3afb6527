/*
 * Pads every item by half the spacing on each side, so neighbouring items end up about one spacing
 * apart.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This is integer division, so a spacing of 15 gives 7 per side and 14 between items.
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
