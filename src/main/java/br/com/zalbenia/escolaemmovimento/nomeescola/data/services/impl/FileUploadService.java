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

import io.b.h_2;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

public class FileUploadService extends BaseService implements br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService {

    private static String imageType = "IMAGEM";
    private static String fileType = "ARQUIVO";

    private final f.n apiProvider;

    public FileUploadService(f.n apiProvider) {
        this.apiProvider = apiProvider;
    }

    private FileAttachment buildFileModel(Uri filePath, String fileUrl, Boolean imageFile,
                                          byte[] data, String fileName, int imageHeight, int imageWidth) {
        File file = TextUtils.isEmpty(fileUrl) ? null : new File(fileUrl);
        c.v mediaType = c.v.a("image/*");

        return new FileAttachment(file, data, filePath, imageFile, fileName,
                imageHeight, imageWidth, mediaType);
    }

    @Override
    public void uploadFile(final Context context, final Uri uri, Boolean image,
                           final Callback<String> pathCallback,
                           final Callback<PublicUrlItem> directCallback) {

        io.b.b.b_2 disposable;

        disposable = h_2.a(new Callable<FileAttachment>() {
            @Override
            public FileAttachment call() throws Exception {
                FileData data = FileUtils.getFileData(context, uri);
                String fileUrl = FileUtils.getFilePath(context, uri);

                Integer imageHeight = 0;
                Integer imageWidth = 0;
                byte[] content = null;

                InputStream inputStream = null;
                if (TextUtils.isEmpty(fileUrl)) {
                    inputStream = FileUtils.openUriStream(context, uri);
                    content = FileUtils.readStreamToBytes(inputStream);
                }
                if (image) {
                    BitmapFactory.Options options = FileUtils.decodeImageBounds(fileUrl, inputStream);
                    if (options != null) {
                        imageHeight = options.outHeight;
                        imageWidth = options.outWidth;
                    }
                }
                return buildFileModel(uri, fileUrl, image, content, data.getName(), imageHeight, imageWidth);
            }
        }).b(io.b.h.a_2.b())
                .a(io.b.a.b.a_2.a())
                .f()
                .c(new io.b.f.a_2<FileAttachment>() {

                    @Override
                    public void a(FileAttachment attachment) {
                        if (attachment == null) {
                            pathCallback.onError(new Exception());
                            return;
                        }
                        uploadFile(attachment, directCallback);
                        pathCallback.onSuccess(null);

                    }

                    @Override
                    public void a(Throwable e) {
                        pathCallback.onError(new Exception(e));
                    }

                    @Override
                    public void b_() {

                    }
                });

        disposables().a(disposable);
    }

    public void uploadFile(final FileAttachment attachment, final Callback<PublicUrlItem> callback) {

        c.ab bodyContent = null;
        if (attachment.getBytes() != null) {
            bodyContent = c.ab.a(attachment.getCallback(), attachment.getBytes());
        } else {
            bodyContent = c.ab.a(attachment.getCallback(), attachment.getFile());
        }

        c.w.b_2 part = c.w.b_2.a("file_name", attachment.getLabel(), bodyContent);

        c.ab formType = c.ab.a(
                c.w.e, attachment.getEnabled() ? imageType : fileType);
        c.ab nameOfFile = c.ab.a(
                c.w.e, attachment.getLabel());
        c.ab formOrder = null;
        c.ab formPriority = null;

        if (attachment.getEnabled()) {
            formOrder = c.ab.a(
                    c.w.e, String.valueOf(attachment.getOrder()));
            formPriority = c.ab.a(
                    c.w.e, String.valueOf(attachment.getPriority()));
        }

        FileUploadApi api = this.apiProvider.a(FileUploadApi.class);
        io.b.b.b_2 disposable;

        disposable = (attachment.getEnabled() ?
                api.postFileWithSize(part, nameOfFile, formType, formPriority, formOrder) :
                api.postFile(part, nameOfFile, formType))
                .b(io.b.h.a_2.c())
                .a(io.b.a.b.a_2.a())
                .f()
                .c(new io.b.f.a_2<PublicUrlItem>() {
                    @Override
                    public void a(PublicUrlItem publicUrlItem) {
                        notifyResult(publicUrlItem, callback);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void b_() {

                    }
                });

        disposables().a(disposable);
    }
}
