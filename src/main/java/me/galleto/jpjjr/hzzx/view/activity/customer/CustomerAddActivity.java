/*
 * Form screen for adding a customer: name, phone with country code, sex, target city and property,
 * plus a collapsible buying section with area and house-type grids and a price range bar.
 * initPresenter creates the CustomerAddPresenter and pre-fills fields from the launching Intent.
 * initView sets up the grids and restores the last chosen city from shared preferences. Edits to
 * four fields call change(), and the presenter replies through the CustomerAddView callbacks that
 * enable the save button, fill the grids, set the customer or leave the screen. The city, property
 * and contact pickers report back through onActivityResult.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;

import java.io.Serializable;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.AreaAdapter;
import me.galleto.jpjjr.hzzx.adapter.HouseTypeAdapter;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.bean.PurposePropertyBean;
import me.galleto.jpjjr.hzzx.dialog.ChooseCountryCodeDialog;
import me.galleto.jpjjr.hzzx.dialog.WulinDailog;
import me.galleto.jpjjr.hzzx.dialog.WulinInputDailog;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.customer.CustomerAddPresenter;
import me.galleto.jpjjr.hzzx.util.AndroidUtils;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.RegexUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.customer.CustomerAddView;
import me.galleto.jpjjr.hzzx.widget.RangeSeekBar;

public class CustomerAddActivity extends BaseActivity implements CustomerAddView {
    @BindView(R.id.customer_add_name)
    EditText customerName;
    @BindView(R.id.customer_add_area)
    RecyclerView customerArea;
    /**
     * Created only in initView when a login bean exists; while it or houseTypeAdapter is null,
     * save() does nothing.
     */
    AreaAdapter areaAdapter;
    @BindView(R.id.customer_add_house_type)
    RecyclerView houseType;
    HouseTypeAdapter houseTypeAdapter;
    @BindView(R.id.custmer_add_tel)
    EditText customerTel;
    @BindView(R.id.propery_buy_save)
    Button saveBtn;
    @BindView(R.id.property_add_remark)
    EditText remark;
    @BindView(R.id.purpose_city_name)
    TextView cityName;
    @BindView(R.id.purpose_property_name)
    TextView propertyName;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.woman)
    RadioButton woman;
    @Nullable
    @BindView(R.id.seekBarLayout)
    ViewGroup seekBarLay;
    @Nullable
    @BindView(R.id.minValue)
    TextView minView;
    @Nullable
    @BindView(R.id.maxValue)
    TextView maxView;
    /**
     * Not bound from the layout. seekbar() builds a new one each time the buying section opens and
     * swaps it into seekBarLay.
     */
    RangeSeekBar<Integer> seekBar;
    @BindView(R.id.index_max)
    TextView indexMax;
    @BindView(R.id.customer_add_buy_hidden_layout)
    View hiddenLay;
    @BindView(R.id.customer_add_buy_arrow)
    ImageView buyArrow;
    CustomerAddPresenter presenter;
    //寻找客户的城市
    CityBean cityBean;
    //意向楼盘
    PurposePropertyBean propertyBean;
    @BindView(R.id.customer_add_country_code)
    TextView countryCode;
    @BindView(R.id.buy_total_price)
    TextView totalPrice;
    /**
     * Built on the first code() call and reused afterwards.
     */
    ChooseCountryCodeDialog dialog;

    /**
     * Ties the runtime permission request in chooseContact to its answer in
     * onRequestPermissionsResult.
     */
    private final int CONTACT_PERMISSION_REQUEST_CODE = 906;
    private final int SEX_MAN = 2;
    private final int SEX_WOMAN = 1;
    /**
     * Sent to presenter.save; the Intent's "sex" extra uses the same 2 and 1 values.
     */
    int sex = SEX_MAN;
    /**
     * Used only by the raising branch of customValue; 0 means no value has been recorded yet.
     */
    int currentValue = 0;
    /**
     * Chooses in gotoCustomerList between opening another screen and finishing with a result.
     */
    boolean isForwardCustomers = true;

    @Override
    protected void initPresenter() {
        presenter = (CustomerAddPresenter) PresenterFactory.createPresenter(CustomerAddPresenter.class);
        // The presenter is created before any field is filled. The setText calls below fire
        // change(), whose null guard would otherwise skip them.
        presenter.setAddView(CustomerAddActivity.this);
        Intent intent = getIntent();
        if (intent != null) {
            String cname = intent.getStringExtra("name");
            String cphone = intent.getStringExtra("phone");
            String csex = intent.getStringExtra("sex");
            long projectId = intent.getLongExtra("projectId", 0);
            String projectName = intent.getStringExtra("projectName");
            isForwardCustomers = intent.getBooleanExtra("isForwardCustomers", true);
            // A property is pre-filled only when both a non-zero id and a non-blank name arrive.
            if (projectId != 0 && !StringUtils.isBlank(projectName)) {
                propertyBean = new PurposePropertyBean(projectId, projectName);
                propertyName.setText(projectName);
            }
            if (!StringUtils.isBlank(cname)) {
                customerName.setText("" + cname);
            }
            if (!StringUtils.isBlank(cphone)) {
                customerTel.setText("" + cphone);
            }
            if (!StringUtils.isBlank(csex)) {
                // The extra must be numeric text, or parseInt throws NumberFormatException. Any
                // value other than 1 checks man, and chooseSex then resets sex; for example "3"
                // ends as SEX_MAN (2).
                sex = Integer.parseInt(csex);
                if (sex == SEX_WOMAN) {
                    woman.setChecked(true);
                } else {
                    man.setChecked(true);
                }
                // setChecked does not fire the click listener, so chooseSex is called directly to
                // update sex and the button styles.
                chooseSex();
            }

        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_customer;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.customer_add_title));
    }

    @Override
    public void initView() {
        super.initView();
        // Everything below runs only when a login bean exists; without one, the adapters and
        // cityBean stay null.
        if (getApp().getLoginBean() != null) {
            // The total price label gets the login's currency type appended.
            totalPrice.setText(getString(R.string.property_buy_total_price) + getApp().getLoginBean().getCurrencyType());
            areaAdapter = new AreaAdapter(mContext);
            customerArea.setAdapter(areaAdapter);
            // Three columns per row; setArea's height calculation divides by the same 3.
            customerArea.setLayoutManager(new GridLayoutManager(mContext, 3));
            houseTypeAdapter = new HouseTypeAdapter(mContext);
            houseType.setAdapter(houseTypeAdapter);
            houseType.setLayoutManager(new GridLayoutManager(mContext, 3));
            SharedPreferenceUtil spUtils = SharedPreferenceUtil.getInstance(mContext);
            // The city id and name are stored per login phone under SELECT_CITY_CODE + "_" + phone
            // and SELECT_CITY + "_" + phone. A missing id reads as 0, and cityBean exists only
            // when a name is saved.
            long id = spUtils.getLong(SharedPreferenceUtil.SELECT_CITY_CODE + "_" +
                    spUtils.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), 0);
            String name = spUtils.getString(SharedPreferenceUtil.SELECT_CITY + "_" +
                    spUtils.getString(SharedPreferenceUtil.LOGIN_PHONE, ""), "");
            if (!StringUtils.isBlank(name)) {
                cityBean = new CityBean();
                cityBean.setId(id);
                cityBean.setName(name);
                cityName.setText(name);
            }

        }
    }

    @OnClick(R.id.customer_add_country_code_layout)
    void code() {

        // The arguments are set once, at creation, and the same instance is reused.
        if (dialog == null) {
            dialog = new ChooseCountryCodeDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            dialog.setArguments(bundle);
        }
        // The isAdded check stops a second show while the dialog is already attached. The submit
        // listener is set again on each show and writes the chosen code into the label.
        if (!dialog.isAdded()) {
            dialog.setOnSubmitListener(new ChooseCountryCodeDialog.onSubmitListener() {

                @Override
                public void onSubmit(String code) {
                    countryCode.setText("" + code);
                }
            });
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // show through the analytics agent when it is a DialogFragment
            if (!(dialog instanceof DialogFragment)) {
                dialog.show(supportFragmentManager, "choose_country_code");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) dialog, supportFragmentManager, "choose_country_code");
            }
        }
    }

    @OnClick({R.id.purpose_city_layout, R.id.purpose_city_arrow})
    void toPurposeCity() {
        navigator.navigateToPurposeCityActivity(mContext);
    }

    @OnClick({R.id.purpose_property_layout, R.id.purpose_property_arrow})
    void toPurposeProperty() {
        // A city counts as chosen only if the label is not blank, is not the placeholder text, and
        // cityBean is set.
        String city = UIUtils.getViewText(cityName);
        if (StringUtils.isBlank(city) ||
                getString(R.string.purpose_city_tip).equals(city) ||
                cityBean == null) {
            UIUtils.showToast(mContext, getString(R.string.purpose_city_not_selected));
            return;
        }
        navigator.navigateToPurposePropertyActivity(mContext, cityBean);
    }

    @OnClick({R.id.customer_add_buy_layout, R.id.customer_add_buy_arrow})
    void toDisBuy() {
        // The buying section needs the same chosen city as toPurposeProperty, because opening it
        // loads the areas for cityBean's id.
        String city = UIUtils.getViewText(cityName);
        if (StringUtils.isBlank(city) ||
                getString(R.string.purpose_city_tip).equals(city) ||
                cityBean == null) {
            UIUtils.showToast(mContext, getString(R.string.purpose_city_not_selected));
            return;
        }
        // Opening rebuilds the range bar and requests areas and house types again on every open;
        // closing only hides the section and flips the arrow.
        if (hiddenLay.getVisibility() == View.GONE) {
            hiddenLay.setVisibility(View.VISIBLE);
            buyArrow.setImageResource(R.mipmap.arrow_up);
            //显示界面
            seekbar();
            presenter.getArea(cityBean.getId());
            presenter.getHouseType();
        } else {
            hiddenLay.setVisibility(View.GONE);
            buyArrow.setImageResource(R.mipmap.arrow_down);
        }
    }

    private void seekbar() {
        // Both bounds come from string resources, which must hold integer text.
        Integer min = Integer.parseInt(getString(R.string.property_buy_min_value));
        Integer max = Integer.parseInt(getString(R.string.property_buy_max_value));
        // The previous bar is removed first, so repeated openings leave only one bar in the
        // layout.
        if (null != seekBarLay && null != seekBar) {
            seekBarLay.removeView(seekBar);
        }
        seekBar = new RangeSeekBar<>(min, max, mContext);
        seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                if (null != minView) {
                    minView.setText(minValue.toString());
                }
                if (null != maxView) {
                    maxView.setText(maxValue.toString());
                }
            }
        });

        if (null != seekBarLay) {
            seekBarLay.addView(seekBar);
        }
    }

    /**
     * Moves the upper thumb and writes the same value into maxView.
     */
    void setCurrentValue(int value){
        seekBar.setSelectedMaxValue(value);
        maxView.setText(""+value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. The country code is read up front, falling back to a
        // default string when the label is blank.
        if (resultCode == RESULT_OK) {
            String code = UIUtils.getViewText(countryCode);
            if (StringUtils.isBlank(code)) {
                code = getString(R.string.customer_add_default_county_code);
            }
            String name;
            String phonenum;
            Serializable ser;
            switch (requestCode) {
                case 2:
                    // This branch handles a "cityBean" extra. A new city clears propertyBean and
                    // its label, so a property has to be picked again. Both setText calls fire
                    // change(), after the beans are updated.
                    ser = data.getSerializableExtra("cityBean");
                    if (ser != null) {
                        if (ser instanceof CityBean)
                            this.cityBean = (CityBean) ser;
                        // If the extra is not a CityBean, the previous cityBean stays and its name
                        // is shown again.
                        if (this.cityBean != null) {
                            cityName.setText(this.cityBean.getName());
                            this.propertyBean = null;
                            propertyName.setText("");
                        }
                    }
                    break;
                case 3:
                    // This branch handles a "purposePropertyBean" extra and keeps the current bean
                    // unless the extra has that type.
                    ser = data.getSerializableExtra("purposePropertyBean");
                    if (ser != null) {
                        if (ser instanceof PurposePropertyBean)
                            this.propertyBean = (PurposePropertyBean) ser;
                        if (this.propertyBean != null) {
                            propertyName.setText(propertyBean.getName());
                        }
                    }
                    break;
                case 4:
                    if (data != null) {
                        name = data.getStringExtra("name");
                        customerName.setText(name);
                        // The phone is cleaned in order: dashes, spaces, the country code, then
                        // any whitespace. For example, "+12 345-678" with code "+12" becomes
                        // "+12345678" and then "345678".
                        phonenum = data.getStringExtra("phone").replace("-", "").replace(" ", "").replace(code, "").replaceAll("\\s+", "");
                        customerTel.setText(phonenum);
                    }

                    break;
                case 5:
                    // This local shadows the customerName field; setCustomer still writes the
                    // field.
                    String customerName;
                    if (data != null) {
                        customerName = data.getStringExtra("name");
                        phonenum = data.getStringExtra("phone").replace("-", "").replace(" ", "").replace(code, "").replaceAll("\\s+", "");
                        setCustomer(customerName, phonenum);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.man, R.id.woman})
    void chooseSex() {
        // If neither button is checked, sex and the styles are left unchanged.
        if (man.isChecked()) {
            sex = SEX_MAN;
            man.setBackgroundResource(R.drawable.sex_man_selected);
            man.setTextColor(getResources().getColor(R.color.white));
            woman.setBackgroundResource(R.drawable.sex_woman_unselected);
            woman.setTextColor(getResources().getColor(R.color.red));
        } else if (woman.isChecked()) {
            sex = SEX_WOMAN;
            man.setBackgroundResource(R.drawable.sex_man_unselected);
            man.setTextColor(getResources().getColor(R.color.red));
            woman.setBackgroundResource(R.drawable.sex_woman_selected);
            woman.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick(R.id.custmer_add_contact)
    void chooseContact() {
        // On API 23 and later, each tap requests the permission again and the answer arrives in
        // onRequestPermissionsResult. Below 23, the stored flags decide: allowed opens contacts
        // with false, refused opens them with true, and neither shows the consent dialog.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, CONTACT_PERMISSION_REQUEST_CODE);
        } else {
            SharedPreferenceUtil spUtils = SharedPreferenceUtil.getInstance(mContext);
            boolean flag = spUtils.getBoolean(SharedPreferenceUtil.ALLOW_OPEN_ADDRESS_BOOK, false);
            if (flag) {
                navigator.navigateToOpenContact(mContext, false);
            } else {
                boolean refuse = spUtils.getBoolean(SharedPreferenceUtil.REFUSE_OPEN_ADDRESS_BOOK, false);
                if (refuse) {
                    navigator.navigateToOpenContact(mContext, true);
                } else {
                    //如果用户从未永远拒绝 从未设置什么权限都可以走到这里，因为初始值均为false
                    String content = String.format(getString(R.string.dialog_addrees_book_content), getString(R.string.app_name));
                    WulinDailog dailog = WulinDailog.newInstance(false,
                            "",
                            content,
                            getString(R.string.dialog_addrees_book_btn_ok),
                            true,
                            getString(R.string.dialog_addrees_book_btn_cancel));
                    dailog.setOnBtnClickListener(new WulinDailog.OnBtnClickListener() {
                        @Override
                        public void OnBtnClickCallback(View v) {
                            // 设置允许打开通讯录为true
                            SharedPreferenceUtil.getInstance(mContext).setBoolean(SharedPreferenceUtil.ALLOW_OPEN_ADDRESS_BOOK, true);
                            navigator.navigateToOpenContact(mContext, false);
                        }
                    });
                    // Cancelling stores the refusal, so later taps take the refuse branch instead
                    // of showing the dialog again.
                    dailog.setOnBtnCancelListener(new WulinDailog.onBtnCancelListener() {
                        @Override
                        public void onBtnCancelCallback(View v) {
                            // 取消按钮点击事件，设置永远拒绝为true
                            spUtils.setBoolean(SharedPreferenceUtil.REFUSE_OPEN_ADDRESS_BOOK, true);
                        }
                    });
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    if (!(dailog instanceof DialogFragment)) {
                        dailog.show(supportFragmentManager, "show_addressbook");
                    } else {
                        VdsAgent.showDialogFragment((DialogFragment) dailog, supportFragmentManager, "show_addressbook");
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CONTACT_PERMISSION_REQUEST_CODE) {
            // Only the first result is checked, which belongs to READ_CONTACTS, the first entry of
            // the request.
            boolean cameraAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (cameraAccepted) {
                //授权成功之后，回调。
                SharedPreferenceUtil.getInstance(mContext).setBoolean(
                        SharedPreferenceUtil.ALLOW_OPEN_ADDRESS_BOOK, true);
                navigator.navigateToOpenContact(mContext, false);
            } else {
                LogUtil.i(">>>>用户取消查看联系人的权限！！！");
            }
        }
    }


    @Override
    public void setCustomer(String name, String tel) {
        customerName.setText(name);
        customerTel.setText(tel);
    }


    @Override
    public void setArea(List areas) {
        // An empty or null list clears the grid but keeps the last height.
        if (areas == null || areas.size() == 0) {
            areaAdapter.refreshItems(null);
        } else {
            areaAdapter.refreshItems(areas);
            // The grid is sized to show every row at 45 dp each, using rows = ceil(size / 3). For
            // example, 7 areas gives 7 / 3 = 2 plus 1 for the remainder, so 3 rows at 135 dp.
            int size = areas.size();
            int line;
            if (size % 3 == 0) {
                line = size / 3;
            } else {
                line = (size / 3) + 1;
            }
            ViewGroup.LayoutParams vl = customerArea.getLayoutParams();
            vl.height = AndroidUtils.dip2px(mContext, 45) * line;
            vl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            customerArea.setLayoutParams(vl);
        }
    }


    @Override
    public void setHouseType(List houses) {
        // Unlike setArea, this checks for a null adapter, and the house grid's height is left to
        // its layout.
        if (houseTypeAdapter != null) {
            if (houses == null || houses.size() == 0) {
                houseTypeAdapter.refreshItems(null);
            } else {
                houseTypeAdapter.refreshItems(houses);
            }
        }
    }


    @OnClick(R.id.propery_buy_save)
    void save() {
        // areaId is always 0 here. The selected areas go separately through getSelectAreas.
        int areaId = 0;
        // Passes the views themselves, so the presenter reads their current text; cityBean is
        // dereferenced at once.
        if (areaAdapter != null && houseTypeAdapter != null) {
            presenter.save(cityBean.getId(),
                    areaId,
                    customerTel,
                    customerName,
                    cityBean,
                    propertyBean,
                    minView,
                    maxView,
                    areaAdapter.getSelectAreas(),
                    houseTypeAdapter.getHouseTypes(),
                    remark,
                    sex,
                    countryCode);
        }
    }

    @OnTextChanged({R.id.custmer_add_tel, R.id.customer_add_name, R.id.purpose_city_name, R.id.purpose_property_name})
    void change() {
        // Passes the current beans, which is why callers assign cityBean and propertyBean before
        // setting the matching label.
        if (presenter != null) {
            presenter.onChanged(customerTel, customerName, cityBean, propertyBean);
        }
    }

    @Override
    public void setSaveButtonEnable() {
        saveBtn.setBackgroundResource(R.drawable.btn_enable_background);
        saveBtn.setEnabled(true);
    }

    @Override
    public void setSaveButtonDisable() {
        saveBtn.setBackgroundResource(R.drawable.btn_disable_background);
        saveBtn.setEnabled(false);
    }

    @Override
    public void gotoCustomerList() {
        // When not forwarding, the refresh flag and RESULT_OK let the calling screen reload its
        // customer list after finish.
        if (isForwardCustomers) {
            navigator.navigateToBottomActivity(mContext, 3);
        } else {
            SharedPreferenceUtil.getInstance(mContext).setBoolean(SharedPreferenceUtil.REFRESH_CUSTOMER_LIST, true);
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.seek_custom)
    void customValue() {
        // The dialog opens pre-filled with the current top of the range.
        final String indexValue = UIUtils.getViewText(indexMax);
        final WulinInputDailog dailog = WulinInputDailog.newInstance(false,
                getString(R.string.dialog_custom_title),
                getString(R.string.dialog_custom_desc),
                getString(R.string.dialog_btn_ok),
                true,
                getString(R.string.dialog_btn_cancel),
                "");
        dailog.setCurrentValue(indexValue);

        dailog.setOnBtnClickListener(new WulinInputDailog.OnBtnClickListener() {
            @Override
            public void OnBtnClickCallback(View v, EditText input) {
                String value = UIUtils.getViewText(input);
                // Blank, non-numeric and above-999999 input each show a toast and return before
                // dismiss, so the dialog stays open.
                if (StringUtils.isBlank(value)){
                    UIUtils.showToast(mContext,getString(R.string.dialog_custom_desc));
                    return;
                }
                if (!RegexUtil.checkNum(value)){
                    UIUtils.showToast(mContext,getString(R.string.dialog_custom_price));
                    return;
                }
                if (Integer.parseInt(value) > 999999) {
                    UIUtils.showToast(mContext, getString(R.string.dialog_custom_max_price));
                    return;
                }
                // Reads the old top back from the indexMax label, which must hold integer text.
                int oldValue = Integer.parseInt((indexMax.getText().toString()));
                // Lowering the top: when the new top is at or below the chosen upper value, the
                // thumb moves to the new top; otherwise it stays at the chosen upper value. Example: top
                // 500, upper 300, input 200 gives top 200 and upper 200.
                if (Integer.parseInt(value) <= oldValue) {
                    int maxCur = Integer.parseInt((maxView.getText().toString()));
                    if (Integer.parseInt(value) <= maxCur) {
                        indexMax.setText(value);
                        seekBar.setAbsoluteMaxValue(Integer.valueOf(value));
                        setCurrentValue(Integer.parseInt(value));
                    } else {
                        indexMax.setText(value);
                        seekBar.setAbsoluteMaxValue(Integer.valueOf(value));
                        setCurrentValue(maxCur);
                    }
                } else {
                    // Raising the top moves the upper thumb to the first recorded old top, clamped
                    // to the current old top. For example: top 500, input 800 records 500 and sets
                    // the thumb to 500; a later raise from 800 to 1000 keeps 500, since 500 is not
                    // above 800.
                    indexMax.setText(value);
                    seekBar.setAbsoluteMaxValue(Integer.valueOf(value));
                    if (currentValue == 0) {
                        currentValue = oldValue;
                    } else {
                        if (currentValue > oldValue) {
                            currentValue = oldValue;
                        }
                    }
                    setCurrentValue(currentValue);
                }

                dailog.dismiss();
            }
        });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Shown through VdsAgent when the dialog is a DialogFragment, as in the other dialogs of
        // this screen.
        if (!(dailog instanceof DialogFragment)) {
            dailog.show(supportFragmentManager, "dailog_");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dailog, supportFragmentManager, "dailog_");
        }
    }
}
