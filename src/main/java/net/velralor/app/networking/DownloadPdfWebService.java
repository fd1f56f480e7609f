/*
 * Retrofit call that fetches a file from a full URL given at call time, sending the caller's
 * authorization, language and content-type headers. @Streaming leaves the body unbuffered, so the
 * caller reads it as a stream and must close it.
 */
package net.velralor.app.networking;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadPdfWebService {
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(
            @Header("Authorization") String authToken,
            @Header("Accept-Language") String language,
            @Header("Content-Type") String contentType,
            @Url String fileUrl
    );
}
