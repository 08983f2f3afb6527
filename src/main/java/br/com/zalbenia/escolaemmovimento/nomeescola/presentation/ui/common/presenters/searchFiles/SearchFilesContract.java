package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

public interface SearchFilesContract {

    interface FileSearchListener {
        void onFileSelected(FileData fileData);

        void startIntent(Intent intent, int requestCode);

        void startCrop(Uri uri, int requestCode);

        void showErrorDialog(Exception e);
    }

    interface FileSearchPresenter extends MvpPresenter<FileSearchListener> {
        void setEnabled(boolean cropEnabled);

        void setMultipleSelection(Boolean multipleSelection);

        void openCamera(Context context);

        void openGallery();

        void openFileChooser();

        void onActivityResult(Context context, int requestCode, int resultCode, Intent data);

        default void setListener(FileSearchListener listener) {
            attachView(listener);
        }

        default void setSearchable(boolean cropEnabled) {
            setEnabled(cropEnabled);
        }

        default void setRequestPending(boolean cropEnabled) {
            setEnabled(cropEnabled);
        }

        default void setStoragePermission(boolean cropEnabled) {
            setEnabled(cropEnabled);
        }

        default void startFileSearch() {
            openCamera(null);
        }

        default void stopFileSearch() {
            openGallery();
        }

        default void openFile() {
            openFileChooser();
        }

        default void openFileChooser(Context context) {
            openFileChooser();
        }

        default void openSearch(Context context) {
            openGallery();
        }

        default void handleActivityResult(Context context, int requestCode, int resultCode, Intent data) {
            onActivityResult(context, requestCode, resultCode, data);
        }
    }
}
