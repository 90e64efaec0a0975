package me.galleto.jpjjr.hzzx.h5;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/** Keeps every URL a web view is given (Robolectric's shadow keeps only the last, often a script). */
@Implements(WebView.class)
public class LoadedPages extends ShadowWebView {
    private final List<String> urls = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
        urls.add(url);
        super.loadUrl(url);
    }

    static List<String> of(WebView web) {
        return ((LoadedPages) Shadow.extract(web)).urls;
    }
}
