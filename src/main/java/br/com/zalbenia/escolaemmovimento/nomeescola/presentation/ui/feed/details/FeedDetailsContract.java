/*
 * Declares the presenter and view pair for the feed details screen, with the presenter bound to
 * its view through MvpPresenter. The presenter serves the list by position, reloads and refreshes,
 * opens links and files, and releases resources. The view shows loading, content, empty and error
 * states and offers dialogs, menus and file actions.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import android.view.View;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;

public interface FeedDetailsContract {

  /**
   * A view attaches through the MvpPresenter contract. release belongs to this interface as an
   * extra step.
   */
  interface FeedDetailsPresenter extends MvpPresenter<FeedDetailsView> {

    /**
     * getItem returns Object, so the caller must check the entry's type. getItemId returns a boxed
     * Integer rather than an int.
     */
    Object getItem(int pos);

    Integer getItemId(int pos);

    void reload();

    void clear();

    FeedEntry toFeedEntry(Event event);

    void openLink(String link);

    void onItemClick(View view, int id, int pos);

    void onRefresh();

    Integer getCurrentPosition();

    int getTotal();

    int getCount();

    void openFile(String s);

    boolean isLoading();

    void release();

  }

  /**
   * Extends the general feed view, so an implementation must also provide every
   * FeedContract.FeedPresenterView method.
   */
  interface FeedDetailsView extends FeedContract.FeedPresenterView  {

    void showInteractionMessage(String message, Boolean menuInteraction);

    void scrollTo(int position);

    void showMessage(String message, boolean menuInteraction);

    void onFileSelected(FileDescriptor file);

    void showWarning(Exception ex);

    void showEvent(Event event);

    void setLoading(boolean isLoading);

    void showFile(FileDescriptor file);

    void shareFile(FileDescriptor file);

    void saveFile(FileDescriptor file);

    void showLoading();

    void showContent();

    void showEmpty();

    void hideProgress();

    void showLoadError(Exception exception);

    void showAlertDialog();

    void showAnswerDialog();

    void showOptionsDialog();

    void showError2(Exception ex2);

    void showToast(String tryAgain);

    /**
     * items supplies the menu entries and anchor the view to place the menu next to. The meaning
     * of type is left to the implementation.
     */
    void showMenu(String[] items, int type, View anchor);

    /**
     * Redeclares the inherited showError method with the same signature.
     */
    @Override
    void showError(Exception e);
  }

}
