/*
 * Uploads a file picked by content Uri in two stages. The first uploadFile reads the file on an
 * I/O thread: its name, a local path if one exists or else its bytes, and for images the pixel
 * size. It wraps these in a FileAttachment. Back on the main thread it passes the attachment to
 * the second uploadFile, which builds a multipart form, posts it through a Retrofit API and sends
 * the server's reply to its own callback. Both subscriptions go into BaseService's disposables()
 * so they can be disposed together.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.e.FileAttachment;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.e.PublicUrlItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.FileUtils;

import io.reactivex.Observable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

public class FileUploadService extends BaseService implements br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService {

    /**
     * These are the upload-type form values: the first is sent when the attachment's getEnabled is
     * true, the second otherwise.
     */
    private static String imageType = "IMAGEM";
    private static String fileType = "ARQUIVO";

    private final retrofit2.Retrofit apiProvider;

    public FileUploadService(retrofit2.Retrofit apiProvider) {
        this.apiProvider = apiProvider;
    }

    private FileAttachment buildFileModel(Uri filePath, String fileUrl, Boolean imageFile,
                                          byte[] data, String fileName, int imageHeight, int imageWidth) {
        File file = TextUtils.isEmpty(fileUrl) ? null : new File(fileUrl);
        okhttp3.MediaType mediaType = okhttp3.MediaType.parse("image/*");

        return new FileAttachment(file, data, filePath, imageFile, fileName,
                imageHeight, imageWidth, mediaType);
    }

    @Override
    public void uploadFile(final Context context, final Uri uri, Boolean image,
                           final Callback<String> pathCallback,
                           final Callback<PublicUrlItem> directCallback) {

        io.reactivex.disposables.Disposable disposable;

        disposable = Observable.fromCallable(new Callable<FileAttachment>() {
            @Override
            public FileAttachment call() throws Exception {
                FileData data = FileUtils.getFileData(context, uri);
                String fileUrl = FileUtils.getFilePath(context, uri);

                // Height and width stay 0 unless the file is an image and its bounds could be
                // decoded.
                Integer imageHeight = 0;
                Integer imageWidth = 0;
                byte[] content = null;

                InputStream inputStream = null;
                // With no readable path, the content is read through the Uri into memory; with a
                // path, both stream and bytes stay null and the file is read from disk later.
                if (TextUtils.isEmpty(fileUrl)) {
                    inputStream = FileUtils.openUriStream(context, uri);
                    content = FileUtils.readStreamToBytes(inputStream);
                }
                if (image) {
                    // The stream has already been drained into content, so decoding gets a fresh
                    // ByteArrayInputStream over the bytes; for a path-backed file the path is used
                    // and the stream argument is null.
                    BitmapFactory.Options options = FileUtils.decodeImageBounds(fileUrl,
                            content != null ? new ByteArrayInputStream(content) : inputStream);
                    if (options != null) {
                        imageHeight = options.outHeight;
                        imageWidth = options.outWidth;
                    }
                }
                return buildFileModel(uri, fileUrl, image, content, data.getName(), imageHeight, imageWidth);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<FileAttachment>() {

                    @Override
                    public void onSuccess(FileAttachment attachment) {
                        if (attachment == null) {
                            pathCallback.onError(new Exception());
                            return;
                        }
                        // pathCallback succeeds with null as soon as the upload has started,
                        // without waiting for the server; the upload's outcome goes only to
                        // directCallback.
                        uploadFile(attachment, directCallback);
                        pathCallback.onSuccess(null);

                    }

                    @Override
                    public void onError(Throwable e) {
                        pathCallback.onError(new Exception(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposables().add(disposable);
    }

    /**
     * Posts an already built attachment. Bytes take precedence over the file as the request body,
     * and the value from getCallback is used as the body's media type.
     */
    public void uploadFile(final FileAttachment attachment, final Callback<PublicUrlItem> callback) {

        okhttp3.RequestBody bodyContent = null;
        if (attachment.getBytes() != null) {
            bodyContent = okhttp3.RequestBody.create(attachment.getCallback(), attachment.getBytes());
        } else {
            bodyContent = okhttp3.RequestBody.create(attachment.getCallback(), attachment.getFile());
        }

        // The file part goes under the form name "file_name" with the attachment label as its
        // filename; the label is also sent again as a separate form field.
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("file_name", attachment.getLabel(), bodyContent);

        okhttp3.RequestBody formType = okhttp3.RequestBody.create(
                okhttp3.MultipartBody.FORM, attachment.getEnabled() ? imageType : fileType);
        okhttp3.RequestBody nameOfFile = okhttp3.RequestBody.create(
                okhttp3.MultipartBody.FORM, attachment.getLabel());
        okhttp3.RequestBody formOrder = null;
        okhttp3.RequestBody formPriority = null;

        // Order and priority fields are built only in the getEnabled case, which posts through
        // postFileWithSize; otherwise they stay null and postFile is called with three parts.
        if (attachment.getEnabled()) {
            formOrder = okhttp3.RequestBody.create(
                    okhttp3.MultipartBody.FORM, String.valueOf(attachment.getOrder()));
            formPriority = okhttp3.RequestBody.create(
                    okhttp3.MultipartBody.FORM, String.valueOf(attachment.getPriority()));
        }

        FileUploadApi api = this.apiProvider.create(FileUploadApi.class);
        io.reactivex.disposables.Disposable disposable;

        disposable = (attachment.getEnabled() ?
                api.postFileWithSize(part, nameOfFile, formType, formPriority, formOrder) :
                api.postFile(part, nameOfFile, formType))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<PublicUrlItem>() {
                    @Override
                    public void onSuccess(PublicUrlItem publicUrlItem) {
                        // If the stream completes without an item, the empty onComplete runs and
                        // callback hears nothing.
                        notifyResult(publicUrlItem, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposables().add(disposable);
    }
}
