// Stand-in for the youth Banner 1.4 library's ImageLoader: the app's loader puts one image (a URL or
// a resource id) into a slide's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
