/*
 * Reserves a gap under each RecyclerView item and fills it with the drawable, spanning the list's
 * width inside its left and right padding. Both steps use the same height, so the divider fills
 * the gap exactly. The drawable must not be null, because both steps read it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.decorations;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable drawable;

    public DividerDecoration(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, getHeight(parent));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int height = getHeight(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The divider starts below the child's bottom margin, where the reserved gap begins.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            drawable.setBounds(left, top, right, top + height);
            drawable.draw(canvas);
        }
    }

    private int getHeight(RecyclerView parent) {
        // The height is at least one density-independent pixel. A drawable without an intrinsic
        // height reports -1, so on a screen with density 2.0 the divider is 2 px tall.
        return Math.max(drawable.getIntrinsicHeight(), Math.round(parent.getResources().getDisplayMetrics().density));
    }
}
