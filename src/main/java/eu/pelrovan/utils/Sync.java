/*
 * Talks to the playlist panel over OkHttp. listUrl builds the get.php address with the credentials
 * and fixed format parameters, and checkLogin sends that address as a blocking POST and reports
 * only the length of the response body.
 */
package eu.pelrovan.utils;

import android.util.Log;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Sync {

    /**
     * System property holding the panel's get.php address; without it the app's own panel is used.
     */
    public static final String PANEL = "eu.pelrovan.panel";

    // The login check and the playlist download ask the panel the same request.
    public static HttpUrl listUrl(String username, String password){
        // HttpUrl.parse returns null for text that is not an http or https URL, so the system
        // property must hold one.
        return HttpUrl.parse(System.getProperty(PANEL, "http://iptv.example:8080/get.php")).newBuilder()
                .addQueryParameter("username", username)
                .addQueryParameter("password", password)
                .addQueryParameter("type", "m3u_plus")
                .addQueryParameter("output", "mpegts")
                .build();
    }

    public static Long checkLogin(String username, String password){

        OkHttpClient client = new OkHttpClient();
        Log.d("RegUtil", "Got: "+username);

        final HttpUrl requestURL = listUrl(username, password);

        final RequestBody formBody = new FormBody.Builder()
                .add("username", username)
                .add("password", password)
                .add("type","m3u_plus")
                .add("output", "mpegts")
                .build();

        // The later post call replaces the empty body set by method, so the form fields are what
        // gets sent.
        final Request request = new Request.Builder()
                .url(requestURL)
                .header("User-Agent", "MivAPICall")
                .method("POST", RequestBody.create(null, new byte[0]))
                .post(formBody)
                .build();

        // Stays 1 when the call throws; on success it is the body length, which OkHttp gives as -1
        // when the server does not state one.
        Long respLen=1L;
        try {
            final Response response = client.newCall(request).execute();
            respLen = response.body().contentLength();
            response.close();
            Log.d("RegUtil", "Response : " + respLen);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return respLen;
    }

}
