// Stand-in for Fresco's SimpleDraweeView (Fresco's native code cannot load here): an ImageView that
// shows "res:///<id>" URIs as resources and other local URIs the framework's way; a network image
// is not fetched, so the view keeps what it shows.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if ("res".equals(scheme)) {
            setImageResource(Integer.parseInt(uri.getLastPathSegment()));
        } else if (!"http".equals(scheme) && !"https".equals(scheme)) {
            super.setImageURI(uri);
        }
    }
}
