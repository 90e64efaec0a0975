/*
 * Static image helpers. When no context has been set, each load falls back to the image view's own
 * context.
 */
package me.galleto.jpjjr.hzzx.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads images with Glide for the context that getContext set last. */
public class GlideUtil {
    private static Context context;

    /**
     * Stores the context statically, so it stays referenced until another call replaces it.
     */
    public static void getContext(Context context) {
        GlideUtil.context = context;
    }

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(contextOf(imageView)).load(url).into(imageView);
    }

    public static void loadGif(int resId, ImageView imageView) {
        Glide.with(contextOf(imageView)).load(resId).asGif().into(imageView);
    }

    private static Context contextOf(ImageView imageView) {
        return context != null ? context : imageView.getContext();
    }
}
