/*
 * Base for the phone login and registration presenters: it checks the phone number, fetches the
 * operator list, requests a text or voice verification code and runs the resend countdown. A code
 * request goes getCode (or showCodeSelect), then getMsgCode, then getCodeListener. Success starts
 * the Timer, whose task posts a message each second to handler, and handler counts time down and
 * calls disableGetCode or enableGetCode. Subclasses supply those two button methods and set
 * onSubmitListener before the operator list arrives. The fields phone, isVoiceCode, code and time
 * are shared by the request, the listeners and the countdown.
 */
package me.galleto.jpjjr.hzzx.presentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.OperatorBean;
import me.galleto.jpjjr.hzzx.dialog.ChooseCountryCodeDialog;
import me.galleto.jpjjr.hzzx.dialog.SelectOperatorDialog;
import me.galleto.jpjjr.hzzx.dialog.WulinDailog;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.RegexUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;

/** 用户模块基础类**/
public abstract class BaseUserPresenter extends Presenter{
    /**
     * Starts at 1, and handler adds one each time the countdown reaches 1, so it is one more than
     * the number of countdowns that ran to the end.
     */
    protected int getCodeCount = 1;//获取验证码的次数
    /**
     * getCodeListener reads this once the response arrives. When true it shows the voice toast and
     * keeps no code; when false it shows the text toast and stores the response data in code.
     */
    protected boolean isVoiceCode = false;//是否是语音验证

    protected ChooseCountryCodeDialog countryCodeDialog;
    protected SelectOperatorDialog dialog;
    /**
     * Handed to the operator dialog each time the list is shown, so it must be set before the list
     * response comes back.
     */
    protected SelectOperatorDialog.onSubmitListener onSubmitListener;
    protected SharedPreferenceUtil spUtils;
    /**
     * Filled only after a successful text-code request, from the response data.
     */
    protected String code = "";//验证码
    protected String operatorTip;
    protected String operatoreCode;
    protected OperatorBean operatorBean; //当前选择的运营商bean
    protected String phone;//用户手机号
    protected String countryCode;//当前选择的国家代码
    /**
     * When true, getMsgCode sends the request to the registration captcha endpoint instead of the
     * login one.
     */
    protected boolean isReg = false;//是否是注册状态，注册和重置密码时，请该值

    /**选择国家代码**/
    public void showContryCode(ChooseCountryCodeDialog.onSubmitListener onSubmitListener) {
        // The dialog is built once and reused, so the "type" argument of 1 is set only on the
        // first call.
        if (countryCodeDialog == null) {
            countryCodeDialog = new ChooseCountryCodeDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            countryCodeDialog.setArguments(bundle);
        }
        // The isAdded check keeps the dialog from being shown twice. The listener is replaced on
        // every show, so the latest caller gets the choice.
        if (!countryCodeDialog.isAdded()) {
            countryCodeDialog.setOnSubmitListener(onSubmitListener);
            VdsAgent.showDialogFragment(countryCodeDialog, getContext().getSupportFragmentManager(), "choose_country_code");
        }
    }

    /**查询运营商列表**/
    public void getOperatorCodes(EditText phoneText) {
        if (getContext() != null) {
            // The phone field is overwritten before validation, so it holds the typed text even
            // when the number is rejected.
            phone = UIUtils.getViewText(phoneText);
            if (StringUtils.isBlank(phone)) {
                UIUtils.showToast(getContext(), getContext().getString(R.string.login_phone_tip));
            } else if (!RegexUtil.isCellPhone(phone)) {
                UIUtils.showToast(getContext(), getContext().getString(R.string.correct_phone_number));
            } else {
                Map<String, String> paramMap = ObjectUtil.newHashMap();
                paramMap.put("phone", phone);
                // The reply goes to operatorListener, which shows the operator picker or a toast.
                HttpUtils.exec("/c_login/v1/tenant/list", paramMap, operatorListener);
            }
        }
    }

    /**获取验证码**/
    public void getCode(Context context, EditText phoneText, EditText operatorText, TextView getCode, TextView countryCode) {
        // Inside this method countryCode is the TextView parameter, which hides the String field
        // of the same name; the field is left unchanged.
        phone = UIUtils.getViewText(phoneText);
        if (StringUtils.isBlank(phone)) {
            UIUtils.showToast(context, context.getString(R.string.login_phone_tip));
        } else if (!RegexUtil.isCellPhone(phone)) {
            UIUtils.showToast(context, context.getString(R.string.correct_phone_number));
        } else {
            Map paramMap = ObjectUtil.newHashMap();
            paramMap.put("phone", phone);
            // The tenant is the operator picked from the list, else the five-character code typed
            // in the operator field, else the company's. The country code is the selector's
            // without its plus sign, and 86 where the screen has none or shows none.
            String operator = operatorText == null ? "" : UIUtils.getViewText(operatorText);
            paramMap.put("tenantCode", operatorBean != null ? operatorBean.getCode() : operator.length() == 5 ? operator : "82296");
            String country = countryCode == null ? "" : UIUtils.getViewText(countryCode).replace("+", "");
            paramMap.put("countryCode", country.isEmpty() ? "86" : country);
            // The current isVoiceCode picks text or voice, and getMsgCode adds it to the map as
            // "type".
            getMsgCode(paramMap, isVoiceCode);
            // The button stays disabled while the request runs. It comes back through
            // enableGetCode on failure, or when the countdown ends.
            getCode.setEnabled(false);
        }
    }

