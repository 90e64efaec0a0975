/*
 * Fills the news detail screen straight from the launching Intent's extras: three strings go into
 * text views and the image address goes to GlideUtil. Nothing is fetched or stored here, and the
 * back control in the header only finishes the activity.
 */
package me.galleto.jpjjr.hzzx.view.activity.decoration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.GlideUtil;

/**
 * One project news item opened from PropertyNewsActivity, with the extras "urlNewsImage", "title",
 * "createTime" and "contents". Like that list it is a plain Activity with its own header.
 */
public class PropertyNewsDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.activity_property_news_details);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.property_news_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.property_news_time)).setText(intent.getStringExtra("createTime"));
        ((TextView) findViewById(R.id.property_news_content)).setText(intent.getStringExtra("contents"));
        // The image is loaded through the shared GlideUtil helper into the layout's image view.
        GlideUtil.loadImage(intent.getStringExtra("urlNewsImage"),
                (ImageView) findViewById(R.id.property_news_image));

        findViewById(R.id.head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the screen closes.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }
}
