package me.galleto.jpjjr.hzzx.adapter;

import android.content.Context;

import java.util.List;

/**
 * The price grid of the personal needs screen: the same single-choice grid as HouseRecycleAdapter.
 */
public class RadioRecycleAdapter extends HouseRecycleAdapter {

    public RadioRecycleAdapter(Context context, List<String> datas) {
        super(context, datas);
    }
}
