/*
 * initData decodes the file in two passes, bounds first and then pixels with a power-of-two sample
 * size, and cuts the centre square into cropped. The head_text click in onClick writes cropped
 * out. If decoding fails, the activity closes before showing anything, so cropped stays null and
 * onClick does nothing.
 */
package me.galleto.jpjjr.hzzx.widget.imagecrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.navigation.Navigator;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

/**
 * Crops the image file in the "path" extra to its centre square and shows it; "确定" saves it as a
 * JPEG under Navigator.FILE_PIC_SCREENSHOT and returns RESULT_OK with the saved file's "path".
 */
public class CropImageActivity extends BaseActivity {
    /** Large photos are sampled down until their short side is under twice this. */
    private static final int MIN_SIDE = 640;

    private Bitmap cropped;

    @Override
    public int getLayout() {
        return R.layout.activity_crop_image;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // Routes the title tap to onClick, where it acts as the confirm action.
        head_text.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String path = getIntent().getStringExtra("path");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.min(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // The sample size doubles while the halved short side would still be at least MIN_SIDE.
        // For a 3000×4000 photo: 1500 ≥ 640 gives 2, 750 ≥ 640 gives 4, and 375 < 640 stops there,
        // so the decode is 750×1000.
        while (side / (options.inSampleSize * 2) >= MIN_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A missing or undecodable file shows a toast and closes the screen without a result.
        if (bitmap == null) {
            UIUtils.showToast(mContext, getString(R.string.choose_head_img_not_found));
            finish();
            return;
        }
        side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The offsets centre the square. For example, 750×1000 gives side 750 and a y offset of
        // 125.
        cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(cropped);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.head_text && cropped != null) {
            File dir = Navigator.FILE_PIC_SCREENSHOT;
            // The return value is ignored. If the directory still does not exist, the
            // FileOutputStream constructor throws an exception that the catch below handles.
            dir.mkdirs();
            // The millisecond timestamp keeps repeated crops from overwriting each other.
            File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                // The result is set only after the stream closes, so the caller gets the path of a
                // file that has been fully written.
                setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
            } catch (IOException e) {
                // On failure no result is set, so the caller receives the default RESULT_CANCELED.
                // finish below runs in both cases.
                LogUtil.e(e.toString());
            }
            finish();
        }
    }
}
