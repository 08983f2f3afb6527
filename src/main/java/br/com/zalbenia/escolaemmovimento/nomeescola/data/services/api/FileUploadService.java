/*
 * Declares file upload. uploadFile takes a content Uri, a photo flag and two callbacks, one typed
 * String and one typed PublicUrlItem. The nested Retrofit interface has two multipart POSTs to the
 * same path; the second adds height and width parts, so image dimensions can travel with the file.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import android.content.Context;
import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.e.PublicUrlItem;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Observable;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileUploadService extends BaseService {

    /**
     * fileCallback has the PublicUrlItem type that both upload endpoints emit, while the other
     * callback carries a plain String.
     */
    void uploadFile(Context context, Uri uri, Boolean isPhoto, Callback<String> callback, Callback<PublicUrlItem> fileCallback);

    interface FileUploadApi {

        @POST("/api/arquivo/upload")
        @Multipart
        @Headers({"HEADER_CONNECT_TIMEOUT:120", "HEADER_READ_TIMEOUT:120", "HEADER_WRITE_TIMEOUT:120"})
        Observable<PublicUrlItem> postFile(@Part MultipartBody.Part file, @Part("file") RequestBody filePostPart,
                                    @Part("file_tipo") RequestBody type);

        @POST("/api/arquivo/upload")
        @Multipart
        @Headers({"HEADER_CONNECT_TIMEOUT:120", "HEADER_READ_TIMEOUT:120", "HEADER_WRITE_TIMEOUT:120"})
        Observable<PublicUrlItem> postFileWithSize(@Part MultipartBody.Part file, @Part("file") RequestBody filePostPart,
                                            @Part("file_tipo") RequestBody type,
                                            @Part("file_h") RequestBody height,
                                            @Part("file_w") RequestBody width);
    }
}
