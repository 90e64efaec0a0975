/*
 * City picker built on BasePullToRefreshActivity. initPresenter creates a CitySelectPresenter,
 * loads the city list, then checks the location permission and asks the presenter to locate once
 * the permission is held or granted. The presenter reports back through setLocationCity and
 * setCityBean. A list tap, or a tap on the located-city text, stores the choice in
 * SharedPreferences under keys suffixed with the logged-in phone. toChoose then either returns the
 * city to the caller (when disClose is set) or opens the bottom activity.
 */
package me.galleto.jpjjr.hzzx.view.activity.city;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.adapter.CityAdapter;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.bean.LocationBean;
import me.galleto.jpjjr.hzzx.dialog.WulinDailog;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.city.CitySelectPresenter;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BasePullToRefreshActivity;
import me.galleto.jpjjr.hzzx.view.interaction.city.CitySelectView;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckLogin;

public class CitySelectActivity extends BasePullToRefreshActivity<CityBean> implements INotCheckLogin, CitySelectView {

    @BindView(R.id.location_city_text)
    TextView loc_city;

    /**
     * Latest city, set by the presenter or by a list tap. toChoose replaces it with the copy read
     * back from preferences.
     */
    public CityBean cityBean;

    private static final int REQUEST_PERMISSION_CODE = 1;

    /**
     * Read from the "disClose" extra. When true the back button shows a close icon and toChoose
     * returns a result; when false the back button is hidden and toChoose navigates onward.
     */
    boolean disClose=false;

    @Override
    protected void initPresenter() {
        presenter = PresenterFactory.createPresenter(CitySelectPresenter.class);
        presenter.setRefreshView(this);
        presenter.getListData();

        // 权限请求
        requestLocationPermission();
    }

    /**
     * 定位权限请求
     */
    public void requestLocationPermission() {
        // Below API 23 location permission is granted at install time, so locating starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// api>=23才需要动态申请权限

            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // The answer comes back in onRequestPermissionsResult under
                // REQUEST_PERMISSION_CODE.
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION_CODE);
            } else {
                ((CitySelectPresenter) presenter).location();
            }

        } else {
            ((CitySelectPresenter) presenter).location();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Only the first result, fine location, is checked. An empty array, as from a
            // cancelled request, counts as a refusal and shows a toast.
            boolean permissionAccept = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!permissionAccept) {
                Toast toast = Toast.makeText(this, getString(R.string.refuse_locate_permission_message), Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
            } else {
                ((CitySelectPresenter) presenter).location();
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_city_layout;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.city_select_title));
        Intent intent = getIntent();
        if(intent!=null){
            disClose=intent.getBooleanExtra("disClose", false);
            if(disClose)
                {head_back.setImageResource(R.mipmap.close);}
            else
                head_back.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView() {
        adapter = new CityAdapter(mContext);
        super.initView();

    }

    @Override
    public void setLocationCity(String city) {
        loc_city.setText(city);
    }

    @Override
    public void setCityBean(CityBean bean) {
        cityBean = bean;
        // Also stored in the static application field, so other screens can read the choice.
        WulinApplication.cityBean = bean;
    }

    @Override
    protected void itemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter != null) {
            // The adapter is indexed with position - 1, and this check keeps that index below
            // getCount().
            if (adapter.getCount() >= position) {
                CityBean bean = (CityBean) adapter.getItem(position - 1);
                setCityBean(bean);
                setLocationCity(bean.getName());

                // Each key is the base constant plus "_" plus the stored login phone. With no
                // phone stored the suffix is empty, so the key is just the constant followed by
                // "_".
                SharedPreferenceUtil spUtil = SharedPreferenceUtil.getInstance(mContext);
                // 切换到用户粒度
                spUtil.setString(SharedPreferenceUtil.SELECT_CITY + "_" + spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), bean.getName());
                spUtil.setLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), bean.getId());
                spUtil.setLong(SharedPreferenceUtil.SELECT_CITY_PID + "_" + spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), bean.getPid());
                spUtil.setInt(SharedPreferenceUtil.SELECT_CITY_LEVEL + "_" + spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), bean.getLevel());

                LocationBean locationBean;
                // Reuses the application's LocationBean when one exists, overwriting only id,
                // level, name and pid.
                if (getApp().getLocationBean() != null) {
                    locationBean = getApp().getLocationBean();
                } else {
                    locationBean = new LocationBean();
                }
                locationBean.setId(cityBean.getId());
                locationBean.setLevel(cityBean.getLevel());
                locationBean.setName(cityBean.getName());
                locationBean.setPid(cityBean.getPid());

                getApp().setLocationBean(locationBean);
                LogUtil.i(">>>>选择城市locationBean:" + locationBean.toString());

                toChoose();


            }
        }

    }

    @OnClick(R.id.location_city_text)
    void cityClick() {
        // The text has three states. The failure text retries locating and shows the in-progress
        // text. The in-progress text ignores the tap. Any other text is treated as a located city
        // name.
        String city = UIUtils.getViewText(loc_city);
        if (getString(R.string.location_faile_txt).equals(city)) {
            ((CitySelectPresenter) presenter).location();
            setLocationCity(getString(R.string.location_is_on));
        } else if (!getString(R.string.location_is_on).equals(city)) {
            // Only a city the presenter (or an earlier list tap) supplied as a bean is saved.
            // Unlike itemClick, this path leaves the application's LocationBean unchanged.
            if (cityBean != null) {

                SharedPreferenceUtil spUtil = SharedPreferenceUtil.getInstance(mContext);
                // 切换到用户粒度
                spUtil.setLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" + spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), cityBean.getId());
                spUtil.setLong(SharedPreferenceUtil.SELECT_CITY_PID + "_" + spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), cityBean.getPid());

                spUtil.setInt(SharedPreferenceUtil.SELECT_CITY_LEVEL + "_" + spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), cityBean.getLevel());
                spUtil.setString(SharedPreferenceUtil.SELECT_CITY + "_" + spUtil.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), cityBean.getName());

                toChoose();
            } else {
                // Without a bean, a dialog shows the located name and nothing is stored.
                String content = String.format(getString(R.string.dialog_select_city_content),city);

                WulinDailog dailog = WulinDailog.newInstance(false, getString(R.string.dialog_select_city_title), content, getString(R.string.dialog_know_btn), false, null);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                VdsAgent.showDialogFragment(dailog, supportFragmentManager, "location_city");
            }

        }
    }

    void toChoose() {
        SharedPreferenceUtil shUtil = SharedPreferenceUtil.getInstance(this);
        // Saves the bean and reads it back, so the object that is logged and returned is the
        // stored copy.
        shUtil.saveObject(SharedPreferenceUtil.CITY_BEAN,cityBean);
        cityBean = (CityBean) shUtil.getObject(SharedPreferenceUtil.CITY_BEAN);
        LogUtil.i("城市选择："+cityBean.toString());

        // 从其他页面打开时把所选城市返回，否则进入主页
        if(disClose){
            Intent intent = new Intent();
            intent.putExtra("cityBean", cityBean);
            setResult(RESULT_OK, intent);
            finish();
        }else
            navigator.navigateToBottomActivity(mContext, 0);
    }

}
