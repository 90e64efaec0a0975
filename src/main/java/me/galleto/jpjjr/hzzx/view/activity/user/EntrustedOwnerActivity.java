/*
 * Presents a form where a house owner enters an entrustment. City and house type come from
 * bottom-sheet dialogs, sex from two radio buttons, and the phone number is prefilled from the
 * current user. getCode requests a verification code and disables its button. On success it starts
 * a Timer whose ticks go through handler to count sixty seconds down on that button, and each full
 * countdown raises getCodeCount so later requests offer a voice or SMS choice. submitInformation
 * posts the form once all nine inputs are filled; success opens the entrusted list and closes this
 * screen.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.widget.timepicker.WheelView;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.bean.OperatorBean;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.dialog.WulinDailog;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.BuildUtils;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.RegexUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public class EntrustedOwnerActivity extends BaseActivity {

    //男
    @BindView(R.id.man)
    RadioButton man;
    //女
    @BindView(R.id.woman)
    RadioButton woman;

    //意向小区
    @BindView(R.id.my_entrusted_owner_community_edit)
    EditText communityOwnerEdit;
    //小区地址
    @BindView(R.id.my_entrusted_owner_address_edit)
    EditText addressOwnerEdit;
    //楼栋号
    @BindView(R.id.my_entrusted_owner_loudong_edit)
    EditText loudongOwnerEdit;
    //面积
    @BindView(R.id.my_entrusted_owner_area_edit)
    EditText areaOwnerEdit;
    //期望价格
    @BindView(R.id.my_entrusted_owner_expectedprice_edit)
    EditText priceOwnerEdit;
    //业主姓名
    @BindView(R.id.my_entrusted_owner_name_edit)
    EditText nameOwnerEdit;
    //手机验证码
    @BindView(R.id.my_entrusted_code_edit)
    EditText codeOwnerEdit;
    //选择城市布局
    @BindView(R.id.my_entrusted_owner_city_layout)
    RelativeLayout cityLayout;
    //选择城市
    @BindView(R.id.my_entrusted_owner_city_edit)
    EditText cityOwnerEdit;
    //选择城市右箭头
    @BindView(R.id.my_entrusted_owner_city_img)
    ImageView cityImg;
    //房屋类型
    @BindView(R.id.my_entrusted_owner_housetype_edit)
    EditText houseType;
    //手机号
    @BindView(R.id.my_entrusted_owner_phone_textView2)
    TextView ownerPhone;
    //手机普通获取验证码
    @BindView(R.id.my_entrusted_owner_code_textView3)
    TextView ownerCode;


    /**
     * Read from the application in initView; its phone fills ownerPhone, which getCode validates
     * and both requests send.
     */
    UserBean bean;
    Long cityId;

    /**
     * chooseSex keeps this number in step with the gender text.
     */
    private final int SEX_MAN = 2;  //用户性别：男
    private final int SEX_WOMAN = 1;  // 女
    int sex = SEX_MAN;  //默认为男

    /**
     * getCode adds a countryCode parameter only when this is non-null.
     */
    protected String countryCode;
    /**
     * In getCode, operatorBean's code is used ahead of operatorText, and operatorTip is the toast
     * shown when neither is available.
     */
    protected OperatorBean operatorBean;
    protected String operatorTip;
    protected String operatoreCode;

    List<CityBean> citybeans;
    /**
     * With isReg true on an abroad build, getCode always requests an SMS code and skips the voice
     * choice.
     */
    protected boolean isReg = false;
    /**
     * isVoiceCode sets the request type and also selects which success toast getCodeListener
     * shows; it keeps the last value picked in the dialog.
     */
    protected boolean isVoiceCode = false;
    /**
     * Holds the data from a successful SMS request; voice requests leave it unchanged.
     */
    protected String code = "";
    String operatorText = "82296";
    /**
     * startTimer replaces both timer and task, and releaseTimer cancels and nulls them.
     */
    protected Timer timer;
    protected MyTimerTask task;

    @Override
    protected void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_entrusted_owner;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(R.string.my_entrusted_title);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Requires a current user bean; its phone is shown in ownerPhone and later sent with both
        // requests.
        bean = getApp().getUserBean();
        ownerPhone.setText(bean.getPhone());
        citybeans = WulinApplication.cbs;
    }

    @OnClick({R.id.my_entrusted_owner_city_layout, R.id.my_entrusted_owner_city_edit, R.id.my_entrusted_owner_city_img})
    void chooseCity() {
        // Each tap builds a new dialog and stores its layout in the shared inflate field, so the
        // check listener looks up the chosen button in the latest dialog's layout.
        final Dialog dialog = new Dialog(EntrustedOwnerActivity.this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(EntrustedOwnerActivity.this).inflate(R.layout.entrusted_city_dialog, null);
        entrusted_radiogroup = (RadioGroup) inflate.findViewById(R.id.entrusted_radiogroup);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();   //获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog is 40% of the display height, e.g. 1920 px gives 768, and spans the full
        // display width.
        p.height = (int) (d.getHeight() * 0.40);
        p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕
        dialogWindow.setAttributes(p);     //设置生效
        dialogWindow.setGravity(Gravity.BOTTOM);   //设置弹出在底部
        dialog.show();

        // Picking a city copies its label into cityOwnerEdit and cityname, turns the text black
        // and closes the dialog.
        entrusted_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                entrusted_radio = (RadioButton) inflate.findViewById(radioButtonId);
                cityOwnerEdit.setText(entrusted_radio.getText().toString());
                cityname = entrusted_radio.getText().toString();
                cityOwnerEdit.setTextColor(Color.BLACK);
                dialog.dismiss();
            }
        });
    }

    String cityname;

    @OnClick({R.id.my_entrusted_owner_housetype_layout, R.id.my_entrusted_owner_housetype_edit})
    void chooseHousetype() {
        // Uses the same bottom-sheet setup as chooseCity but sets no height, so the window keeps
        // the height already in its attributes.
        final Dialog dialog = new Dialog(EntrustedOwnerActivity.this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(EntrustedOwnerActivity.this).inflate(R.layout.entrusted_housetype_dialog, null);

        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();   //获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕
        dialogWindow.setAttributes(p);     //设置生效
        dialogWindow.setGravity(Gravity.BOTTOM);   //设置弹出在底部
        dialog.show();

        // The wheels are kept in fields so the submit listener can read them; each holds the
        // values 1 to 6.
        bedroom = (WheelView) inflate.findViewById(R.id.bedroom);
        parlor = (WheelView) inflate.findViewById(R.id.parlor);
        bathroom = (WheelView) inflate.findViewById(R.id.bathroom);
        Button cancel = (Button) inflate.findViewById(R.id.cancel);
        Button submit = (Button) inflate.findViewById(R.id.submit);
        bedroom.addData("1");
        bedroom.addData("2");
        bedroom.addData("3");
        bedroom.addData("4");
        bedroom.addData("5");
        bedroom.addData("6");
        bedroom.setCenterItem(1);

        parlor.addData("1");
        parlor.addData("2");
        parlor.addData("3");
        parlor.addData("4");
        parlor.addData("5");
        parlor.addData("6");
        parlor.setCenterItem(1);

        bathroom.addData("1");
        bathroom.addData("2");
        bathroom.addData("3");
        bathroom.addData("4");
        bathroom.addData("5");
        bathroom.addData("6");
        bathroom.setCenterItem(1);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Submit joins the three wheel values with 室, 厅 and 卫, e.g. 3, 2 and 1 give 3室2厅1卫. Cancel
        // closes without touching houseType.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bedroom.getCenterItem();
                houseType.setText(bedroom.getCenterItem() + "室" + parlor.getCenterItem() + "厅" + bathroom.getCenterItem() + "卫");
                houseType.setTextColor(Color.BLACK);
                dialog.dismiss();
            }
        });
    }


    private View inflate;
    RadioButton entrusted_radio;
    RadioGroup entrusted_radiogroup;

    @OnClick({R.id.man, R.id.woman})
    void chooseSex() {
        // The branch follows the button checked after the tap. The chosen one gets the selected
        // drawable and white text, and the other gets the unselected drawable and red text. If
        // neither is checked, nothing changes.
        if (man.isChecked()) {
            sex = SEX_MAN;
            gender = "男";
            man.setBackgroundResource(R.drawable.sex_man_selected);
            man.setTextColor(getResources().getColor(R.color.white));
            woman.setBackgroundResource(R.drawable.sex_woman_unselected);
            woman.setTextColor(getResources().getColor(R.color.red));
        } else if (woman.isChecked()) {
            sex = SEX_WOMAN;
            gender = "女";
            man.setBackgroundResource(R.drawable.sex_man_unselected);
            man.setTextColor(getResources().getColor(R.color.red));
            woman.setBackgroundResource(R.drawable.sex_woman_selected);
            woman.setTextColor(getResources().getColor(R.color.white));
        }
    }

    WheelView bedroom;
    WheelView parlor;
    WheelView bathroom;

    /**
     * This text is what submitInformation sends as sex.
     */
    String gender = "男";  //默认为男

    @OnClick(R.id.ownerOk)
    void submitInformation() {

        // Any of these nine inputs being empty stops the request with a toast; ownerPhone is not
        // part of this check.
        if (cityOwnerEdit.length() == 0 || communityOwnerEdit.length() == 0
                || addressOwnerEdit.length() == 0 || loudongOwnerEdit.length() == 0 || areaOwnerEdit.length() == 0
                || houseType.length() == 0 || priceOwnerEdit.length() == 0 || nameOwnerEdit.length() == 0 || codeOwnerEdit.length() == 0) {
            Toast.makeText(EntrustedOwnerActivity.this, "请把信息填写完整", Toast.LENGTH_SHORT).show();
        } else {
            Map paramMap = ObjectUtil.newHashMap();  //设置请求参数
            paramMap.put("cityName", UIUtils.getViewText(cityOwnerEdit));  //意向小区所在城市
            paramMap.put("houseName", UIUtils.getViewText(communityOwnerEdit));  //意向小区
            paramMap.put("addRess", UIUtils.getViewText(addressOwnerEdit));  //小区地址
            paramMap.put("building", UIUtils.getViewText(loudongOwnerEdit));  //楼栋
            paramMap.put("area", UIUtils.getViewText(areaOwnerEdit));  //面积
            paramMap.put("houseType", UIUtils.getViewText(houseType));  //房屋类型
            paramMap.put("price", UIUtils.getViewText(priceOwnerEdit));  //期望价格
            paramMap.put("ownerName", UIUtils.getViewText(nameOwnerEdit));  //业主姓名
            // gender starts as 男 to match the default sex until a sex button is tapped. The
            // numeric sex field is not sent.
            paramMap.put("sex", gender + "");  //性别
            paramMap.put("ownerPhone", UIUtils.getViewText(ownerPhone));  //手机号
            paramMap.put("msgcode", UIUtils.getViewText(codeOwnerEdit));  //短信验证码
            HttpUtils.exec("/entrust/v1/addSave", paramMap, saveListener);
        }
    }

    /*保存委托信息回调*/
    RequestListener saveListener = new RequestListener() {

        // Status 200 shows a success toast when the map context exists, opens
        // EntrustedListActivity and finishes this screen so back does not return to the form. Any
        // other status only shows the server's error message and leaves the form filled.
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                if (BMapManager.getContext() != null) {
                    UIUtils.showToast(BMapManager.getContext(), BMapManager.getContext().getString(R.string.user_feedback_submit_success));
                }
                Intent toList = new Intent();
                toList.setClass(EntrustedOwnerActivity.this, EntrustedListActivity.class);
                EntrustedOwnerActivity.this.startActivity(toList);
                EntrustedOwnerActivity.this.finish();
            } else {
                if (BMapManager.getContext() != null) {
                    UIUtils.showToast(BMapManager.getContext(), resultInfo.getErrorMsg());
                }
            }
        }
    };

    /**
     * Starts at 1 and rises once per countdown that reaches its last second. A countdown ended by
     * endTimer does not count, because endTimer sets time to 0. So the first two requests send
     * directly, and the third is the first to show the voice or SMS choice.
     */
    protected int getCodeCount = 1;

    @OnClick(R.id.my_entrusted_owner_code_textView3)
    void getCode() {
        // Nothing happens while the context is null.
        if (BMapManager.getContext() != null) {
            if (StringUtils.isBlank(ownerPhone.getText().toString())) {
                UIUtils.showToast(BMapManager.getContext(), BMapManager.getContext().getString(R.string.login_phone_tip));
            } else if (!RegexUtil.isCellPhone(ownerPhone.getText().toString())) {
                UIUtils.showToast(BMapManager.getContext(), BMapManager.getContext().getString(R.string.correct_phone_number));
            } else {
                // On that edition the tenant code is operatorBean's code, or else operatorText.
                // Other builds use the release or test string resource, depending on the build
                // type.
                if (BuildUtils.isCommunistEdition(BMapManager.getContext())) {
                    if (operatorBean != null) {
                        operatoreCode = operatorBean.getCode();
                    } else {
                        if (operatorText == null) {
                            UIUtils.showToast(BMapManager.getContext(), operatorTip);
                            return;
                        } else {
                            operatoreCode = operatorText;
                        }
                    }
                } else {
                    if (BuildUtils.isApkRelease()) {
                        operatoreCode = BMapManager.getContext().getString(R.string.company_code);
                    } else {
                        operatoreCode = BMapManager.getContext().getString(R.string.company_code_test);
                    }
                }
                Map paramMap = ObjectUtil.newHashMap();
                if (null != countryCode) {
                    String code = "86".replace("+", "");
                    paramMap.put("countryCode", code);
                }
                paramMap.put("phone", ownerPhone.getText().toString());
                paramMap.put("tenantCode", operatoreCode);
                // The button is disabled right away in both branches, even while the choice dialog
                // is still open, so a second tap cannot start another request before a reply.
                if (isReg && BuildUtils.isAbroad(BMapManager.getContext())) {
                    getMsgCode(paramMap, false);
                    ownerCode.setEnabled(false);
                } else {
                    if (getCodeCount >= 3) {
                        //多次获取验证码后，让用户选择语音还是短信验证码
                        showCodeSelect(paramMap);
                    } else {
                        getMsgCode(paramMap, isVoiceCode);
                    }
                    ownerCode.setEnabled(false);
                }
            }
        }
    }

    /**
     * Confirm sets isVoiceCode to true and cancel sets it to false, each before sending, so
     * getCodeListener shows the toast that matches the request.
     */
    protected void showCodeSelect(final Map paramMap) {
        final WulinDailog dailog = WulinDailog.newInstance(BMapManager.getContext().getString(R.string.dialog_voice_code_content), BMapManager.getContext().getString(R.string.dialog_voice_code_ok_btn), BMapManager.getContext().getString(R.string.dialog_voice_code_cancel_btn));
        dailog.setOnBtnClickListener(new WulinDailog.OnBtnClickListener() {
            @Override
            public void OnBtnClickCallback(View v) {
                isVoiceCode = true;
                getMsgCode(paramMap, isVoiceCode);
            }
        });
        dailog.setOnBtnCancelListener(new WulinDailog.onBtnCancelListener() {
            @Override
            public void onBtnCancelCallback(View v) {
                isVoiceCode = false;
                getMsgCode(paramMap, isVoiceCode);
            }
        });
        VdsAgent.showDialogFragment(dailog, getSupportFragmentManager(), "voice_code");
    }

    /**
     * flag is stored as the text true or false under type; this changes the caller's map.
     */
    private void getMsgCode(Map paramMap, boolean flag) {
        paramMap.put("type", flag + "");
        String url = "/project/v1/get_entrust_captcha";
        HttpUtils.exec(url, paramMap, getCodeListener);
    }

    /**
     * On failure, endTimer stops any countdown and posts a tick that, with time at 0, re-enables
     * the button and resets time to 60. enableGetCode also runs directly.
     */
    private RequestListener getCodeListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            LogUtil.i(resultInfo.toString());
            if (resultInfo.getStatus() == 200) {
                if (isVoiceCode) {
                    UIUtils.showToast(BMapManager.getContext(), BMapManager.getContext().getString(R.string.voice_code_success));
                } else {
                    UIUtils.showToast(BMapManager.getContext(), BMapManager.getContext().getString(R.string.send_code_success));
                    code = resultInfo.getData();
                }
                startTimer();
            } else {
                endTimer();
                enableGetCode();
                UIUtils.showToast(BMapManager.getContext(), resultInfo.getErrorMsg());
            }
        }
    };

    /**
     * Seconds left in the countdown; 60 when idle, and the handler resets it when a countdown
     * ends.
     */
    protected int time = 60;

    /**
     * With time 59 the label is the resend text followed by (59s).
     */
    public void disableGetCode(int time) {
        ownerCode.setEnabled(false);
        ownerCode.setClickable(false);
        ownerCode.setText(getString(R.string.get_code_again_text) + "(" + time + "s)");
    }

    public void enableGetCode() {
        ownerCode.setEnabled(true);
        ownerCode.setClickable(true);
        ownerCode.setText(getString(R.string.get_code_text));
    }

    /**
     * The first tick comes after 100 ms, then one every 1000 ms. Ticks run on the timer thread and
     * only post a message, so the view changes happen in handler.
     */
    protected void startTimer() {
        timer = new Timer();
        task = new MyTimerTask();
        timer.schedule(task, 100, 1000);
    }

    /**
     * With time at 0, the posted message takes the handler's ending branch at once.
     */
    protected void endTimer() {
        releaseTimer();
        time = 0;
        android.os.Message message = new android.os.Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * The null checks let this run when no timer exists, since endTimer, the handler and onDestroy
     * may each call it.
     */
    protected void releaseTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != task) {
            task.cancel();
            task = null;
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, so ticks
     * update views there. Trace from 60: the button shows 60s and time drops to 59. When time
     * drops from 2 to 1, getCodeCount rises. After 1s is shown, time is 0, so the next tick
     * enables the button, stops the timer and resets time to 60.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (time >= 1) {
                disableGetCode(time);
                time--;
                if (1 == time) {
                    getCodeCount++;
                }
            } else {
                enableGetCode();
                releaseTimer();
                time = 60;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The timer stops first so no new tick is posted, then queued ticks are dropped before the
        // base teardown.
        releaseTimer();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each run only posts a message to handler, which does the counting.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            android.os.Message message = new android.os.Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }
}
