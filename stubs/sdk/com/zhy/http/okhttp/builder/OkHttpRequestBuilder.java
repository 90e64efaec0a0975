// Stand-in for okhttputils' request builders: the URL and the parameters, sent as the query of a GET
// or as the form of a POST.
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public class OkHttpRequestBuilder {

    private final boolean post;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String url;

    public OkHttpRequestBuilder(boolean post) {
        this.post = post;
    }

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpRequestBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestCall build() {
        Request.Builder request = new Request.Builder();
        if (post) {
            FormEncodingBuilder form = new FormEncodingBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            request.url(url).post(form.build());
        } else {
            HttpUrl.Builder query = HttpUrl.parse(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            request.url(query.build());
        }
        return new RequestCall(request.build());
    }
}
