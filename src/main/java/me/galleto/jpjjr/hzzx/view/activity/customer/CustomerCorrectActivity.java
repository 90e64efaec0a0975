/*
 * Edit screen for an existing customer. initPresenter creates the presenter and fills the form
 * from the launching Intent: identity, city, property, price range, preselected areas and house
 * types. initView locks the identity fields. Opening the buy panel with toDisBuy builds the range
 * bar once and asks the presenter for the areas and house types of cityBean. Those arrive in
 * setArea and setHouseType and are merged with the preselected entries held in the adapters' maps.
 * Picker screens report back through onActivityResult, text edits call presenter.onChanged, and
 * save passes the views, cityBean, propertyBean, both selection maps and sex to presenter.save.
 * gotoCustomerList then leaves the screen.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.AreaAdapter;
import me.galleto.jpjjr.hzzx.adapter.HouseTypeAdapter;
import me.galleto.jpjjr.hzzx.bean.AreaBean;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.bean.HouseTypeBean;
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

/**
 * 客户修改页面
 */

public class CustomerCorrectActivity extends BaseActivity implements CustomerAddView {
    /**
     * Passed to requestPermissions in chooseContact and matched again in
     * onRequestPermissionsResult.
     */
    private final int CONTACT_PERMISSION_REQUEST_CODE = 906;
    /**
     * Sex codes: 2 for man, 1 for woman. sex starts as man and is what save sends. initPresenter
     * treats only "1" from the Intent as woman.
     */
    private final int SEX_MAN = 2;
    private final int SEX_WOMAN = 1;
    int sex = SEX_MAN;
    @BindView(R.id.custmer_add_contact)
    ImageView imgPhone;
    @BindView(R.id.custmer_add_tel)
    EditText customerTel;
    @BindView(R.id.woman)
    RadioButton woman;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.customer_add_name)
    EditText customerName;
    @BindView(R.id.purpose_city_name)
    TextView cityName;
    @BindView(R.id.purpose_property_name)
    TextView propertyName;
    @BindView(R.id.customer_add_buy_arrow)
    ImageView buyArrow;
    @BindView(R.id.customer_add_buy_hidden_layout)
    View hiddenLay;
    /**
     * These three may be missing from the layout. The seek bar listener and seekbar() check them
     * for null, but the Intent prefill and setCurrentValue write to minView and maxView directly.
     */
    @Nullable
    @BindView(R.id.minValue)
    TextView minView;
    @Nullable
    @BindView(R.id.maxValue)
    TextView maxView;
    @Nullable
    @BindView(R.id.seekBarLayout)
    ViewGroup seekBarLay;
    @BindView(R.id.customer_add_area)
    RecyclerView customerArea;
    @BindView(R.id.customer_add_house_type)
    RecyclerView houseType;
    @BindView(R.id.propery_buy_save)
    Button saveBtn;
    @BindView(R.id.property_add_remark)
    EditText remark;
    @BindView(R.id.index_max)
    TextView indexMax;
    @BindView(R.id.customer_add_country_code)
    TextView countryCode;
    @BindView(R.id.buy_total_price)
    TextView totalPrice;

    /**
     * The upper value that customValue restores after the maximum is raised. 0 means no value has
     * been saved yet.
     */
    int currentValue = 0;

    /**
     * Created on the first call to code() and reused afterwards.
     */
    ChooseCountryCodeDialog dialog;
    CustomerAddPresenter presenter;
    /**
     * The chosen city. toPurposeProperty and toDisBuy require it, and it is passed to the
     * presenter in change, getArea and save.
     */
    CityBean cityBean;
    long cityId;
    /**
     * The chosen project. onActivityResult resets it to null when a new city is picked.
     */
    PurposePropertyBean propertyBean;
    AreaAdapter areaAdapter;
    HouseTypeAdapter houseTypeAdapter;
    /**
     * Null until the buy panel is first opened; customValue and setCurrentValue use it without a
     * null check.
     */
    RangeSeekBar<Integer> seekBar;
    String areaId;
    String houseTypeName;
    String priceRange;
    String name;
    String cremark;
    /**
     * Starts true and nothing in this class sets it, so gotoCustomerList navigates to the bottom
     * screen.
     */
    boolean isForwardCustomers = true;
    /**
     * Used as scratch objects by the prefill loops, which replace them on each pass.
     */
    AreaBean areaBean = new AreaBean();
    HouseTypeBean houseTypeBean = new HouseTypeBean();
    long projectId;
    /**
     * The customer's id from the Intent, 0 if absent, passed to presenter.save.
     */
    long id;


    @Override
    protected void initPresenter() {
        // The activity registers itself as the presenter's view, so setArea, setHouseType and the
        // save button callbacks arrive here.
        presenter = (CustomerAddPresenter) PresenterFactory.createPresenter(CustomerAddPresenter.class);
        presenter.setAddView(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Prefill the form with the customer passed in
            String cname = intent.getStringExtra("name");
            String cphone = intent.getStringExtra("phone");
            String csex = intent.getStringExtra("sex");
            // priceRange must be non-null and hold "min~max". For example, "100~500" puts 100 in
            // minView and 500 in maxView at the split below.
            priceRange = intent.getStringExtra("priceRange");
            areaId = intent.getStringExtra("areaId");
            houseTypeName = intent.getStringExtra("houseTypeName");
            cremark = intent.getStringExtra("remark");
            String ccountryCode = intent.getStringExtra("countryCode");
            if (!StringUtils.isBlank(ccountryCode))
                countryCode.setText(ccountryCode);
            String projectName = intent.getStringExtra("projectName");
            String ccityName = intent.getStringExtra("cityName");
            // getLongExtra gives 0 for a missing city, project or customer id.
            cityId = intent.getLongExtra("cityId", 0);
            projectId = intent.getLongExtra("projectId", 0);
            id = intent.getLongExtra("id", 0);

            String[] temp_price = priceRange.split("~");
            minView.setText(temp_price[0]);
            maxView.setText(temp_price[1]);
            // areaId is a comma-separated list of longs, e.g. "3,7". A non-numeric entry throws
            // NumberFormatException. Each one starts out chosen, so a save keeps it; setArea marks
            // it in the list when the areas arrive.
            if (!StringUtils.isBlank(areaId)) {
                String[] temp_area = areaId.split(",");
                HashMap<String, AreaBean> selectAreas = new HashMap<String, AreaBean>();
                for (String str_area : temp_area) {
                    areaBean = new AreaBean();
                    areaBean.setId(Long.parseLong(str_area));
                    selectAreas.put("" + areaBean.getId(), areaBean);
                    System.out.print(areaBean.getId());
                }
                areaAdapter = new AreaAdapter(mContext);
                areaAdapter.setSelectAreas(selectAreas);
                customerArea.setAdapter(areaAdapter);
                customerArea.setLayoutManager(new GridLayoutManager(mContext, 3));
            }
            // houseTypeName is a comma-separated list of type names. Blank or null skips this
            // block. A type's id is its place in customer_house_types, counted from 1, as in the
            // list the presenter builds.
            if(!StringUtils.isBlank(houseTypeName)) {
                String[] temp_house = houseTypeName.split(",");
                // Position lookup list for the house type names.
                List<String> typeNames = Arrays.asList(getResources().getStringArray(R.array.customer_house_types));
                houseTypeAdapter = new HouseTypeAdapter(mContext);
                houseType.setAdapter(houseTypeAdapter);
                houseType.setLayoutManager(new GridLayoutManager(mContext, 3));
                for (String str_house : temp_house) {
                    houseTypeBean = new HouseTypeBean();
                    // indexOf gives -1 for a name not in the array, so that type gets id 0, which
                    // setHouseType never matches. A name in second place gets id 2.
                    houseTypeBean.setId(typeNames.indexOf(str_house) + 1);
                    houseTypeBean.setTypeName(str_house);
                    houseTypeBean.setChecked(true);
                    // Keys are the id as a string, the same format setHouseType looks up.
                    houseTypeAdapter.getHouseTypes().put(houseTypeBean.getId() + "", houseTypeBean);
                }
            }
            // A property is preset only when both its id and its name were passed.
            if (projectId != 0 && !StringUtils.isBlank(projectName)) {
                propertyBean = new PurposePropertyBean(projectId, projectName);
                propertyName.setText(projectName);
            }
            // After these two checks cityBean is never null, and it takes the Intent's cityId only
            // if it had no id yet.
            if (cityBean == null) {
                cityBean = new CityBean();
            }
            if (cityBean.getId() == 0) {
                cityBean.setId(cityId);
            }
            if (!StringUtils.isBlank(cname))
                customerName.setText(cname.toCharArray(), 0, cname.length());
            if (!StringUtils.isBlank(cphone))
                customerTel.setText(cphone + "");
            if (!StringUtils.isBlank(csex)) {
                // Integer.parseInt throws on a non-numeric sex. Any value other than 1 checks the
                // man button.
                sex = Integer.parseInt(csex);
                if (sex == 1) {
                    woman.setChecked(true);
                } else {
                    man.setChecked(true);
                }
                // chooseSex recolors both buttons and sets sex again from whichever is checked.
                chooseSex();
            }
            if (!StringUtils.isBlank(ccityName)) {
                cityName.setText(ccityName + "");
                cityBean.setName(ccityName);
            }
            if (!StringUtils.isBlank(projectName))
                propertyName.setText(projectName + "");
            if (!StringUtils.isBlank(cremark))
                remark.setText(cremark.toCharArray(), 0, cremark.length());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_customer;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.customer_correct_title));
    }

    @Override
    public void initView() {
        super.initView();

        // Without a login bean, nothing below runs: the fields stay editable and no adapters are
        // built here.
        if (getApp().getLoginBean() == null) {
            return;
        }
        // The total price label ends with the logged-in user's currency.
        totalPrice.setText(getString(R.string.property_buy_total_price) + getApp().getLoginBean().getCurrencyType());

        // Phone, contact picker, name and sex are locked. A disabled view gets no clicks, so
        // chooseSex and chooseContact are not reachable by tapping here.
        customerTel.setEnabled(false);
        imgPhone.setEnabled(false);
        customerName.setEnabled(false);
        man.setEnabled(false);
        woman.setEnabled(false);


        // Three-column grids for areas and house types, filled later by setArea and setHouseType.
        areaAdapter = new AreaAdapter(mContext);
        customerArea.setAdapter(areaAdapter);
        customerArea.setLayoutManager(new GridLayoutManager(mContext, 3));

        houseTypeAdapter = new HouseTypeAdapter(mContext);
        houseType.setAdapter(houseTypeAdapter);
        houseType.setLayoutManager(new GridLayoutManager(mContext, 3));

        SharedPreferenceUtil.getInstance(mContext);
        // When the city label already has text, cityBean is rebuilt from cityId and that text.
        // Setting the same text again fires the change() watcher.
        if (!StringUtils.isBlank(UIUtils.getViewText(cityName))) {
            cityBean = new CityBean();
            cityBean.setId(cityId);
            cityBean.setName(UIUtils.getViewText(cityName));
            cityName.setText(UIUtils.getViewText(cityName));
        }
    }

    @OnClick(R.id.customer_add_country_code_layout)
    void code() {
        // Built once with a "type" argument of 2 and kept, so a second open reuses the same
        // instance.
        if (dialog == null) {
            dialog = new ChooseCountryCodeDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            dialog.setArguments(bundle);
        }

        // The isAdded check stops a second show while the dialog is already on screen. The submit
        // listener is reattached on each open.
        if (!dialog.isAdded()) {
            dialog.setOnSubmitListener(new ChooseCountryCodeDialog.onSubmitListener() {
                @Override
                public void onSubmit(String code) {
                    countryCode.setText("" + code);
                }
            });
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // A DialogFragment is shown through GrowingIO's VdsAgent; any other type calls show
            // directly.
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
        String city = UIUtils.getViewText(cityName);
        // The placeholder text from purpose_city_tip counts as no city, as do a blank label and a
        // null cityBean.
        if (StringUtils.isBlank(city) || getString(R.string.purpose_city_tip).equals(city) || cityBean == null) {
            UIUtils.showToast(mContext, getString(R.string.purpose_city_not_selected));
            return;
        }

        navigator.navigateToPurposePropertyActivity(mContext, cityBean);
    }

    @OnClick({R.id.customer_add_buy_layout, R.id.customer_add_buy_arrow})
    void toDisBuy() {
        String city = UIUtils.getViewText(cityName);
        if (StringUtils.isBlank(city) || getString(R.string.purpose_city_tip).equals(city) || cityBean == null) {
            UIUtils.showToast(mContext, getString(R.string.purpose_city_not_selected));
            return;
        }
        // Opening the panel calls seekbar() the first time, which adds a bar to seekBarLay, and
        // reloads areas and house types for the current city. Closing it only hides the panel.
        if (hiddenLay.getVisibility() == View.GONE) {
            hiddenLay.setVisibility(View.VISIBLE);
            buyArrow.setImageResource(R.mipmap.arrow_up);
            if (seekBar == null) {
                seekbar();
            }
            presenter.getArea(cityBean.getId());
            presenter.getHouseType();
        } else {
            hiddenLay.setVisibility(View.GONE);
            buyArrow.setImageResource(R.mipmap.arrow_down);
        }
    }

    private void seekbar() {
        // The bar's range comes from two string resources; Integer.parseInt throws if either is
        // not numeric.
        Integer min = Integer.parseInt(getString(R.string.property_buy_min_value));
        Integer max = Integer.parseInt(getString(R.string.property_buy_max_value));

        // Set the range
        seekBar = new RangeSeekBar<>(min, max, mContext);

        // Set a CHANGE listener
        seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            // Mirrors both thumbs into the min and max labels as they move.
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // Handle changed values
                if (minView != null) {
                    minView.setText(minValue.toString());
                }
                if (maxView != null) {
                    maxView.setText(maxValue.toString());
                }
            }
        });

        // Add to layout
        if (seekBarLay != null) {
            seekBarLay.addView(seekBar);
        }
    }

    /**
     * Moves the upper thumb and the max label together. Needs seekBar already built and maxView
     * present.
     */
    void setCurrentValue(int value) {
        seekBar.setSelectedMaxValue(value);
        maxView.setText(value + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored.
        if (resultCode == RESULT_OK) {
            // The country code, or the default one, is stripped from contact phone numbers. For
            // example, with code "+86", "+86 138-1234" becomes "+86 1381234", then "+861381234",
            // then "1381234".
            String code = UIUtils.getViewText(countryCode);
            if (StringUtils.isBlank(code)) {
                code = getString(R.string.customer_add_default_county_code);
            }
            Serializable ser;
            String phonenum;
            // 2: city, 3: property, 4 and 5: contact with name and phone
            switch (requestCode) {
                case 2:
                    ser = data.getSerializableExtra("cityBean");
                    if (ser != null) {
                        if (ser instanceof CityBean) {
                            cityBean = (CityBean) ser;
                        }
                        if (cityBean != null) {
                            cityName.setText(cityBean.getName());
                            // A new city clears the chosen property and its label, so the property
                            // must be picked again.
                            propertyBean = null;
                            propertyName.setText("");
                        }
                    }
                    break;
                case 3:
                    ser = data.getSerializableExtra("purposePropertyBean");
                    if (ser != null) {
                        if (ser instanceof PurposePropertyBean) {
                            propertyBean = (PurposePropertyBean) ser;
                        }
                        if (propertyBean != null) {
                            propertyName.setText(propertyBean.getName());
                        }
                    }
                    break;
                // Case 4 fills name and phone directly, and case 5 does the same through
                // setCustomer. setText works even though these fields are disabled.
                case 4:
                    if(data != null) {
                        customerName.setText(data.getStringExtra("name"));

                        phonenum = data.getStringExtra("phone").replace("-", "").replace(" ", "").replace(code, "").replaceAll("\\s+", "");
                        customerTel.setText(phonenum);
                    }
                    break;
                case 5:
                    if(data != null) {
                        phonenum = data.getStringExtra("phone").replace("-", "").replace(" ", "").replace(code, "").replaceAll("\\s+", "");
                        setCustomer(data.getStringExtra("name"), phonenum);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.woman, R.id.man})
    void chooseSex() {
        // If neither button is checked, sex and the colors stay as they were.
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
        // On Android 6.0 and later this always asks for the permission, and the answer arrives in
        // onRequestPermissionsResult.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},CONTACT_PERMISSION_REQUEST_CODE);
        } else {
            final SharedPreferenceUtil spUtils = SharedPreferenceUtil.getInstance(mContext);
            // Below Android 6.0 the stored choice decides. A saved allow opens contacts, a saved
            // refusal opens them with true, and with neither the prompt is shown.
            boolean flag = (boolean) spUtils.getBoolean(SharedPreferenceUtil.ALLOW_OPEN_ADDRESS_BOOK, false);
            if (flag) {
                navigator.navigateToOpenContact(mContext, false);
            } else {
                boolean refuse = (boolean) spUtils.getBoolean(SharedPreferenceUtil.REFUSE_OPEN_ADDRESS_BOOK, false);
                if (refuse) {
                    navigator.navigateToOpenContact(mContext, true);
                } else {
                    String content = String.format(getString(R.string.dialog_addrees_book_content), getString(R.string.app_name));
                    final WulinDailog dailog = WulinDailog.newInstance(false, "", content, getString(R.string.dialog_addrees_book_btn_ok), true, getString(R.string.dialog_addrees_book_btn_cancel));
                    dailog.setOnBtnClickListener(new WulinDailog.OnBtnClickListener() {
                        @Override
                        public void OnBtnClickCallback(View view) {
                            // Accepting stores the allow flag, so later taps skip the prompt.
                            SharedPreferenceUtil.getInstance(mContext).setBoolean(SharedPreferenceUtil.ALLOW_OPEN_ADDRESS_BOOK, true);
                            navigator.navigateToOpenContact(mContext, false);
                        }
                    });
                    dailog.setOnBtnCancelListener(new WulinDailog.onBtnCancelListener() {
                        @Override
                        public void onBtnCancelCallback(View view) {
                            // Cancelling stores the refusal, so later taps call
                            // navigateToOpenContact with true.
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
        if(requestCode == CONTACT_PERMISSION_REQUEST_CODE) {
            // Only grantResults[0], the READ_CONTACTS answer, decides. An empty array counts as
            // denied and is only logged.
            boolean cameraAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (cameraAccepted) {
                SharedPreferenceUtil.getInstance(mContext).setBoolean(SharedPreferenceUtil.ALLOW_OPEN_ADDRESS_BOOK, true);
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
        // An empty or null list clears the grid and leaves its height as it was.
        if (areas == null || areas.size() == 0) {
            areaAdapter.refreshItems(null);
            return;
        }
        // The areas already chosen show as chosen, and the listed beans take their place in the
        // selection.
        for (Object item : areas) {
            AreaBean area = (AreaBean) item;
            // Items with id 0 are never matched. The key uses the same string form as the Intent
            // prefill.
            if (area.getId() != 0 && areaAdapter.getSelectAreas().containsKey("" + area.getId())) {
                area.setChecked(true);
                areaAdapter.getSelectAreas().put("" + area.getId(), area);
                ((AreaBean) areas.get(0)).setChecked(false);
            }
        }
        areaAdapter.refreshItems(areas);
        int size = areas.size();
        // Row count is the size divided by 3, rounded up; for example 7 areas make 3 rows, so the
        // list is 3 × 45 dp tall.
        int i = size % 3 == 0 ? size / 3 : size / 3 + 1;
        ViewGroup.LayoutParams vl = customerArea.getLayoutParams();
        vl.height = AndroidUtils.dip2px(mContext, 45) * i;
        vl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        customerArea.setLayoutParams(vl);
    }

    @Override
    public void setHouseType(List house) {
        // Results are dropped when no adapter exists.
        if (houseTypeAdapter == null) {
            return;
        }
        if (house == null || house.size() == 0) {
            houseTypeAdapter.refreshItems(null);
            return;
        }
        // As in setArea: the types already chosen show as chosen.
        for (Object item : house) {
            // Ids that came from unknown names in the prefill are 0 and match nothing here.
            HouseTypeBean type = (HouseTypeBean) item;
            if (type.getId() != 0 && houseTypeAdapter.getHouseTypes().containsKey(type.getId() + "")) {
                type.setChecked(true);
                houseTypeAdapter.getHouseTypes().put(type.getId() + "", type);
                ((HouseTypeBean) house.get(0)).setChecked(false);
            }
        }
        houseTypeAdapter.refreshItems(house);
    }

    @OnClick(R.id.propery_buy_save)
    void save() {
        // type is always 1 on this screen.
        int type = 1;
        // No adapters means no selection maps, so nothing is saved.
        if (areaAdapter == null || houseTypeAdapter == null) {
            return;
        }
        // The views themselves are passed, not their text, together with both selection maps.
        presenter.save(id,type,customerTel,customerName,cityBean,propertyBean,minView,maxView,areaAdapter.getSelectAreas(),houseTypeAdapter.getHouseTypes(),remark,sex,countryCode);
    }

    @OnTextChanged(value = {R.id.custmer_add_tel, R.id.customer_add_name, R.id.purpose_city_name, R.id.purpose_property_name}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void change() {
        // Text changes can arrive before the presenter exists; those are skipped.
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
        if (isForwardCustomers) {
            navigator.navigateToBottomActivity(mContext, 3);
        } else {
            // Stores the REFRESH_CUSTOMER_LIST flag, returns RESULT_OK and closes this screen.
            SharedPreferenceUtil.getInstance(mContext).setBoolean(SharedPreferenceUtil.REFRESH_CUSTOMER_LIST, true);
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.seek_custom)
    void customValue() {
        // The dialog opens with the current maximum shown in indexMax.
        final String indexValue = UIUtils.getViewText(indexMax);
        final WulinInputDailog dailog = WulinInputDailog.newInstance(false, getString(R.string.dialog_custom_title), getString(R.string.dialog_custom_desc), getString(R.string.dialog_btn_ok), true, getString(R.string.dialog_btn_cancel), "");
        dailog.setCurrentValue(indexValue);
        dailog.setOnBtnClickListener(new WulinInputDailog.OnBtnClickListener() {
            @Override
            public void OnBtnClickCallback(View view, EditText inputText) {
                // Blank input, non-digits, or a value above 999999 shows a toast and leaves the
                // dialog open, because only the success branch dismisses it.
                String value = UIUtils.getViewText(inputText);
                if (StringUtils.isBlank(value)) {
                    UIUtils.showToast(mContext, getString(R.string.dialog_custom_desc));
                } else if (!RegexUtil.checkNum(value)) {
                    UIUtils.showToast(mContext, getString(R.string.dialog_custom_price));
                } else if (Integer.parseInt(value) > 999999) {
                    UIUtils.showToast(mContext, getString(R.string.dialog_custom_max_price));
                } else {
                    // If the new maximum is at or below the old one, the bar shrinks. The upper
                    // thumb clamps to the new maximum when its current value is above it;
                    // otherwise it stays where it is.
                    int oldValue = Integer.parseInt(indexMax.getText().toString());
                    if (Integer.parseInt(value) <= oldValue) {
                        int maxCur = Integer.parseInt(maxView.getText().toString());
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
                        // Raising the maximum moves the thumb to currentValue, using the old
                        // maximum when it is unset or higher. For example, with old max 500 and
                        // currentValue 0, a new max of 800 puts the thumb at 500.
                        indexMax.setText(value);
                        seekBar.setAbsoluteMaxValue(Integer.valueOf(value));
                        if (currentValue == 0) {
                            currentValue = oldValue;
                        } else if (currentValue > oldValue) {
                            currentValue = oldValue;
                        }
                        setCurrentValue(currentValue);
                    }
                    dailog.dismiss();
                }
            }
        });
        // Shown the same way as the country code dialog, through VdsAgent for a DialogFragment.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (!(dailog instanceof DialogFragment)) {
            dailog.show(supportFragmentManager, "dailog_");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dailog, supportFragmentManager, "dailog_");
        }
    }
}
