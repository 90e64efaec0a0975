/*
 * Follows the BaseActivity steps: initView wires the open button, initData copies the extra into
 * fields, and onClick reads those fields to build the map link. initData must have run before any
 * tap, or the link holds "null" values.
 */
package me.galleto.jpjjr.hzzx.view.activity.map;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

/**
 * The abroad build's map: shows the place given in the "mapParam" extra (a JSON object with
 * title, address, latitude and longitude) and opens it in the device's map app with a geo: link.
 */
public class GoogleMapActivity extends BaseActivity {
    private Object latitude, longitude;
    private String address;

    @Override
    public int getLayout() {
        return R.layout.activity_google_map;
    }

    @Override
    public void initView() {
        findViewById(R.id.google_map_open).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The extra must be present; a missing one leaves mapParam null and the next line throws.
        Map<String, Object> mapParam = (Map<String, Object>) getIntent().getSerializableExtra("mapParam");
        latitude = mapParam.get("latitude");
        longitude = mapParam.get("longitude");
        // String.valueOf turns a missing address into the text "null" instead of failing.
        address = String.valueOf(mapParam.get("address"));
        ((TextView) findViewById(R.id.google_map_title)).setText(String.valueOf(mapParam.get("title")));
        ((TextView) findViewById(R.id.google_map_address)).setText(address);
        ((TextView) findViewById(R.id.google_map_position)).setText(latitude + ", " + longitude);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.google_map_open) {
            // With latitude 22.5, longitude 114.1 and address "A B", this gives
            // geo:22.5,114.1?q=22.5,114.1(A%20B).
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude
                    + "?q=" + latitude + "," + longitude + "(" + Uri.encode(address) + ")"));
            // Without an app that handles geo links the tap does nothing, rather than throwing.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }
}