    /**展示验证码提示框**/
    protected void showCodeSelect(Map paramMap) {
        // Both buttons send the request: confirm sends it as voice and cancel as text. Each sets
        // the field before sending, so getCodeListener reads the same mode that was requested.
        WulinDailog dailog = WulinDailog.newInstance(getContext().getString(R.string.dialog_voice_code_content),
                getContext().getString(R.string.dialog_voice_code_ok_btn),
                getContext().getString(R.string.dialog_voice_code_cancel_btn));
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
        VdsAgent.showDialogFragment(dailog, getContext().getSupportFragmentManager(), "voice_code");
    }

    /**获取验证码**/
    private void getMsgCode(Map paramMap, boolean isVoiceCode) {
        // The boolean goes out as the string "true" or "false". The caller's map is changed in
        // place, so a reused map carries the latest type.
        paramMap.put("type", isVoiceCode + "");
        String url = "/c_login/v1/get_login_captcha";
        if (isReg) {//如果是注册状态，请求不同的url
            url = "/c_reg/v1/get_reg_captcha";
        }
        HttpUtils.exec(url, paramMap, getCodeListener);
    }

    /**未获取到验证码，释放定时器，恢复可用状态**/
    public void overGetCode() {
        // Stops the countdown and makes the button usable again right away. The reset message that
        // endTimer posts enables the button once more when handler runs it.
        endTimer();
        enableGetCode();
    }

    /**获取验证码可用**/
    protected abstract void enableGetCode();

    /**开始计时**/
    protected void startTimer() {
        // The first tick comes after 100 ms and then one each second. Every tick posts a message
        // to handler.
        timer = new Timer();
        task = new MyTimerTask();
        timer.schedule(task, 100, 1000);
    }

    /**释放掉定时器资源**/
    protected void endTimer() {
        releaseTimer();
        // Setting time to 0 before posting sends handler into its end branch. That branch enables
        // the button, releases the timer and puts time back to 60.
        time = 0;
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**释放掉定时器资源**/
    protected void releaseTimer() {
        // Each reference is cancelled and then cleared, so a second call finds nulls and does
        // nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**设置按钮失效**/
    protected abstract void disableGetCode(int time);

    /**请求运营商列表监听器**/
    private RequestListener operatorListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                LogUtil.i("运营商列表:" + resultInfo.getData());
                List<OperatorBean> operators = JSON.parseArray(resultInfo.getData(), OperatorBean.class);
                // A successful reply with a null or empty list means no operator matched this
                // phone. Only a toast appears, and no picker is shown.
                if (operators == null || operators.size() == 0) {
                    UIUtils.showToast(getContext(), getContext().getString(R.string.phone_is_not_reg));
                } else {
                    // One picker is made lazily and reused. Its data and listener are refreshed
                    // only when it is not already showing.
                    if (dialog == null) {
                        dialog = new SelectOperatorDialog();
                    }
                    if (!dialog.isAdded()) {
                        dialog.setData(operators);
                        dialog.setListener(onSubmitListener);
                        VdsAgent.showDialogFragment(dialog, getContext().getSupportFragmentManager(), "");
                    }
                }
            }
            else {
                UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
            }
        }
    };
    /**获取验证码监听器**/
    private RequestListener getCodeListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            LogUtil.i(resultInfo.toString());
            // On success the countdown starts. On failure the timer is stopped and reset and the
            // button re-enabled, so the user can ask again at once.
            if (resultInfo.getStatus() == 200) {
                if (isVoiceCode) {
                    UIUtils.showToast(getContext(), getContext().getString(R.string.voice_code_success));
                } else {
                    UIUtils.showToast(getContext(), getContext().getString(R.string.send_code_success));
                    code = resultInfo.getData();
                }
                startTimer();
            } else {
                endTimer();
                enableGetCode();
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
            }
        }
    };
    //定时器
    protected Timer timer;
    //定时器线程
    protected MyTimerTask task;

    /**
     * run() is called on the Timer's background thread, so it only posts a message. The view calls
     * happen in handler.
     */
    class MyTimerTask extends TimerTask {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    //60秒倒计时
    protected int time = 60;
    /**
     * Bound to the looper of the thread that creates the presenter. Trace from time 60: ticks 1 to
     * 60 show 60 down to 1, and when time drops to 1 getCodeCount rises by one. Tick 61 finds 0,
     * enables the button, releases the timer and resets to 60.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (time >= 1) {
                disableGetCode(time);//倒计时提示
                time--;
                if (time == 1) {
                    getCodeCount++;
                }
            } else {
                enableGetCode();
                releaseTimer();
                time = 60;
            }
        }
    };
}
