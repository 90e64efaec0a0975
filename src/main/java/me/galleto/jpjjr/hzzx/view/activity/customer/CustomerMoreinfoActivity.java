/*
 * Shows and edits the detailed profile of one customer intent record. It loads the record from
 * /customer/v1/custintentDetail into page labels and text fields, lets the user change grouped
 * answers through three dialogs anchored to the bottom of the screen, and posts everything to
 * /customer/v1/saveOrUpdateCustDetailInfo. The record id and the shown name, phone and country
 * code come from the launching Intent, and the tenant id comes from the stored operator code. Each
 * dialog is inflated anew whenever its trigger is clicked, and it copies its picks into the page
 * labels only when its OK button finds every required pick present. save() reads those labels
 * back, so the labels, not the dialogs, hold the values that get submitted.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.BMapManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.MoreinfoCustomerBean;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.customer.CustomerAddView;

public class CustomerMoreinfoActivity extends BaseActivity {

    /**
     * Name, country code and phone are display copies of the Intent extras. call and sendSMS read
     * the number from moreinfoPhone's text, so whatever is shown there is what gets dialed or
     * messaged.
     */
    @BindView(R.id.moreinfo_name)
    TextView moreinfoName;
    @BindView(R.id.moreinfo_code)
    TextView moreinfocode;
    @BindView(R.id.moreinfo_phone)
    TextView moreinfoPhone;
    @BindView(R.id.moreinfo_btnDate)
    ImageButton moreinfoBtnDate;
    /**
     * Holds the reception date as yyyy-MM-dd text. initView fills in today, btnDate replaces it,
     * and save sends it as receptionTime without checking it, since it always has text after
     * initView.
     */
    @BindView(R.id.moreinfo_date)
    TextView moreinfoDate;
    /**
     * This label and the other moreinfo_customer_* labels show the answers chosen in the survey
     * and intention dialogs. initData fills them from the server, a dialog's OK button overwrites
     * them, and save submits their text as it stands.
     */
    @BindView(R.id.moreinfo_customer_acceptable_parking_rent)
    TextView moreinfo_customer_acceptable_parking_rent;
    @BindView(R.id.moreinfo_way_of_visiting)
    TextView moreinfowofv;
    @BindView(R.id.moreinfo_customer_degree_of_intention)
    TextView getMoreinfodegree;
    @BindView(R.id.moreinfo_customer_type)
    TextView moreinfocus_type;
    /**
     * The only required value typed directly on the page rather than picked in a dialog. initData
     * fills it from getReceptionSites, and save refuses to submit while it is empty.
     */
    @BindView(R.id.moreinfo_location)
    EditText receptionSites;
    @BindView(R.id.moreinfo_customer_age_structure)
    TextView moreinfo_customer_age_structure;
    @BindView(R.id.moreinfo_customer_family_structure)
    TextView moreinfo_customer_family_structure;
    @BindView(R.id.moreinfo_customer_purchase_purpose)
    TextView moreinfo_customer_purchase_purpose;
    @BindView(R.id.moreinfo_customer_private_car)
    TextView moreinfo_customer_private_car;
    @BindView(R.id.moreinfo_customer_engaged_industry)
    TextView moreinfo_customer_engaged_industry;
    @BindView(R.id.moreinfo_customer_social_identity)
    TextView moreinfo_customer_social_identity;
    @BindView(R.id.moreinfo_customer_delivery_standards)
    TextView moreinfo_customer_delivery_standards;
    @BindView(R.id.moreinfo_customer_sources_money)
    TextView moreinfo_customer_sources_money;
    @BindView(R.id.moreinfo_customer_intention_price)
    TextView moreinfo_customer_intention_price;
    @BindView(R.id.moreinfo_customer_education_level)
    TextView moreinfo_customer_education_level;
    @BindView(R.id.moreinfo_customer_personal_money)
    TextView moreinfo_customer_personal_money;
    @BindView(R.id.moreinfo_customer_family_money)
    TextView moreinfo_customer_family_money;
    @BindView(R.id.moreinfo_customer_ccceptable_parking_price)
    TextView moreinfo_customer_ccceptable_parking_price;
    @BindView(R.id.moreinfo_customer_intention_products)
    TextView moreinfo_customer_intention_products;
    @BindView(R.id.moreinfo_customer_intention_area)
    TextView moreinfo_customer_intention_area;
    @BindView(R.id.moreinfo_customer_intention_type)
    TextView moreinfo_customer_intention_type;
    @BindView(R.id.moreinfo_customer_cognitive_pathway)
    TextView moreinfo_customer_cognitive_pathway;
    /**
     * initView turns the first character of each of these labels red. Every label except the date
     * marks a value that save checks for emptiness.
     */
    @BindView(R.id.date_required)
    TextView date_required;
    @BindView(R.id.wofv_required)
    TextView wofv_required;
    @BindView(R.id.custype_required)
    TextView custype_required;
    @BindView(R.id.degree_required)
    TextView degree_required;
    @BindView(R.id.location_required)
    TextView location_required;
    @BindView(R.id.age_required)
    TextView age_required;
    @BindView(R.id.family_required)
    TextView family_required;
    @BindView(R.id.purchase_required)
    TextView purchase_required;
    @BindView(R.id.car_required)
    TextView car_required;
    @BindView(R.id.product_required)
    TextView product_required;
    @BindView(R.id.area_required)
    TextView area_required;
    @BindView(R.id.housetype_required)
    TextView housetype_required;
    @BindView(R.id.pathway_required)
    TextView pathway_required;
    /**
     * Root view of the most recently opened dialog. Every dialog listener resolves button ids
     * through this field at the moment it fires, not at the moment it was registered, so the field
     * must point at the dialog that is open. Opening any of the three dialogs replaces it.
     */
    private View inflate;
    /**
     * Reassigned to the OK and cancel buttons of each newly inflated dialog, then given that
     * dialog's own click listeners.
     */
    private Button btnOk;
    private Button btnNo;
    @BindView(R.id.moreinfo_documentationType)
    RadioGroup documentationType;
    /**
     * Written only by the listener that the moreinfo_documentationType case registers. save reads
     * the document type from the RadioGroup itself, not from this field.
     */
    String str_documentationType;
    /**
     * Picked buttons for questions shown in a single RadioGroup, except rdidentity and rdculture,
     * which come from two-group questions. Each holds the last button its listener found, and the
     * field stays null until the user picks.
     */
    private RadioButton rdwofv, rdbuy, rdcar, rdmoney, rdcar_money, rdidentity, rdculture;
    /**
     * Groups whose names end in 01, 02 and so on split one question across several rows. Their
     * listeners clear the sibling groups so that only one button per question stays checked.
     */
    private RadioGroup rgwofv, rgcus_type01, rgcus_type02, rgdegree01, rgdegree02, rgage01, rgage02, rgfamily01, rgfamily02, rgbuy, rgcar, rgfamily_money01, rgfamily_money02, rgrent_car_money01, rgrent_car_money02, rgindustry01, rgindustry02, rgindustry03, rgindustry04, rgindustry05, rgprice01, rgprice02, rgidentity01, rgidentity02, rgmake_room, rgmoney, rgculture01, rgculture02, rgpersonal_money01, rgpersonal_money02, rgcar_money;
    /**
     * Last picked button per question. A null value is how the OK buttons tell that a question was
     * left unanswered. No code sets these back to null, so a pick made during an earlier opening
     * of a dialog still passes the required checks after the dialog is rebuilt.
     */
    private RadioButton rbwofv, rbcus_type, rbdegree, rdage, rdfamily, rdindustry, rdmake_room, rdprice, rdfamily_money, rdpersonal_money, rdrent_car_money;
    /**
     * Buttons of the basic-info dialog, looked up each time that dialog opens. The picks
     * themselves are tracked through rbwofv, rbcus_type and rbdegree.
     */
    private RadioButton way_of_visiting1, way_of_visiting2, way_of_visiting3, cus_type1, cus_type2, cus_type3, cus_type4, cus_type5, intention_degree1, intention_degree2, intention_degree3, intention_degree4;
    @BindView(R.id.moreinfo_call)
    ImageButton moreinfoCall;
    @BindView(R.id.moreinfo_sendSMS)
    ImageButton moreinfoSendSMS;
    /**
     * Labels of the three required questions in the basic-info dialog, which setTVColor marks red.
     */
    private TextView wofv_dialog, custype_dialog, degree_dialog;
    @BindView(R.id.moreinfo_telephone)
    EditText phone;
    @BindView(R.id.moreinfo_address)
    EditText contactAddress;
    @BindView(R.id.moreinfo_employer)
    EditText company;
    @BindView(R.id.moreinfo_email)
    EditText email;
    @BindView(R.id.moreinfo_cfnumber)
    EditText documentationNumber;
    @BindView(R.id.moreinfo_zipCode)
    EditText postalCode;
    @BindView(R.id.moreinfo_nativePlace)
    EditText nativePlace;
    @BindView(R.id.moreinfo_household)
    EditText householdRegistration;
    @BindView(R.id.moreinfo_birthday)
    EditText birthday;
    /**
     * Check boxes of the intention dialog, one list per question. The lists are emptied and
     * refilled each time the dialog opens, so that the OK button iterates only the boxes of the
     * dialog now showing.
     */
    private List<CheckBox> checkBoxList_product = new ArrayList<CheckBox>();
    private List<CheckBox> checkBoxList_area = new ArrayList<CheckBox>();
    private List<CheckBox> checkBoxList_house = new ArrayList<CheckBox>();
    private List<CheckBox> checkBoxList_pathway = new ArrayList<CheckBox>();
    private CheckBox ckproduct10, ckproduct2, ckproduct3, ckproduct4, ckproduct5;
    private CheckBox ckarea1, ckarea2, ckarea3, ckarea4, ckarea5;
    private CheckBox ckhouse1, ckhouse2, ckhouse3, ckhouse4, ckhouse5, ckhouse6;
    private CheckBox ckpathway1, ckpathway2, ckpathway3, ckpathway4, ckpathway5, ckpathway6, ckpathway7, ckpathway8, ckpathway9, ckpathway10, ckpathway11, ckpathway12, ckpathway13, ckpathway14, ckpathway15, ckpathway16, ckpathway17;
    /**
     * Checked ids per RadioGroup, as last stored by that group's listener. They start at 0, and
     * the split-group listeners store a value only when it is not -1. Once set, each holds the id
     * of a real button.
     */
    private int radioButtonIdcus_type01, radioButtonIdcus_type02, radioButtondegree01, radioButtondegree02, radioage01, radioage02, radiofamily01, radiofamily02, radiobuy, radiocar, radiomoney, radiocar_money, radioidentity01, radioidentity02, radioculture01, radioculture02, radioindustry01, radioindustry02, radioindustry03, radioindustry04, radioindustry05, radiopersonal_money01, radiopersonal_money02, radiofamily_money01, radiofamily_money02, radiorent_car_money01, radiorent_car_money02, radiomake_room, radioprice01, radioprice02;
    private TextView age_dialog, family_dialog, purchase_dialog, car_dialog, product_dialog, area_dialog, housetype_dialog, pathway_dialog;
    /**
     * Both are parsed from text in initPresenter and initView. custintentId keys the detail
     * request in initData, and save sends both back as strings.
     */
    Long custintentId;
    Long tenantId;
    /**
     * Intent extras shown in the header. initView repeats the reads that initPresenter does, so
     * the values are filled in either way.
     */
    String name, name_phone, countryCode;
    /**
     * Sends a 200 status to addView.gotoCustomerList and shows any other status as a toast with
     * the server's error message. save uses its own inline listener instead of this one.
     */
    RequestListener saveListener = new RequestListener() {
        CustomerAddView addView;

        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                addView.gotoCustomerList();
            } else {
                UIUtils.showToast(BMapManager.getContext(), resultInfo.getErrorMsg());
            }
        }
    };

    /**
     * Reads the record id, tenant id and header extras. parseLong throws NumberFormatException if
     * the custintentId extra or the stored operator code is not a valid long, so the activity must
     * be launched with a numeric custintentId.
     */
    @Override
    public void initPresenter() {
        Intent intent_id = getIntent();
        custintentId = Long.parseLong(intent_id.getStringExtra("custintentId"));
        // The tenant id comes from the shared preferences under OPERATOR_CODE, not from the
        // Intent, so it reflects whoever is stored as the operator when this runs.
        tenantId = Long.parseLong(SharedPreferenceUtil.getInstance(this).getString(SharedPreferenceUtil.OPERATOR_CODE, ""));
        name = intent_id.getStringExtra("name");
        name_phone = intent_id.getStringExtra("name_phone");
        countryCode = intent_id.getStringExtra("countryCode");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_customer_moreinfo;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.customer_moreinfo_title));
    }

    @Override
    public void initView() {
        super.initView();
        // Month and day are zero-padded to two digits here, the same format that btnDate writes.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());//获取当前系统时间
        moreinfoDate.setText(date);
        Intent intent_id = getIntent();
        // Repeats the parsing done in initPresenter, with the same NumberFormatException rule, so
        // the header below can be shown even if initPresenter has not run yet.
        custintentId = Long.parseLong(intent_id.getStringExtra("custintentId"));
        tenantId = Long.parseLong(SharedPreferenceUtil.getInstance(this).getString(SharedPreferenceUtil.OPERATOR_CODE, ""));
        name = intent_id.getStringExtra("name");
        name_phone = intent_id.getStringExtra("name_phone");
        countryCode = intent_id.getStringExtra("countryCode");
        moreinfoName.setText(name);
        // The country code is wrapped in brackets with a plus sign, so an extra of "44" shows as
        // "(+44)". A missing extra shows as "(+null)" because of string concatenation.
        moreinfocode.setText("(+" + countryCode + ")");
        moreinfoPhone.setText(name_phone);
        // Each required label is passed its own current text, so setTVColor only recolors the text
        // and never changes it. The bracket characters passed in do not affect which character is
        // colored.
        setTVColor(date_required.getText().toString(), '(', ')', Color.RED, date_required);
        setTVColor(wofv_required.getText().toString(), '(', ')', Color.RED, wofv_required);
        setTVColor(custype_required.getText().toString(), '(', ')', Color.RED, custype_required);
        setTVColor(degree_required.getText().toString(), '(', ')', Color.RED, degree_required);
        setTVColor(location_required.getText().toString(), '(', ')', Color.RED, location_required);
        setTVColor(age_required.getText().toString(), '(', ')', Color.RED, age_required);
        setTVColor(family_required.getText().toString(), '(', ')', Color.RED, family_required);
        setTVColor(purchase_required.getText().toString(), '(', ')', Color.RED, purchase_required);
        setTVColor(car_required.getText().toString(), '(', ')', Color.RED, car_required);
        setTVColor(product_required.getText().toString(), '(', ')', Color.RED, product_required);
        setTVColor(area_required.getText().toString(), '(', ')', Color.RED, area_required);
        setTVColor(housetype_required.getText().toString(), '(', ')', Color.RED, housetype_required);
        setTVColor(pathway_required.getText().toString(), '(', ')', Color.RED, pathway_required);
    }

    // Colors the first character of the label (the required marker)
    private void setTVColor(String text, char c1, char c2, int color, TextView tv) {
        int m1 = text.indexOf(c1);
        int m2 = text.indexOf(c2) + 1;
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // The span covers index 0 up to, but not including, index 1. For a label reading "Age",
        // only "A" turns red. EXCLUSIVE_EXCLUSIVE keeps any text later inserted at either edge of
        // the span uncolored. The text must be at least one character long, because setSpan throws
        // when the span end goes past the text length.
        spannable.setSpan(new ForegroundColorSpan(color), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spanned copy holds the same characters as the original text, so only the color of
        // the first character changes.
        tv.setText(spannable);
    }

    /**
     * Fetches the saved detail for custintentId and copies each property into its page label or
     * text field. custintentId must already be set by initPresenter or initView, since it is read
     * here with toString.
     */
    @Override
    public void initData() {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        paramMap.put("custintentId", custintentId.toString());
        // The response arrives through the RequestListener callback. Any dialog picks the user
        // makes before it arrives are overwritten in the labels once it lands.
        HttpUtils.exec("/customer/v1/custintentDetail", paramMap, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                if (resultInfo.getStatus() == 200) {
                    // fastjson maps the response data onto MoreinfoCustomerBean by property name.
                    // When the result is null, only the visit-way label is cleared and every other
                    // view keeps its current text.
                    MoreinfoCustomerBean morebean = JSON.parseObject(resultInfo.getData(), MoreinfoCustomerBean.class);
                    if (morebean == null) {
                        moreinfowofv.setText("");
                    } else {
                        // The visit way, customer type, intended level and reception site are
                        // written with toString directly, with no null check. The empty-string
                        // prefix only makes the concatenation a String for setText.
                        moreinfowofv.setText("" + morebean.getVisitsWay().toString());
                        moreinfocus_type.setText("" + morebean.getCustType().toString());
                        getMoreinfodegree.setText("" + morebean.getIntendedLevel().toString());
                        receptionSites.setText("" + morebean.getReceptionSites().toString());
                        // Optional contact fields each fall back to empty text when the bean
                        // property is null, so a reload clears stale input instead of leaving it
                        // in place.
                        if (morebean.getPhone() != null) {
                            phone.setText("" + morebean.getPhone().toString());
                        } else phone.setText("");
                        if (morebean.getContactAddress() != null) {
                            contactAddress.setText("" + morebean.getContactAddress().toString());
                        } else contactAddress.setText("");
                        if (morebean.getCompany() != null) {
                            company.setText("" + morebean.getCompany().toString());
                        } else company.setText("");
                        if (morebean.getEmail() != null) {
                            email.setText("" + morebean.getEmail().toString());
                        } else email.setText("");
                        if (morebean.getPostalCode() != null) {
                            postalCode.setText("" + morebean.getPostalCode().toString());
                        } else postalCode.setText("");
                        if (morebean.getNativePlace() != null) {
                            nativePlace.setText("" + morebean.getNativePlace().toString());
                        } else nativePlace.setText("");
                        if (morebean.getHouseholdRegistration() != null) {
                            householdRegistration.setText("" + morebean.getHouseholdRegistration().toString());
                        } else householdRegistration.setText("");
                        if (morebean.getBirthday() != null) {
                            birthday.setText("" + morebean.getBirthday().toString());
                        } else birthday.setText("");
                        // Age, family structure, motivation and vehicle are the survey dialog's
                        // required answers and are written here with no null check. The optional
                        // survey answers below use the null-to-empty fallback.
                        moreinfo_customer_age_structure.setText(morebean.getAgeSection().toString());
                        moreinfo_customer_family_structure.setText(morebean.getFamilyStructure().toString());
                        moreinfo_customer_purchase_purpose.setText(morebean.getMotivation().toString());
                        moreinfo_customer_private_car.setText(morebean.getVehicle().toString());
                        if (morebean.getIndustry() != null) {
                            moreinfo_customer_engaged_industry.setText(morebean.getIndustry().toString());
                        } else moreinfo_customer_engaged_industry.setText("");
                        if (morebean.getSocialIdentity() != null) {
                            moreinfo_customer_social_identity.setText(morebean.getSocialIdentity().toString());
                        } else moreinfo_customer_social_identity.setText("");
                        if (morebean.getHouseDeliveryTandards() != null) {
                            moreinfo_customer_delivery_standards.setText(morebean.getHouseDeliveryTandards().toString());
                        } else moreinfo_customer_delivery_standards.setText("");
                        if (morebean.getSourcesOfFunds() != null) {
                            moreinfo_customer_sources_money.setText(morebean.getSourcesOfFunds().toString());
                        } else moreinfo_customer_sources_money.setText("");
                        if (morebean.getIntentionalPrice() != null) {
                            moreinfo_customer_intention_price.setText(morebean.getIntentionalPrice().toString());
                        } else moreinfo_customer_intention_price.setText("");
                        if (morebean.getEducationalLevel() != null) {
                            moreinfo_customer_education_level.setText(morebean.getEducationalLevel().toString());
                        } else moreinfo_customer_education_level.setText("");
                        if (morebean.getPersonalMonthlyIncome() != null) {
                            moreinfo_customer_personal_money.setText(morebean.getPersonalMonthlyIncome().toString());
                        } else moreinfo_customer_personal_money.setText("");
                        if (morebean.getFamilyMonthlyIncome() != null) {
                            moreinfo_customer_family_money.setText(morebean.getFamilyMonthlyIncome().toString());
                        } else moreinfo_customer_family_money.setText("");
                        if (morebean.getParkingRent() != null) {
                            moreinfo_customer_acceptable_parking_rent.setText(morebean.getParkingRent().toString());
                        } else moreinfo_customer_acceptable_parking_rent.setText("");
                        if (morebean.getParkingFee() != null) {
                            moreinfo_customer_ccceptable_parking_price.setText(morebean.getParkingFee().toString());
                        } else moreinfo_customer_ccceptable_parking_price.setText("");
                        // The four intention values arrive as single strings. The intention dialog
                        // writes these labels as space-separated box texts, so the server's stored
                        // form is what gets shown until the user edits it.
                        moreinfo_customer_intention_products.setText(morebean.getIntentionalProduct().toString());
                        moreinfo_customer_intention_area.setText(morebean.getIntentionalArea().toString());
                        moreinfo_customer_intention_type.setText(morebean.getIntentionalHouseType().toString());
                        moreinfo_customer_cognitive_pathway.setText(morebean.getCognitiveChannel().toString());
                    }
                } else {
                    // On a non-200 status no view is changed. hideLoading is called only on this
                    // path.
                    hideLoading();
                }
            }
        });
    }

    /**
     * Dispatches clicks by view id. Three ids build and show a dialog, one registers the
     * document-type listener, and save submits. An id with no matching case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.basicinfo://基本信息
                // A new Dialog is created for every click, so earlier dialogs are not reused. Only
                // the picks stored in the activity fields carry over from one opening to the next.
                final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
                // The layout is inflated with no parent and becomes the dialog's content below.
                // Storing it in inflate is what lets the check listeners find buttons by id.
                inflate = LayoutInflater.from(this).inflate(R.layout.activity_dialog_moreinfo, null);
                //生成选项
                btnOk = ((Button) inflate.findViewById(R.id.btnOk));
                // The anonymous listener set further down replaces this one, so the activity's
                // onClick never receives clicks from this button. The same applies to btnNo.
                btnOk.setOnClickListener(this);
                btnNo = ((Button) inflate.findViewById(R.id.btnNo));
                btnNo.setOnClickListener(this);
                rdwofv = (RadioButton) inflate.findViewById(R.id.way_of_visiting1);
                rdwofv.setOnClickListener(this);
                //得到RadioGroup对象
                rgwofv = (RadioGroup) inflate.findViewById(R.id.way_of_visiting01);
                rgcus_type01 = (RadioGroup) inflate.findViewById(R.id.cus_type01);
                rgcus_type02 = (RadioGroup) inflate.findViewById(R.id.cus_type02);
                rgdegree01 = (RadioGroup) inflate.findViewById(R.id.intention_degree01);
                rgdegree02 = (RadioGroup) inflate.findViewById(R.id.intention_degree02);
                //得到RadioButton对象
                way_of_visiting1 = (RadioButton) inflate.findViewById(R.id.way_of_visiting1);
                way_of_visiting2 = (RadioButton) inflate.findViewById(R.id.way_of_visiting2);
                way_of_visiting3 = (RadioButton) inflate.findViewById(R.id.way_of_visiting3);

                cus_type1 = (RadioButton) inflate.findViewById(R.id.cus_type1);
                cus_type2 = (RadioButton) inflate.findViewById(R.id.cus_type2);
                cus_type3 = (RadioButton) inflate.findViewById(R.id.cus_type3);
                cus_type4 = (RadioButton) inflate.findViewById(R.id.cus_type4);
                cus_type5 = (RadioButton) inflate.findViewById(R.id.cus_type5);

                intention_degree1 = (RadioButton) inflate.findViewById(R.id.intention_degree1);
                intention_degree2 = (RadioButton) inflate.findViewById(R.id.intention_degree2);
                intention_degree3 = (RadioButton) inflate.findViewById(R.id.intention_degree3);
                intention_degree4 = (RadioButton) inflate.findViewById(R.id.intention_degree4);
                //必填变红字
                wofv_dialog = (TextView) inflate.findViewById(R.id.wofv_dialog);
                custype_dialog = (TextView) inflate.findViewById(R.id.custype_dialog);
                degree_dialog = (TextView) inflate.findViewById(R.id.degree_dialog);
                setTVColor(wofv_dialog.getText().toString(), '(', ')', Color.RED, wofv_dialog);
                setTVColor(custype_dialog.getText().toString(), '(', ')', Color.RED, custype_dialog);
                setTVColor(degree_dialog.getText().toString(), '(', ')', Color.RED, degree_dialog);

                // The content view is set before the window attributes are read and changed, so
                // the size set below applies to the window that holds this layout.
                dialog.setContentView(inflate);
                Window dialogWindow = dialog.getWindow();
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
                WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                // The size is taken from the default display and truncated by the int cast. On a
                // 1920-pixel-tall screen the height becomes 1267 (1920 × 0.66 = 1267.2), and the
                // width equals the full screen width.
                p.height = (int) (d.getHeight() * 0.66); // 高度设置为屏幕的0.66
                p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕的1.0
                dialogWindow.setAttributes(p);
                // Bottom gravity, combined with full width and two-thirds height, makes the dialog
                // cover the lower part of the screen.
                dialogWindow.setGravity(Gravity.BOTTOM);

                dialog.show();

                // Visit way has only one group and nothing in this code clears it, so the listener
                // needs no -1 guard and has no sibling group to clear.
                rgwofv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        int radioButtonId = group.getCheckedRadioButtonId();
                        //根据ID获取RadioButton的实例
                        rbwofv = (RadioButton) inflate.findViewById(radioButtonId);
                    }
                });
                // Customer type is split over two RadioGroups that act as one choice. Checking in
                // one calls clearCheck on the other when that group's stored id is not negative.
                // The stored ids start at 0, so the first pick also clears the other group.
                // clearCheck runs the other group's listener with -1, which it ignores, so the
                // shared rbcus_type keeps the pick.
                rgcus_type01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioButtonIdcus_type01 = group.getCheckedRadioButtonId();
                        //根据ID获取RadioButton的实例
                        rbcus_type = (RadioButton) inflate.findViewById(radioButtonIdcus_type01);
                        // Trace: the first tap on a type in group 01 stores its id and sets
                        // rbcus_type. Because radioButtonIdcus_type02 is still 0, it then clears
                        // group 02, which has nothing checked. A later tap in group 02 stores that
                        // id and clears group 01, leaving one visible check and rbcus_type
                        // pointing at the group-02 button.
                        if (radioButtonIdcus_type02 >= 0) {
                            rgcus_type02.clearCheck();
                        }
                    }
                });
                rgcus_type02.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioButtonIdcus_type02 = group.getCheckedRadioButtonId();
                        //根据ID获取RadioButton的实例
                        rbcus_type = (RadioButton) inflate.findViewById(radioButtonIdcus_type02);
                        if (radioButtonIdcus_type01 >= 0) {
                            rgcus_type01.clearCheck();
                        }
                    }
                });
                // Intention degree uses the same two-group exclusivity as customer type, with its
                // pick held in rbdegree.
                rgdegree01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioButtondegree01 = group.getCheckedRadioButtonId();
                        //根据ID获取RadioButton的实例
                        rbdegree = (RadioButton) inflate.findViewById(radioButtondegree01);
                        if (radioButtondegree02 >= 0) {
                            rgdegree02.clearCheck();
                        }
                    }
                });
                rgdegree02.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioButtondegree02 = group.getCheckedRadioButtonId();
                        //根据ID获取RadioButton的实例
                        rbdegree = (RadioButton) inflate.findViewById(radioButtondegree02);
                        if (radioButtondegree01 >= 0) {
                            rgdegree01.clearCheck();
                        }
                    }
                });
                // Cancel only closes the dialog. The picks stay in rbwofv, rbcus_type and rbdegree
                // and still count the next time this dialog's OK is pressed.
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All three picks are needed because each one fills a label that save
                        // requires. If any is missing, a toast appears, the dialog stays open, and
                        // none of the page labels change.
                        if (rbwofv != null && rbcus_type != null && rbdegree != null) {
                            moreinfowofv.setText(rbwofv.getText().toString());
                            moreinfocus_type.setText(rbcus_type.getText().toString());
                            getMoreinfodegree.setText(rbdegree.getText().toString());
                            dialog.dismiss();
                        } else {
                            Toast.makeText(CustomerMoreinfoActivity.this, "请把必填项填写完整", Toast.LENGTH_LONG).show();
                        }

                    }
                });
                break;
            // This case attaches the listener instead of handling a pick. From then on, each
            // change of the document type is stored in str_documentationType and shown as a toast.
            case R.id.moreinfo_documentationType:
                documentationType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        //ID获取RadioGroup下的RadioButton
                        int radioButtonId = group.getCheckedRadioButtonId();
                        // findViewById here searches the activity's own layout, where this
                        // RadioGroup lives, not the dialog's inflate view.
                        RadioButton rb = (RadioButton) findViewById(documentationType.getCheckedRadioButtonId());
                        str_documentationType = rb.getText().toString();
                        Toast.makeText(CustomerMoreinfoActivity.this, str_documentationType, Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.survey://需求情况
                // The survey dialog follows the same build, size and show steps as the basic-info
                // dialog. Its required answers are age, family structure, purchase purpose and
                // private car.
                final Dialog dialog_survey = new Dialog(this, R.style.ActionSheetDialogStyle);
                inflate = LayoutInflater.from(this).inflate(R.layout.activity_dialog_survey, null);
                //生成选项
                btnOk = ((Button) inflate.findViewById(R.id.btnOk));
                btnOk.setOnClickListener(this);
                btnNo = ((Button) inflate.findViewById(R.id.btnNo));
                btnNo.setOnClickListener(this);

                //得到RadioGroup对象
                rgage01 = (RadioGroup) inflate.findViewById(R.id.moreinfo_age01);
                rgage02 = (RadioGroup) inflate.findViewById(R.id.moreinfo_age02);
                rgfamily01 = (RadioGroup) inflate.findViewById(R.id.moreinfo_family01);
                rgfamily02 = (RadioGroup) inflate.findViewById(R.id.moreinfo_family02);
                rgbuy = (RadioGroup) inflate.findViewById(R.id.moreinfo_buy);
                rgcar = (RadioGroup) inflate.findViewById(R.id.moreinfo_car);
                rgindustry01 = (RadioGroup) inflate.findViewById(R.id.moreinfo_industry01);
                rgindustry02 = (RadioGroup) inflate.findViewById(R.id.moreinfo_industry02);
                rgindustry03 = (RadioGroup) inflate.findViewById(R.id.moreinfo_industry03);
                rgindustry04 = (RadioGroup) inflate.findViewById(R.id.moreinfo_industry04);
                rgindustry05 = (RadioGroup) inflate.findViewById(R.id.moreinfo_industry05);
                rgidentity01 = (RadioGroup) inflate.findViewById(R.id.moreinfo_identity01);
                rgidentity02 = (RadioGroup) inflate.findViewById(R.id.moreinfo_identity02);
                rgmake_room = (RadioGroup) inflate.findViewById(R.id.make_room);
                rgmoney = (RadioGroup) inflate.findViewById(R.id.money);
                rgprice01 = (RadioGroup) inflate.findViewById(R.id.purpose_price01);
                rgprice02 = (RadioGroup) inflate.findViewById(R.id.purpose_price02);
                rgculture01 = (RadioGroup) inflate.findViewById(R.id.moreinfo_culture01);
                rgculture02 = (RadioGroup) inflate.findViewById(R.id.moreinfo_culture02);
                rgpersonal_money01 = (RadioGroup) inflate.findViewById(R.id.personal_money01);
                rgpersonal_money02 = (RadioGroup) inflate.findViewById(R.id.personal_money02);
                rgfamily_money01 = (RadioGroup) inflate.findViewById(R.id.family_money01);
                rgfamily_money02 = (RadioGroup) inflate.findViewById(R.id.family_money02);
                rgrent_car_money01 = (RadioGroup) inflate.findViewById(R.id.rent_car_money01);
                rgrent_car_money02 = (RadioGroup) inflate.findViewById(R.id.rent_car_money02);
                rgcar_money = (RadioGroup) inflate.findViewById(R.id.car_money01);
                //必填变红字
                age_dialog = (TextView) inflate.findViewById(R.id.age_dialog);
                family_dialog = (TextView) inflate.findViewById(R.id.family_dialog);
                purchase_dialog = (TextView) inflate.findViewById(R.id.purchase_dialog);
                car_dialog = (TextView) inflate.findViewById(R.id.car_dialog);
                // These four labels mark the survey answers that the OK button requires.
                setTVColor(age_dialog.getText().toString(), '(', ')', Color.RED, age_dialog);
                setTVColor(family_dialog.getText().toString(), '(', ')', Color.RED, family_dialog);
                setTVColor(purchase_dialog.getText().toString(), '(', ')', Color.RED, purchase_dialog);
                setTVColor(car_dialog.getText().toString(), '(', ')', Color.RED, car_dialog);

                dialog_survey.setContentView(inflate);
                Window dialogWindow_survey = dialog_survey.getWindow();
                WindowManager m_survey = getWindowManager();
                Display d_survey = m_survey.getDefaultDisplay(); // 获取屏幕宽、高度
                WindowManager.LayoutParams p_survey = dialogWindow_survey.getAttributes(); // 获取对话框当前的参数值
                p_survey.height = (int) (d_survey.getHeight() * 0.66); // 高度设置为屏幕的0.66
                p_survey.width = (int) (d_survey.getWidth() * 1.0); // 宽度设置为屏幕的1.0
                dialogWindow_survey.setAttributes(p_survey);
                dialogWindow_survey.setGravity(Gravity.BOTTOM);

                dialog_survey.show();
                // Age uses two-group exclusivity, like customer type, and its pick goes to rdage.
                // The family pair below does the same with rdfamily.
                rgage01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioage01 = group.getCheckedRadioButtonId();
                        rdage = (RadioButton) inflate.findViewById(radioage01);
                        if (radioage02 >= 0) {
                            rgage02.clearCheck();
                        }
                    }
                });
                rgage02.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioage02 = group.getCheckedRadioButtonId();
                        rdage = (RadioButton) inflate.findViewById(radioage02);
                        if (radioage01 >= 0) {
                            rgage01.clearCheck();
                        }
                    }
                });
                rgfamily01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radiofamily01 = group.getCheckedRadioButtonId();
                        rdfamily = (RadioButton) inflate.findViewById(radiofamily01);
                        if (radiofamily02 >= 0) {
                            rgfamily02.clearCheck();
                        }
                    }
                });
                rgfamily02.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radiofamily02 = group.getCheckedRadioButtonId();
                        rdfamily = (RadioButton) inflate.findViewById(radiofamily02);
                        if (radiofamily01 >= 0) {
                            rgfamily01.clearCheck();
                        }
                    }
                });
                // Purchase purpose and private car are single groups that nothing in this code
                // clears, so their listeners store every change without a -1 guard.
                rgbuy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        radiobuy = group.getCheckedRadioButtonId();
                        rdbuy = (RadioButton) inflate.findViewById(radiobuy);
                    }
                });
                rgcar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        radiocar = group.getCheckedRadioButtonId();
                        rdcar = (RadioButton) inflate.findViewById(radiocar);
                    }
                });
                // Industry spans five groups. Picking in one clears every other group whose stored
                // id is not negative. For example, a tap in group 03 stores its id in
                // radioindustry03, sets rdindustry, and clears groups 01, 02, 04 and 05. The
                // clearCheck calls re-enter those groups' listeners with -1, which return at once,
                // so rdindustry keeps the group-03 button.
                rgindustry01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioindustry01 = group.getCheckedRadioButtonId();
                        rdindustry = (RadioButton) inflate.findViewById(radioindustry01);
                        if (radioindustry02 >= 0) {
                            rgindustry02.clearCheck();
                        }
                        if (radioindustry03 >= 0) {
                            rgindustry03.clearCheck();
                        }
                        if (radioindustry04 >= 0) {
                            rgindustry04.clearCheck();
                        }
                        if (radioindustry05 >= 0) {
                            rgindustry05.clearCheck();
                        }
                    }
                });
                rgindustry02.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioindustry02 = group.getCheckedRadioButtonId();
                        rdindustry = (RadioButton) inflate.findViewById(radioindustry02);
                        if (radioindustry01 >= 0) {
                            rgindustry01.clearCheck();
                        }
                        if (radioindustry03 >= 0) {
                            rgindustry03.clearCheck();
                        }
                        if (radioindustry04 >= 0) {
                            rgindustry04.clearCheck();
                        }
                        if (radioindustry05 >= 0) {
                            rgindustry05.clearCheck();
                        }
                    }
                });
                rgindustry03.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioindustry03 = group.getCheckedRadioButtonId();
                        rdindustry = (RadioButton) inflate.findViewById(radioindustry03);
                        if (radioindustry01 >= 0) {
                            rgindustry01.clearCheck();
                        }
                        if (radioindustry02 >= 0) {
                            rgindustry02.clearCheck();
                        }
                        if (radioindustry04 >= 0) {
                            rgindustry04.clearCheck();
                        }
                        if (radioindustry05 >= 0) {
                            rgindustry05.clearCheck();
                        }
                    }
                });
                rgindustry04.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioindustry04 = group.getCheckedRadioButtonId();
                        rdindustry = (RadioButton) inflate.findViewById(radioindustry04);
                        if (radioindustry01 >= 0) {
                            rgindustry01.clearCheck();
                        }
                        if (radioindustry02 >= 0) {
                            rgindustry02.clearCheck();
                        }
                        if (radioindustry03 >= 0) {
                            rgindustry03.clearCheck();
                        }
                        if (radioindustry05 >= 0) {
                            rgindustry05.clearCheck();
                        }
                    }
                });
                rgindustry05.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioindustry05 = group.getCheckedRadioButtonId();
                        rdindustry = (RadioButton) inflate.findViewById(radioindustry05);
                        if (radioindustry01 >= 0) {
                            rgindustry01.clearCheck();
                        }
                        if (radioindustry02 >= 0) {
                            rgindustry02.clearCheck();
                        }
                        if (radioindustry04 >= 0) {
                            rgindustry04.clearCheck();
                        }
                        if (radioindustry03 >= 0) {
                            rgindustry03.clearCheck();
                        }
                    }
                });
                // Social identity spans two groups, and its pick in rdidentity fills the social
                // identity label.
                rgidentity01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioidentity01 = group.getCheckedRadioButtonId();
                        rdidentity = (RadioButton) inflate.findViewById(radioidentity01);
                        if (radioidentity02 >= 0) {
                            rgidentity02.clearCheck();
                        }
                    }
                });
                rgidentity02.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioidentity02 = group.getCheckedRadioButtonId();
                        rdidentity = (RadioButton) inflate.findViewById(radioidentity02);
                        if (radioidentity01 >= 0) {
                            rgidentity01.clearCheck();
                        }
                    }
                });
                // Delivery standards is a single group. rdmake_room fills the delivery standards
                // label.
                rgmake_room.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        radiomake_room = group.getCheckedRadioButtonId();
                        rdmake_room = (RadioButton) inflate.findViewById(radiomake_room);
                    }
                });
                // Sources of funds is a single group. rdmoney fills the sources-of-money label.
                rgmoney.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        radiomoney = group.getCheckedRadioButtonId();
                        rdmoney = (RadioButton) inflate.findViewById(radiomoney);
                    }

                });
                // Intended price spans two groups, and its pick in rdprice fills the intention
                // price label.
                rgprice01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioprice01 = group.getCheckedRadioButtonId();
                        rdprice = (RadioButton) inflate.findViewById(radioprice01);
                        if (radioprice02 >= 0) {
                            rgprice02.clearCheck();
                        }
                    }
                });
                rgprice02.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioprice02 = group.getCheckedRadioButtonId();
                        rdprice = (RadioButton) inflate.findViewById(radioprice02);
                        if (radioprice01 >= 0) {
                            rgprice01.clearCheck();
                        }
                    }
                });
                // Education level spans two groups, and its pick in rdculture fills the education
                // level label.
                rgculture01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioculture01 = group.getCheckedRadioButtonId();
                        rdculture = (RadioButton) inflate.findViewById(radioculture01);
                        if (radioculture02 >= 0) {
                            rgculture02.clearCheck();
                        }
                    }
                });
                rgculture02.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radioculture02 = group.getCheckedRadioButtonId();
                        rdculture = (RadioButton) inflate.findViewById(radioculture02);
                        if (radioculture01 >= 0) {
                            rgculture01.clearCheck();
                        }
                    }
                });
                // Personal monthly income spans two groups, and its pick in rdpersonal_money fills
                // the personal money label.
                rgpersonal_money01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radiopersonal_money01 = group.getCheckedRadioButtonId();
                        rdpersonal_money = (RadioButton) inflate.findViewById(radiopersonal_money01);
                        if (radiopersonal_money02 >= 0) {
                            rgpersonal_money02.clearCheck();
                        }
                    }
                });
                rgpersonal_money02.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radiopersonal_money02 = group.getCheckedRadioButtonId();
                        rdpersonal_money = (RadioButton) inflate.findViewById(radiopersonal_money02);
                        if (radiopersonal_money01 >= 0) {
                            rgpersonal_money01.clearCheck();
                        }
                    }
                });
                // Family monthly income spans two groups, and its pick in rdfamily_money fills the
                // family money label.
                rgfamily_money01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radiofamily_money01 = group.getCheckedRadioButtonId();
                        rdfamily_money = (RadioButton) inflate.findViewById(radiofamily_money01);
                        if (radiofamily_money02 >= 0) {
                            rgfamily_money02.clearCheck();
                        }
                    }
                });
                rgfamily_money02.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radiofamily_money02 = group.getCheckedRadioButtonId();
                        rdfamily_money = (RadioButton) inflate.findViewById(radiofamily_money02);
                        if (radiofamily_money01 >= 0) {
                            rgfamily_money01.clearCheck();
                        }
                    }
                });
                // Parking rent spans two groups, and its pick in rdrent_car_money fills the
                // acceptable parking rent label.
                rgrent_car_money01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radiorent_car_money01 = group.getCheckedRadioButtonId();
                        rdrent_car_money = (RadioButton) inflate.findViewById(radiorent_car_money01);
                        if (radiorent_car_money02 >= 0) {
                            rgrent_car_money02.clearCheck();
                        }
                    }
                });
                rgrent_car_money02.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == -1) return;
                        radiorent_car_money02 = group.getCheckedRadioButtonId();
                        rdrent_car_money = (RadioButton) inflate.findViewById(radiorent_car_money02);
                        if (radiorent_car_money01 >= 0) {
                            rgrent_car_money01.clearCheck();
                        }
                    }
                });
                // Parking price is a single group, and its pick in rdcar_money fills the parking
                // price label.
                rgcar_money.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        radiocar_money = group.getCheckedRadioButtonId();
                        rdcar_money = (RadioButton) inflate.findViewById(radiocar_money);
                    }
                });

                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_survey.dismiss();
                    }
                });
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only these four picks block the dialog from closing. The remaining
                        // answers are optional.
                        if (rdage != null && rdfamily != null && rdbuy != null && rdcar != null) {
                            moreinfo_customer_age_structure.setText(rdage.getText().toString());
                            moreinfo_customer_family_structure.setText(rdfamily.getText().toString());
                            moreinfo_customer_purchase_purpose.setText(rdbuy.getText().toString());
                            moreinfo_customer_private_car.setText(rdcar.getText().toString());
                            // An optional answer with no pick writes empty text to its label. This
                            // overwrites any value that initData loaded, unless that question was
                            // picked during this or an earlier opening of the dialog.
                            if (rdindustry != null) {
                                moreinfo_customer_engaged_industry.setText(rdindustry.getText().toString());
                            } else moreinfo_customer_engaged_industry.setText("");
                            if (rdidentity != null) {
                                moreinfo_customer_social_identity.setText(rdidentity.getText().toString());
                            } else moreinfo_customer_social_identity.setText("");
                            if (rdmake_room != null) {
                                moreinfo_customer_delivery_standards.setText(rdmake_room.getText().toString());
                            } else moreinfo_customer_delivery_standards.setText("");
                            if (rdmoney != null) {
                                moreinfo_customer_sources_money.setText(rdmoney.getText().toString());
                            } else moreinfo_customer_sources_money.setText("");
                            if (rdprice != null) {
                                moreinfo_customer_intention_price.setText(rdprice.getText().toString());
                            } else moreinfo_customer_intention_price.setText("");
                            if (rdculture != null) {
                                moreinfo_customer_education_level.setText(rdculture.getText().toString());
                            } else moreinfo_customer_education_level.setText("");
                            if (rdpersonal_money != null) {
                                moreinfo_customer_personal_money.setText(rdpersonal_money.getText().toString());
                            } else moreinfo_customer_personal_money.setText("");
                            if (rdfamily_money != null) {
                                moreinfo_customer_family_money.setText(rdfamily_money.getText().toString());
                            } else moreinfo_customer_family_money.setText("");
                            if (rdrent_car_money != null) {
                                moreinfo_customer_acceptable_parking_rent.setText(rdrent_car_money.getText().toString());
                            } else moreinfo_customer_acceptable_parking_rent.setText("");
                            if (rdcar_money != null) {
                                moreinfo_customer_ccceptable_parking_price.setText(rdcar_money.getText().toString());
                            } else moreinfo_customer_ccceptable_parking_price.setText("");
                            // The dialog closes only after all twelve labels have been written, so
                            // the page never shows a half-applied survey.
                            dialog_survey.dismiss();
                        } else {
                            Toast.makeText(CustomerMoreinfoActivity.this, "请把必填项填写完整", Toast.LENGTH_LONG).show();
                        }

                    }
                });
                break;
            case R.id.intention://意向情况
                // The intention dialog uses check boxes rather than radio buttons, so each
                // question can take several answers. It needs no check listeners, because the OK
                // button reads the box states directly.
                final Dialog dialog_intention = new Dialog(this, R.style.ActionSheetDialogStyle);
                inflate = LayoutInflater.from(this).inflate(R.layout.activity_checkbox_layout, null);
                //生成选项
                btnOk = ((Button) inflate.findViewById(R.id.btnOk));
                btnOk.setOnClickListener(this);
                btnNo = ((Button) inflate.findViewById(R.id.btnNo));
                btnNo.setOnClickListener(this);

                //得到CheckBox对象
                ckproduct10 = (CheckBox) inflate.findViewById(R.id.product1);
                ckproduct2 = (CheckBox) inflate.findViewById(R.id.product2);
                ckproduct3 = (CheckBox) inflate.findViewById(R.id.product3);
                ckproduct4 = (CheckBox) inflate.findViewById(R.id.product4);
                ckproduct5 = (CheckBox) inflate.findViewById(R.id.product5);
                ckarea1 = (CheckBox) inflate.findViewById(R.id.area1);
                ckarea2 = (CheckBox) inflate.findViewById(R.id.area2);
                ckarea3 = (CheckBox) inflate.findViewById(R.id.area3);
                ckarea4 = (CheckBox) inflate.findViewById(R.id.area4);
                ckarea5 = (CheckBox) inflate.findViewById(R.id.area5);
                ckhouse1 = (CheckBox) inflate.findViewById(R.id.house_type1);
                ckhouse2 = (CheckBox) inflate.findViewById(R.id.house_type2);
                ckhouse3 = (CheckBox) inflate.findViewById(R.id.house_type3);
                ckhouse4 = (CheckBox) inflate.findViewById(R.id.house_type4);
                ckhouse5 = (CheckBox) inflate.findViewById(R.id.house_type5);
                ckhouse6 = (CheckBox) inflate.findViewById(R.id.house_type6);
                ckpathway1 = (CheckBox) inflate.findViewById(R.id.pathway1);
                ckpathway2 = (CheckBox) inflate.findViewById(R.id.pathway2);
                ckpathway3 = (CheckBox) inflate.findViewById(R.id.pathway3);
                ckpathway4 = (CheckBox) inflate.findViewById(R.id.pathway4);
                ckpathway5 = (CheckBox) inflate.findViewById(R.id.pathway5);
                ckpathway6 = (CheckBox) inflate.findViewById(R.id.pathway6);
                ckpathway7 = (CheckBox) inflate.findViewById(R.id.pathway7);
                ckpathway8 = (CheckBox) inflate.findViewById(R.id.pathway8);
                ckpathway9 = (CheckBox) inflate.findViewById(R.id.pathway9);
                ckpathway10 = (CheckBox) inflate.findViewById(R.id.pathway10);
                ckpathway11 = (CheckBox) inflate.findViewById(R.id.pathway11);
                ckpathway12 = (CheckBox) inflate.findViewById(R.id.pathway12);
                ckpathway13 = (CheckBox) inflate.findViewById(R.id.pathway13);
                ckpathway14 = (CheckBox) inflate.findViewById(R.id.pathway14);
                ckpathway15 = (CheckBox) inflate.findViewById(R.id.pathway15);
                ckpathway16 = (CheckBox) inflate.findViewById(R.id.pathway16);
                ckpathway17 = (CheckBox) inflate.findViewById(R.id.pathway17);
                // Boxes from an earlier opening belong to a dialog that has since been discarded.
                // Without clearing the lists, the OK button would also read those stale boxes and
                // append their texts.
                checkBoxList_product.clear();
                checkBoxList_area.clear();
                checkBoxList_house.clear();
                checkBoxList_pathway.clear();
                checkBoxList_product.add(ckproduct10);
                checkBoxList_product.add(ckproduct2);
                checkBoxList_product.add(ckproduct3);
                checkBoxList_product.add(ckproduct4);
                checkBoxList_product.add(ckproduct5);
                checkBoxList_area.add(ckarea1);
                checkBoxList_area.add(ckarea2);
                checkBoxList_area.add(ckarea3);
                checkBoxList_area.add(ckarea4);
                checkBoxList_area.add(ckarea5);
                checkBoxList_house.add(ckhouse1);
                checkBoxList_house.add(ckhouse2);
                checkBoxList_house.add(ckhouse3);
                checkBoxList_house.add(ckhouse4);
                checkBoxList_house.add(ckhouse5);
                checkBoxList_house.add(ckhouse6);
                checkBoxList_pathway.add(ckpathway1);
                checkBoxList_pathway.add(ckpathway2);
                checkBoxList_pathway.add(ckpathway3);
                checkBoxList_pathway.add(ckpathway4);
                checkBoxList_pathway.add(ckpathway5);
                checkBoxList_pathway.add(ckpathway6);
                checkBoxList_pathway.add(ckpathway7);
                checkBoxList_pathway.add(ckpathway8);
                checkBoxList_pathway.add(ckpathway9);
                checkBoxList_pathway.add(ckpathway10);
                checkBoxList_pathway.add(ckpathway11);
                checkBoxList_pathway.add(ckpathway12);
                checkBoxList_pathway.add(ckpathway13);
                checkBoxList_pathway.add(ckpathway14);
                checkBoxList_pathway.add(ckpathway15);
                checkBoxList_pathway.add(ckpathway16);
                checkBoxList_pathway.add(ckpathway17);

                // Labels of the four intention questions, each of which requires at least one
                // checked box.
                product_dialog = (TextView) inflate.findViewById(R.id.product_dialog);
                area_dialog = (TextView) inflate.findViewById(R.id.area_dialog);
                housetype_dialog = (TextView) inflate.findViewById(R.id.housetype_dialog);
                pathway_dialog = (TextView) inflate.findViewById(R.id.pathway_dialog);
                setTVColor(product_dialog.getText().toString(), '(', ')', Color.RED, product_dialog);
                setTVColor(area_dialog.getText().toString(), '(', ')', Color.RED, area_dialog);
                setTVColor(housetype_dialog.getText().toString(), '(', ')', Color.RED, housetype_dialog);
                setTVColor(pathway_dialog.getText().toString(), '(', ')', Color.RED, pathway_dialog);

                dialog_intention.setContentView(inflate);
                Window dialogWindow_intention = dialog_intention.getWindow();
                WindowManager m_intention = getWindowManager();
                Display d_intention = m_intention.getDefaultDisplay(); // 获取屏幕宽、高度
                WindowManager.LayoutParams p_intention = dialogWindow_intention.getAttributes(); // 获取对话框当前的参数值
                p_intention.height = (int) (d_intention.getHeight() * 0.66); // 高度设置为屏幕的0.66
                p_intention.width = (int) (d_intention.getWidth() * 1.0); // 宽度设置为屏幕的1.0
                dialogWindow_intention.setAttributes(p_intention);
                dialogWindow_intention.setGravity(Gravity.BOTTOM);

                dialog_intention.show();


                // Cancel only closes the dialog. Labels that an earlier OK press already wrote
                // keep their text.
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_intention.dismiss();
                    }
                });
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new buffer per question collects the texts of the checked boxes in
                        // list order.
                        StringBuffer sb_product = new StringBuffer();
                        for (CheckBox checkbox : checkBoxList_product) {
                            if (checkbox.isChecked()) {
                                // setText runs once per checked box with the growing buffer, so
                                // the label ends up showing every checked text followed by a
                                // space. Checking boxes reading "A" and "C" gives "A C ". A
                                // question with nothing checked never calls setText, so its label
                                // keeps its previous text.
                                moreinfo_customer_intention_products.setText(sb_product.append(checkbox.getText().toString() + " "));
                            }
                        }
                        StringBuffer sb_area = new StringBuffer();
                        for (CheckBox checkbox : checkBoxList_area) {
                            if (checkbox.isChecked()) {
                                moreinfo_customer_intention_area.setText(sb_area.append(checkbox.getText().toString() + " "));
                            }
                        }
                        StringBuffer sb_house = new StringBuffer();
                        for (CheckBox checkbox : checkBoxList_house) {
                            if (checkbox.isChecked()) {
                                moreinfo_customer_intention_type.setText(sb_house.append(checkbox.getText().toString() + " "));
                            }
                        }
                        StringBuffer sb_pathway = new StringBuffer();
                        for (CheckBox checkbox : checkBoxList_pathway) {
                            if (checkbox.isChecked()) {
                                moreinfo_customer_cognitive_pathway.setText(sb_pathway.append(checkbox.getText().toString() + " "));
                            }
                        }
                        // The labels are updated before this check runs. If one question is empty,
                        // the toast appears and the dialog stays open, but the questions that did
                        // have checks have already been written to the page.
                        if ((sb_product != null && "".equals(sb_product.toString())) || (sb_area != null && "".equals(sb_area.toString())) || (sb_house != null && "".equals(sb_house.toString())) || (sb_pathway != null && "".equals(sb_pathway.toString()))) {
                            Toast.makeText(getApplicationContext(), "每项请至少选择一个", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog_intention.dismiss();
                        }
                    }
                });
                break;

            case R.id.save://保存
                save();
                break;
        }
    }

    /**
     * Opens a messaging app addressed to the number shown in moreinfoPhone, with an empty message
     * body. The country code shown beside the number is not included.
     */
    @OnClick(R.id.moreinfo_sendSMS)
    public void sendSMS() {
        //跳转到短信控件中
        Uri smsToUri = Uri.parse("smsto:" + moreinfoPhone.getText().toString());
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        //设置短信内容
        intent.putExtra("sms_body", "");
        //启动
        startActivity(intent);
    }

    @OnClick(R.id.moreinfo_call)
    public void call() {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still has to start
        // the call, and the country code is not included.
        Intent intent_call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + moreinfoPhone.getText().toString()));
        intent_call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent_call);
    }

    /**
     * Opens a date picker that starts at today and writes the chosen day into the date label.
     */
    @OnClick(R.id.moreinfo_btnDate)
    public void btnDate() {
        // The calendar is captured by the listener. Setting year, month and day keeps the current
        // time of day, which the yyyy-MM-dd format then drops.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, as Calendar expects. Month and day are zero-padded,
                // matching the initial text set in initView.
                calendar.set(year, monthOfYear, dayOfMonth);
                moreinfoDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Submits the page only when all twelve required labels and fields have text. Otherwise it
     * shows a toast and sends nothing.
     */
    public void save() {
        // The required set is visit way, customer type, intended level, reception site, the four
        // required survey answers and the four intention answers. Optional fields are submitted
        // even when they are empty.
        if (moreinfowofv.getText().length() != 0 && moreinfocus_type.getText().length() != 0 && getMoreinfodegree.getText().length() != 0 && receptionSites.getText().length() != 0
                && moreinfo_customer_age_structure.getText().length() != 0 && moreinfo_customer_family_structure.getText().length() != 0 && moreinfo_customer_purchase_purpose.getText().length() != 0
                && moreinfo_customer_private_car.getText().length() != 0 && moreinfo_customer_intention_products.getText().length() != 0 && moreinfo_customer_intention_area.getText().length() != 0
                && moreinfo_customer_intention_type.getText().length() != 0 && moreinfo_customer_cognitive_pathway.getText().length() != 0) {
            // A raw Map is used, and every value is put in as a String, including the two ids,
            // which are turned into text by concatenation.
            Map paramMap = ObjectUtil.newHashMap();
            paramMap.put("custintentId", "" + custintentId);
            paramMap.put("tenantId", "" + tenantId);
            // receptionTime is sent exactly as shown. Both the default from initView and a date
            // picked in btnDate use yyyy-MM-dd with zero-padded month and day.
            paramMap.put("receptionTime", UIUtils.getViewText(moreinfoDate));
            // Each value is the current text of its page label or field, read through
            // UIUtils.getViewText. The keys match the property names that initData reads back from
            // MoreinfoCustomerBean.
            paramMap.put("visitsWay", UIUtils.getViewText(moreinfowofv));
            paramMap.put("custType", UIUtils.getViewText(moreinfocus_type));
            paramMap.put("intendedLevel", UIUtils.getViewText(getMoreinfodegree));
            paramMap.put("receptionSites", UIUtils.getViewText(receptionSites));
            paramMap.put("phone", UIUtils.getViewText(phone));
            paramMap.put("contactAddress", UIUtils.getViewText(contactAddress));
            paramMap.put("company", UIUtils.getViewText(company));
            paramMap.put("email", UIUtils.getViewText(email));
            // The document type is the checked button's text, or this literal when none is checked.
            int docTypeId = documentationType.getCheckedRadioButtonId();
            RadioButton docTypeButton = docTypeId != -1 ? (RadioButton) findViewById(docTypeId) : null;
            paramMap.put("documentationType", docTypeButton != null ? docTypeButton.getText().toString() : "二代身份证");
            // The document number is optional and is sent as typed, with no check against the
            // chosen document type.
            paramMap.put("documentationNumber", UIUtils.getViewText(documentationNumber));
            paramMap.put("postalCode", UIUtils.getViewText(postalCode));
            paramMap.put("nativePlace", UIUtils.getViewText(nativePlace));
            paramMap.put("householdRegistration", UIUtils.getViewText(householdRegistration));
            paramMap.put("birthday", UIUtils.getViewText(birthday));
            paramMap.put("ageSection", UIUtils.getViewText(moreinfo_customer_age_structure));
            paramMap.put("familyStructure", UIUtils.getViewText(moreinfo_customer_family_structure));
            paramMap.put("motivation", UIUtils.getViewText(moreinfo_customer_purchase_purpose));
            paramMap.put("vehicle", UIUtils.getViewText(moreinfo_customer_private_car));
            paramMap.put("industry", UIUtils.getViewText(moreinfo_customer_engaged_industry));
            paramMap.put("socialIdentity", UIUtils.getViewText(moreinfo_customer_social_identity));
            paramMap.put("houseDeliveryTandards", UIUtils.getViewText(moreinfo_customer_delivery_standards));
            paramMap.put("sourcesOfFunds", UIUtils.getViewText(moreinfo_customer_sources_money));
            paramMap.put("intentionalPrice", UIUtils.getViewText(moreinfo_customer_intention_price));
            paramMap.put("educationalLevel", UIUtils.getViewText(moreinfo_customer_education_level));
            paramMap.put("personalMonthlyIncome", UIUtils.getViewText(moreinfo_customer_personal_money));
            paramMap.put("familyMonthlyIncome", UIUtils.getViewText(moreinfo_customer_family_money));
            paramMap.put("parkingRent", UIUtils.getViewText(moreinfo_customer_acceptable_parking_rent));
            paramMap.put("parkingFee", UIUtils.getViewText(moreinfo_customer_ccceptable_parking_price));
            // The intention values are sent in the space-separated form the intention dialog
            // writes, or in whatever form initData loaded if the dialog was never confirmed.
            paramMap.put("intentionalProduct", UIUtils.getViewText(moreinfo_customer_intention_products));
            paramMap.put("intentionalArea", UIUtils.getViewText(moreinfo_customer_intention_area));
            paramMap.put("intentionalHouseType", UIUtils.getViewText(moreinfo_customer_intention_type));
            paramMap.put("cognitiveChannel", UIUtils.getViewText(moreinfo_customer_cognitive_pathway));
            HttpUtils.exec("/customer/v1/saveOrUpdateCustDetailInfo", paramMap, new RequestListener() {
                @Override
                public void requestCallback(RequestResultBean resultInfo) {
                    // On a 200 status the activity shows a success toast and finishes, which
                    // returns the user to the previous screen.
                    if (resultInfo.getStatus() == 200) {
                        Toast.makeText(CustomerMoreinfoActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        // On any other status the activity stays open with all input kept, so the
                        // user can retry the save.
                        Toast.makeText(CustomerMoreinfoActivity.this, resultInfo.getErrorMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else Toast.makeText(CustomerMoreinfoActivity.this, "请完善必填选项信息", Toast.LENGTH_LONG).show();
    }

}
