/*
 * Lists cities through PurposeCityPresenter and returns the tapped one to the starting screen.
 * itemClick puts the CityBean in the "cityBean" extra, sets RESULT_OK and finishes. Nothing is
 * saved to preferences and no location is requested here.
 */
package me.galleto.jpjjr.hzzx.view.activity.city;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.CityAdapter;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.city.PurposeCityPresenter;
import me.galleto.jpjjr.hzzx.view.activity.BasePullToRefreshActivity;
import me.galleto.jpjjr.hzzx.view.interaction.city.PurposeCityView;

/**
 * 目标城市
 */

public class PurposeCityActivity extends BasePullToRefreshActivity<CityBean>
        implements PurposeCityView {

    @Override
    protected void initPresenter() {
        presenter = PresenterFactory.createPresenter(PurposeCityPresenter.class);
        presenter.setRefreshView(this);
        presenter.getListData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_purpose_city_layout;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.purpose_city_title));
    }

    @Override
    public void initView() {
        adapter = new CityAdapter(mContext);
        super.initView();
    }

    @Override
    protected void itemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter != null) {
            // An empty adapter ignores taps. The position check keeps position - 1 within the
            // adapter, matching the one-row offset used in CitySelectActivity.
            if (adapter.getCount() != 0) {
                if (position <= adapter.getCount()) {
                    CityBean cityBean = (CityBean) adapter.getItem(position - 1);


                    // Uses the same "cityBean" result extra as CitySelectActivity.toChoose, so a
                    // caller can read either screen's result the same way.
                    Intent intentBackToAddCustomer = new Intent();
                    intentBackToAddCustomer.putExtra("cityBean", cityBean);
                    setResult(RESULT_OK, intentBackToAddCustomer);
                    finish();
                }
            }

        }

    }

}
