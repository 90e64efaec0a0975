/*
 * Lets the user pick a store of one firm from a letter-indexed, searchable list and returns it to
 * the caller. The firm id comes from the "firmId" extra and is sent with the search text to the
 * presenter, which feeds its results back through refreshAdapter. The side bar moves the list to
 * the position the adapter gives for a touched letter. A tap returns the StoreBean under
 * "storeBean" with RESULT_OK and finishes the activity.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.BrokerDoorAdapter;
import me.galleto.jpjjr.hzzx.bean.StoreBean;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.user.BrokerDoorPresenter;
import me.galleto.jpjjr.hzzx.view.activity.BaseListActivity;
import me.galleto.jpjjr.hzzx.widget.MySideBar;

public class BrokerDoorActivity extends BaseListActivity {
    @BindView(R.id.myview)
    MySideBar sideBar;
    @BindView(R.id.big_letter)
    TextView bigLet;
    BrokerDoorPresenter presenter;
    StoreBean storeBean ;
    /**
     * Set from the starting intent in initView and stays 0 when the extra is absent.
     */
    private long firmId;
    @Override
    protected void initPresenter(){
        presenter = PresenterFactory.createPresenter(BrokerDoorPresenter.class);
        presenter.setListView(this);
        // The first load uses an empty search text; change later sends the typed text with the
        // same firmId.
        presenter.getCompanyDoor(firmId,"");
    }

    @Override public int getLayout() {
        return R.layout.activity_broker_door;
    }

    @Override public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.broker_door_title));
    }

    @Override public void initView() {
        adapter = new BrokerDoorAdapter(mContext);
        super.initView();
        Intent intent = getIntent();
        // Without an intent, firmId keeps its current value.
        if(intent!=null){
            firmId = intent.getLongExtra("firmId",0);
        }
        sideBar.setOnTouchingLetterChangedListener(onTouchingLetterChangedListener);
    }

    @Override
    protected void itemClick(AdapterView<?> parent, View view, int position, long id) {
        if(adapter==null||adapter.getCount()<position) return;
        // The tapped item is kept in storeBean as well as placed in the result intent.
        storeBean = (StoreBean) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("storeBean",storeBean);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override public void refreshAdapter(List list) {
        // A null result and an empty one are both handed to the adapter as null.
        if(list==null||list.size()==0){
            adapter.refreshItems(null);
            return;
        }
        adapter.refreshItems(list);
    }

    MySideBar.OnTouchingLetterChangedListener onTouchingLetterChangedListener = new MySideBar.OnTouchingLetterChangedListener() {
        @Override public void onTouchingLetterChanged(String s) {
            bigLet.setText(""+s.toUpperCase().charAt(0));
            bigLet.setVisibility(View.VISIBLE);
            // The position is looked up by the lower-case first character; for example touching
            // "C" searches for 'c', and -1 leaves the list unmoved.
            int position  = ((BrokerDoorAdapter)adapter).getPositionForSection(s.toLowerCase().charAt(0));
            if (position != -1) {
                mainList.setSelection(position);
            }
        }

        @Override public void onTouchingOutChanged() {
            bigLet.setVisibility(View.GONE);
        }
    };
    @OnTextChanged(R.id.broker_store)
    void change(Editable editable){
        // Each text change reloads for the same firmId with the full current text.
        presenter.getCompanyDoor(firmId,editable.toString());
    }
}
