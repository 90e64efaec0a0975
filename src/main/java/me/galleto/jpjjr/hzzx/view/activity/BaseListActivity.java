/*
 * Abstract list screen that connects an optional ListView to the adapter field and forwards its
 * item clicks to itemClick. This happens in initView after the parent builds its view cache, so it
 * runs only when onCreate has set the layout.
 */
package me.galleto.jpjjr.hzzx.view.activity;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;

public abstract class BaseListActivity extends BaseLoadingActivity {

    @Nullable
    @BindView(R.id.mainlist)
    protected ListView mainList;

    @Override
    public void initView() {
        super.initView();

        if (mainList != null) {
            // adapter must already be assigned, for example before a subclass calls
            // super.initView; otherwise the list gets whatever the field holds at this point.
            mainList.setAdapter(adapter);
            mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // The position is passed on unchanged.
                    itemClick(parent, view, position - 0, id);
                }
            });
        }
    }

    protected abstract void itemClick(AdapterView<?> parent, View view,
                                      int position, long id);



}
