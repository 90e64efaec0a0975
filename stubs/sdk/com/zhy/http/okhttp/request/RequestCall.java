// Stand-in for okhttputils' RequestCall: sends the request on okhttp's own thread. A reply with an
// HTTP error status, a failed connection or a failed parse goes to onError; otherwise
// parseNetworkResponse reads the reply there and its result goes to onResponse. onError and
// onResponse run on the main looper.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void execute(final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                deliverError(failed, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        response.body().close();
                        deliverError(request, new IOException("HTTP " + response.code()));
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    deliverError(request, e);
                }
            }

            private void deliverError(final Request failed, final Exception e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(failed, e);
                    }
                });
            }
        });
    }
}
