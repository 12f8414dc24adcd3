/*
 * Stand-in for the Fetch download manager (com.tonyodev.fetch), which no registry here serves. It
 * holds only the members the app calls. Requests are held for the whole process, as the library's
 * service holds them, and each is downloaded for real with OkHttp off the main thread; the listeners
 * of the instance that enqueued it hear how it ended on the main thread.
 */
package com.tonyodev.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch.listener.FetchListener;
import com.tonyodev.fetch.request.Request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okio.Okio;
import okio.Sink;

public final class Fetch {

    public static final int STATUS_DONE = 903;
    public static final int STATUS_ERROR = 904;

    /** Given for a failure with no HTTP status. */
    private static final int ERROR_UNKNOWN = -101;

    private static final OkHttpClient client = new OkHttpClient();
    private static final Map<Long, Call> requests = new LinkedHashMap<>();
    private static long nextId = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new ArrayList<>();

    private Fetch() {
    }

    /**
     * The context is ignored here, whereas the library uses it to reach its download service.
     */
    public static Fetch newInstance(Context context) {
        return new Fetch();
    }

    public void addFetchListener(FetchListener listener) {
        listeners.add(listener);
    }

    public long enqueue(final Request request) {
        final Call call = client.newCall(new okhttp3.Request.Builder().url(request.getUrl()).build());
        final long id;
        synchronized (requests) {
            id = nextId++;
            requests.put(id, call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(id, call, STATUS_ERROR, 0, ERROR_UNKNOWN);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        report(id, call, STATUS_ERROR, 0, response.code());
                        return;
                    }
                    long size;
                    try (Sink file = Okio.sink(new File(request.getFilePath()))) {
                        size = response.body().source().readAll(file);
                    }
                    report(id, call, STATUS_DONE, size, 0);
                } finally {
                    response.close();
                }
            }
        });
        return id;
    }

    /** Stops every request held, running or not, and forgets them all. */
    public void removeAll() {
        synchronized (requests) {
            for (Call call : requests.values()) {
                call.cancel();
            }
            requests.clear();
        }
    }

    private void report(final long id, final Call call, final int status, final long bytes, final int error) {
        synchronized (requests) {
            // A removed request tells nothing more.
            if (requests.get(id) != call) {
                return;
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (FetchListener listener : listeners) {
                    // The stub reports only the end, with progress 100 or 0 and the downloaded
                    // byte count given as the file size; the library also sends updates while a
                    // download is queued and running.
                    listener.onUpdate(id, status, status == STATUS_DONE ? 100 : 0, bytes, bytes, error);
                }
            }
        });
    }
}
