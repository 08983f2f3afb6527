/*
 * Drives swipe gestures on feed cards. While a card is dragged sideways, only its foreground layer
 * moves, and a left or right background is revealed according to the drag direction. Which
 * directions a card allows, and what happens once it is swiped out, are both delegated to the
 * SwipeActions given by the owner. Each drawing and clearing callback casts the holder to
 * FeedAdapter.FeedHolder, so this callback only works on a RecyclerView whose holders are of that
 * type.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Classe responsável por realizar o swipe da view
 */
public class SwipeToDeleteCallback extends androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback {

  /**
   * Receives the swipe decisions; it is not null-checked, so a null here throws on the first swipe
   * or direction query.
   */
  private SwipeActions swipeActions;

  /**
   * Construtor padrão.
   *
   * @param dragDirs  flags de direção do arraste
   * @param swipeDirs flags de direção do swipe
   */
  public SwipeToDeleteCallback(int dragDirs, int swipeDirs, SwipeActions swipeActions) {
    // Because getSwipeDirs is overridden below, allowed swipe directions come per item from
    // swipeActions rather than from swipeDirs.
    super(dragDirs, swipeDirs);
    this.swipeActions = swipeActions;
  }

  /**
   * Implementação do método de desenho.
   */
  @Override
  public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    FeedAdapter.FeedHolder cardHolder = (FeedAdapter.FeedHolder) viewHolder;
    final RelativeLayout foregroundView = cardHolder.viewForeground;

    // Positive dX is a drag to the right and shows the left background; negative shows the right
    // one; at exactly zero the previous visibility is kept.
    if (dX > 0) {
      cardHolder.viewBackgroundLeft.setVisibility(View.VISIBLE);
      cardHolder.viewBackgroundRight.setVisibility(View.GONE);
    } else if (dX < 0) {
      cardHolder.viewBackgroundLeft.setVisibility(View.GONE);
      cardHolder.viewBackgroundRight.setVisibility(View.VISIBLE);
    }

    // Translates only the foreground view, leaving the revealed background in place underneath it.
    getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
  }

  /**
   * Implementação do método de swipe.
   */
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
    // getAdapterPosition can be RecyclerView.NO_POSITION if the adapter changed since the last
    // layout; the value is passed on unchecked.
    swipeActions.onItemSwiped(viewHolder, swipeDir, viewHolder.getAdapterPosition());
  }

  @Override
  public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    return swipeActions.getSwipeDirection(recyclerView, viewHolder);
  }

  @Override
  public int convertToAbsoluteDirection(int actionState, int prevState) {
    return super.convertToAbsoluteDirection(actionState, prevState);
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    final RelativeLayout foregroundView = ((FeedAdapter.FeedHolder) viewHolder).viewForeground;
    getDefaultUIUtil().clearView(foregroundView);
  }

  @Override
  public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    final RelativeLayout foregroundView = ((FeedAdapter.FeedHolder) viewHolder).viewForeground;
    getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    if (viewHolder != null) {
      final RelativeLayout foregroundView = ((FeedAdapter.FeedHolder) viewHolder).viewForeground;
      getDefaultUIUtil().onSelected(foregroundView);
    }
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    // Reports any move as accepted without changing the adapter's data.
    return true;
  }

  public interface SwipeActions {

    int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder,
                      int direction,
                      int position);

  }
}
