/*
 * Lets list rows be swiped left or right but never dragged. The listener decides, for each adapter
 * position, whether a row may be swiped, and it is told the position once a swipe completes. While
 * a row moves, the background is painted over the uncovered strip, and the icon is centred
 * vertically near the edge the row moved away from.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.decorations;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeActionCallback extends ItemTouchHelper.SimpleCallback {

    private final ColorDrawable background;
    private Drawable icon;
    private final SwipeActionListener listener;

    public SwipeActionCallback(ColorDrawable background, Drawable icon, SwipeActionListener listener) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.background = background;
        this.icon = icon;
        this.listener = listener;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning zero swipe directions makes that row unswipeable.
        return listener.canSwipe(viewHolder.getAdapterPosition()) ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position can be RecyclerView.NO_POSITION if the adapter changed before the swipe
        // finished.
        listener.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View item = viewHolder.itemView;
        if (dX > 0) {
            // On a right swipe the strip runs from the left edge to left + dX, for example 0 to
            // 120 when dX is 120.
            background.setBounds(item.getLeft(), item.getTop(), item.getLeft() + (int) dX, item.getBottom());
        } else {
            // On a left swipe dX is negative, so the strip runs from right + dX to the right edge.
            background.setBounds(item.getRight() + (int) dX, item.getTop(), item.getRight(), item.getBottom());
        }
        background.draw(canvas);

        if (icon != null && dX != 0) {
            // The same inset is used from the top and from the side, so a 160 px row with a 48 px
            // icon gives an inset of 56.
            int margin = (item.getHeight() - icon.getIntrinsicHeight()) / 2;
            int top = item.getTop() + margin;
            int left = dX > 0 ? item.getLeft() + margin : item.getRight() - margin - icon.getIntrinsicWidth();
            icon.setBounds(left, top, left + icon.getIntrinsicWidth(), top + icon.getIntrinsicHeight());
            icon.draw(canvas);
        }
        // The base class moves the row itself by dX, which uncovers the strip painted above.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public abstract static class SwipeActionListener {

        public abstract boolean canSwipe(int position);

        public abstract void onSwiped(int position);
    }
}
