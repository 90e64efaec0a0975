/*
 * Shows a searchable, letter-indexed list of companies and hands the tapped one back to the
 * calling screen. The presenter loads the companies at start and again on every change in the
 * search box, and passes each result back through refreshAdapter into the adapter. A side bar of
 * letters scrolls the list to the position the adapter gives for the touched letter, while a large
 * label shows that letter. Tapping a row puts the CompanyBean in the result intent under
 * "companyBean" with RESULT_OK and closes the activity.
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
import me.galleto.jpjjr.hzzx.adapter.BrokerCompanyAdapter;
import me.galleto.jpjjr.hzzx.bean.CompanyBean;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.user.BrokerCompanyPresenter;
import me.galleto.jpjjr.hzzx.view.activity.BaseListActivity;
import me.galleto.jpjjr.hzzx.view.interaction.user.BrokerCompanyView;
import me.galleto.jpjjr.hzzx.widget.MySideBar;

public class BrokerCompanyActivity extends BaseListActivity implements BrokerCompanyView {
    @BindView(R.id.myview)
    MySideBar sideBar;
    @BindView(R.id.big_letter)
    TextView bigLet;
    BrokerCompanyPresenter presenter;
    @Override
    protected void initPresenter(){
        // The view is registered with the presenter before the first load, so the results have a
        // view to reach; this first load passes null as the search text.
        presenter = PresenterFactory.createPresenter(BrokerCompanyPresenter.class);
        presenter.setCompanyView(this);
        presenter.getAllCompany(null);
    }

    @Override public int getLayout() {
        return R.layout.activity_broker_company;
    }

    @Override public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.broker_company_title));
    }

    @Override public void initView() {
        adapter = new BrokerCompanyAdapter(mContext);
        super.initView();
        sideBar.setOnTouchingLetterChangedListener(onTouchingLetterChangedListener);
    }

    @Override
    protected void itemClick(AdapterView<?> parent, View view, int position, long id) {
        // Skips the tap when no adapter is set or when position is greater than the item count.
        if(adapter==null||adapter.getCount()<position) return;
        CompanyBean bean = (CompanyBean) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("companyBean",bean);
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
            // Only the first character is shown, upper-cased; for example "b" shows "B".
            bigLet.setText(""+s.toUpperCase().charAt(0));
            bigLet.setVisibility(View.VISIBLE);
            // The position is looked up by the lower-case first character; a result of -1 leaves
            // the list where it is.
            int position  = ((BrokerCompanyAdapter)adapter).getPositionForSection(s.toLowerCase().charAt(0));
            if (position != -1) {
                mainList.setSelection(position);
            }
        }

        @Override public void onTouchingOutChanged() {
            // Hides the big letter again when the side bar reports the touch has moved out.
            bigLet.setVisibility(View.GONE);
        }
    };
    @OnTextChanged(R.id.company_search)
    void change(Editable editable){
        // Each keystroke reloads the list through the presenter, using the full current text of
        // the search box.
        presenter.getAllCompany(editable.toString());
    }
}
