package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.FileUtils;

import javax.inject.Inject;

public class SearchFilesPresenterImpl implements SearchFilesContract.FileSearchPresenter {

    private static final int REQUEST_CAMERA = 9001;
    private static final int REQUEST_GALLERY = 9002;
    private static final int REQUEST_FILE = 9003;
    private static final int REQUEST_CROP = 9004;
    private static final int REQUEST_CHOOSER = 9005;

    private final FileUploadService uploadService;
    private SearchFilesContract.FileSearchListener listener;
    private boolean cropEnabled = true;
    private boolean multipleSelection = false;
    private Uri cameraUri;

    @Inject
    public SearchFilesPresenterImpl(FileUploadService uploadService) {
        this.uploadService = uploadService;
    }

    @Override
    public void attachView(SearchFilesContract.FileSearchListener view) {
        this.listener = view;
    }

    @Override
    public void detachView() {
        this.listener = null;
    }

    @Override
    public void setEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    @Override
    public void setMultipleSelection(Boolean multipleSelection) {
        this.multipleSelection = Boolean.TRUE.equals(multipleSelection);
    }

    @Override
    public void openCamera(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraUri = null;
        if (context != null) {
            try {
                cameraUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            } catch (Exception e) {
                cameraUri = null;
            }
        }
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        }
        startIntent(intent, REQUEST_CAMERA);
    }

    @Override
    public void openGallery() {
        startIntent(buildPickIntent("image/*"), REQUEST_GALLERY);
    }

    @Override
    public void openFileChooser() {
        startIntent(buildPickIntent("*/*"), REQUEST_FILE);
    }

    /** Any file; a chosen image goes through the crop screen when cropping is on (profile picture). */
    @Override
    public void openFileChooser(Context context) {
        startIntent(buildPickIntent("*/*"), REQUEST_CHOOSER);
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || listener == null || context == null) {
            if (requestCode == REQUEST_CAMERA && resultCode != Activity.RESULT_OK && cameraUri != null && context != null) {
                try {
                    context.getContentResolver().delete(cameraUri, null, null);
                } catch (Exception e) {
                    // entry already gone or not removable
                }
                cameraUri = null;
            }
            return;
        }

        try {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    onImageSelected(context, getCameraResult(context, data));
                    break;
                case REQUEST_GALLERY:
                    if (!deliverMultiple(context, data)) {
                        onImageSelected(context, data.getData());
                    }
                    break;
                case REQUEST_FILE:
                    if (!deliverMultiple(context, data)) {
                        deliver(context, data.getData());
                    }
                    break;
                case REQUEST_CHOOSER:
                    if (!deliverMultiple(context, data)) {
                        if (data.getData() != null && FileUtils.getFileData(context, data.getData()).isImage()) {
                            onImageSelected(context, data.getData());
                        } else {
                            deliver(context, data.getData());
                        }
                    }
                    break;
                case REQUEST_CROP:
                    deliver(context, data != null && data.getData() != null ? data.getData() : cameraUri);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            listener.showErrorDialog(e);
        }
    }

    private Intent buildPickIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multipleSelection);
        return intent;
    }

    private void startIntent(Intent intent, int requestCode) {
        if (listener != null) {
            listener.startIntent(intent, requestCode);
        }
    }

    private Uri getCameraResult(Context context, Intent data) {
        if (cameraUri != null) {
            return cameraUri;
        }
        if (data == null) {
            return null;
        }
        if (data.getData() != null) {
            return data.getData();
        }
        Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
        String url = bitmap == null ? null : MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
        return url == null ? null : Uri.parse(url);
    }

    private void onImageSelected(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        if (cropEnabled) {
            cameraUri = uri;
            listener.startCrop(uri, REQUEST_CROP);
        } else {
            deliver(context, uri);
        }
    }

    private boolean deliverMultiple(Context context, Intent data) {
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData == null) {
            return false;
        }
        for (int i = 0; i < clipData.getItemCount(); i++) {
            deliver(context, clipData.getItemAt(i).getUri());
        }
        return true;
    }

    private void deliver(Context context, Uri uri) {
        if (uri != null && listener != null) {
            listener.onFileSelected(FileUtils.getFileData(context, uri));
        }
    }
}
