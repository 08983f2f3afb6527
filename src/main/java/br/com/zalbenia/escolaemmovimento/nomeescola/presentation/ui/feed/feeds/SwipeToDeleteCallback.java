package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Classe responsável por realizar o swipe da view
 */
public class SwipeToDeleteCallback extends androidx.recyclerview.widget.g_2.d_2 {

  private SwipeActions swipeActions;

  /**
   * Construtor padrão.
   *
   * @param dragDirs  flags de direção do arraste
   * @param swipeDirs flags de direção do swipe
   */
  public SwipeToDeleteCallback(int dragDirs, int swipeDirs, SwipeActions swipeActions) {
    super(dragDirs, swipeDirs);
    this.swipeActions = swipeActions;
  }

  /**
   * Implementação do método de desenho.
   */
  @Override
  public void a(Canvas c, RecyclerView recyclerView, RecyclerView.x viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    FeedAdapter.FeedHolder cardHolder = (FeedAdapter.FeedHolder) viewHolder;
    final RelativeLayout foregroundView = cardHolder.viewForeground;

    if (dX > 0) {
      cardHolder.viewBackgroundLeft.setVisibility(View.VISIBLE);
      cardHolder.viewBackgroundRight.setVisibility(View.GONE);
    } else if (dX < 0) {
      cardHolder.viewBackgroundLeft.setVisibility(View.GONE);
      cardHolder.viewBackgroundRight.setVisibility(View.VISIBLE);
    }

    a().a(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
  }

  /**
   * Implementação do método de swipe.
   */
  @Override
  public void a(RecyclerView.x viewHolder, int swipeDir) {
    swipeActions.onItemSwiped(viewHolder, swipeDir, viewHolder.e());
  }

  @Override
  public int e(RecyclerView recyclerView, RecyclerView.x viewHolder) {
    return swipeActions.getSwipeDirection(recyclerView, viewHolder);
  }

  @Override
  public int d(int actionState, int prevState) {
    return super.d(actionState, prevState);
  }

  @Override
  public void d(RecyclerView recyclerView, RecyclerView.x viewHolder) {
    final RelativeLayout foregroundView = ((FeedAdapter.FeedHolder) viewHolder).viewForeground;
    a().a(foregroundView);
  }

  @Override
  public void b(Canvas c, RecyclerView recyclerView, RecyclerView.x viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    final RelativeLayout foregroundView = ((FeedAdapter.FeedHolder) viewHolder).viewForeground;
    a().b(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
  }

  @Override
  public void b(RecyclerView.x viewHolder, int actionState) {
    if (viewHolder != null) {
      final RelativeLayout foregroundView = ((FeedAdapter.FeedHolder) viewHolder).viewForeground;
      a().b(foregroundView);
    }
  }

  @Override
  public boolean b(RecyclerView recyclerView, RecyclerView.x viewHolder, RecyclerView.x target) {
    return true;
  }

  public interface SwipeActions {

    int getSwipeDirection(RecyclerView recyclerView, RecyclerView.x viewHolder);

    void onItemSwiped(RecyclerView.x viewHolder,
                      int direction,
                      int position);

  }
}
