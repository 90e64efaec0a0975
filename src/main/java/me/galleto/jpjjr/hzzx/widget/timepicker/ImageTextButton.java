/*
 * A Button that draws a bitmap icon centred at its top and then its normal text moved downwards.
 * The icon comes from an "icon" resource attribute in a custom XML namespace, and setIcon can
 * replace it at runtime.
 */
package me.galleto.jpjjr.hzzx.widget.timepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

import me.galleto.jpjjr.hzzx.R;

public class ImageTextButton extends Button {
    private final String namespace = "http://www.javaeye.com/custom";
    private int resourceId = 0;
    private Bitmap bitmap;

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setClickable(true);


        // Falls back to the launcher mipmap when the layout does not set the attribute.
        resourceId = attrs.getAttributeResourceValue(namespace, "icon",
                R.mipmap.c_icon_launcher);
        bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        setTextSize(12);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the icon horizontally: a 100 px wide button with a 40 px bitmap gives dx = 30.
        int dx = (getMeasuredWidth() - bitmap.getWidth()) >> 1;
        int dy = 0;
        canvas.drawBitmap(bitmap, dx, dy, null);

        // Shifts the text by half the height minus the text size: height 80 and text size 30 px
        // move it down 10 px.
        canvas.translate(0, (getMeasuredHeight() >> 1) - (int) getTextSize());
        super.onDraw(canvas);
    }

    public void setIcon(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Forces a redraw so onDraw paints the new bitmap.
        invalidate();
    }

    public void setIcon(int resourceId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        invalidate();
    }
}
