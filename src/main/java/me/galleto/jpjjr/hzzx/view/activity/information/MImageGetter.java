/*
 * Hands Html a placeholder drawable for each image source at once and fills it in later, when
 * Glide delivers the bitmap. The drawable returned and the one updated in the callback are the
 * same object, so setting the text view's text again makes the image appear at its new bounds.
 */
package me.galleto.jpjjr.hzzx.view.activity.information;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Loads the images of article HTML with Glide. Each image starts empty and is put in, scaled to the
 * text view's width when wider, once it has loaded; the text is then laid out again.
 */
public class MImageGetter implements Html.ImageGetter {

    private TextView container;
    private Context context;

    public MImageGetter(TextView text, Context context) {
        this.container = text;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                // Before the view is laid out its width is 0, so maxWidth is not positive and the
                // image keeps its own size.
                int maxWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Keeps the aspect ratio: a 1200 by 800 bitmap in a 600-wide area becomes 600
                    // by 400, as 800 * 600 / 1200 = 400.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), resource));
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                // Setting the same text again makes the view lay out and draw its spans afresh,
                // now with the filled drawable.
                container.setText(container.getText());
            }
        });
        return drawable;
    }
}
