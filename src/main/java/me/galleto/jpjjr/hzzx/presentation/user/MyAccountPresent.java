/*
 * Drives the account screen: it loads the user profile, changes the avatar and sex, and checks the
 * login password before card binding. setAccountView must run first, because the view doubles as
 * the Context and the sex labels are loaded there. A profile fetch stores the parsed UserBean both
 * in the static WulinApplication.bean and in the app, then asks BankManager for card status. The
 * view is refreshed only from BankManager's result callback. An avatar change is two requests in a
 * row: the bitmap upload returns a URL, and that URL is sent to the head-image endpoint. Request
 * callbacks share the accountView, progressBar, inputDailog and sexs fields.
 */
package me.galleto.jpjjr.hzzx.presentation.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.dialog.ChooseSexDialog;
import me.galleto.jpjjr.hzzx.dialog.WulinInputDailog;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.http.uploadfile.RequestInterface;
import me.galleto.jpjjr.hzzx.http.uploadfile.RequestResultInfo;
import me.galleto.jpjjr.hzzx.manager.BankManager;
import me.galleto.jpjjr.hzzx.presentation.Presenter;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.interaction.user.MyAccountView;

import org.json.JSONException;

/**
 * FileName : MyAccountPresent
 * 负责 UI 交互逻辑，操作数据
 */
public class MyAccountPresent extends Presenter {

    private MyAccountView accountView;
    private ChooseSexDialog dialog;
    WulinInputDailog inputDailog;
    ProgressBar progressBar;
    /**
     * Server codes for sex: 2 maps to the label at sexs[0] and 1 to the label at sexs[1].
     */
    private final int SEX_MAN = 2;//男
    private final int SEX_WOMAN = 1;//女
    private String[] sexs = null;
    /**
     * The cast means the view must also be a Context. Without this call, getContext() and the sexs
     * array used by both getSex methods stay unset.
     */
    public void setAccountView(MyAccountView accountView) {
        this.accountView = accountView;
        this.setpContext((Context) accountView);

        sexs = getContext().getResources().getStringArray(R.array.sexs);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        // No parameters are sent. The reply is handled by getUserInfoListener.
        HttpUtils.exec("/c_cust/v1/personal_details", paramMap, this.getUserInfoListener);
    }

    RequestListener getUserInfoListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                WulinApplication.bean = JSON.parseObject(resultInfo.getData(), UserBean.class);
                getContext().getApp().setUserBean(WulinApplication.bean);
                BankManager bankService = BankManager.getInstance();
                // The result listener on the BankManager.getInstance() object is replaced on every
                // successful fetch. The view gets whatever bean BankManager reports, not the one
                // parsed above.
                bankService.setBankServiceResultListener(new BankManager.BankServiceResultListener() {
                    @Override
                    public void onResult(UserBean bean) {
                        accountView.updateUserInfo(bean);
                    }
                });
                bankService.getBankCardStatus();
            } else {
                if (getContext() !=null){
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
                }
            }
        }
    };

    /**
     * 更新用户头像
     * @param data
     */
    public void updateHeadImage(Bitmap data,ProgressBar progressBar) {
        // Kept in a field so that changeHeadImg's callback, which runs later, can hide the same
        // bar.
        this.progressBar = progressBar;
        // changeHeadImg's callback hides this on success. The upload branches below (null result,
        // nonzero code, JSONException) hide it themselves.
        progressBar.setVisibility(View.VISIBLE);
        RequestInterface requestInterface = new RequestInterface();
        // Sends the bitmap as the "img" part with no extra parameters. A result code of 0 means
        // the upload succeeded.
        requestInterface.requestServer(getContext(), "/upload/v1/img", null, "img", data, new RequestInterface.RequestResultListener() {
            @Override
            public void requestCallback(RequestResultInfo result) {
                if (result != null) {
                    if (result.getCode() == 0) {
                        try {
                            LogUtil.i("result>>>>>" + result.toString());
                            // The "data" member of the reply holds the stored image URL. A missing
                            // member raises JSONException, which hides the bar in the catch.
                            String url = result.getJsonObj().getString("data");
                            LogUtil.i("updateHeadImage url :" + url);
                            changeHeadImg(url);
                        } catch (JSONException e) {
                            LogUtil.e(e.toString());
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        if (getContext() != null){
                            UIUtils.showToast(getContext(), result.getMessage());
                        }
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 更改头像
     */
    private void changeHeadImg(final String url) {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        paramMap.put("headImage", url);
        HttpUtils.exec("/c_cust/v1/change_head_image", paramMap, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                // Hidden before the status check, so both success and failure end the progress
                // display.
                progressBar.setVisibility(View.GONE);
                if (resultInfo.getStatus() == 200) {
                    LogUtil.i("更改头像地址：" + url);
                    // Updates the cached UserBean before the view, so later reads of the app's
                    // bean see the new URL.
                    getContext().getApp().getUserBean().setHeadImg(url);
                    accountView.updateHeadImg(url);
                    UIUtils.showToast(getContext(), getContext().getString(R.string.choose_head_img_success));
                } else {
                    if (getContext() != null){
                        UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * 显示选择性别的dialog
     */
    public void chooseSex(String curSex) {
        // One dialog instance is reused across calls. The isAdded check skips showing it while it
        // is already attached.
        if (dialog == null) {
            dialog = new ChooseSexDialog();
        }
        if (!dialog.isAdded()) {
            // A blank current value leaves whatever selection the reused dialog last held.
            if (!StringUtils.isBlank(curSex)) {
                dialog.setSexValue(curSex);
            }
            dialog.setOnSubmitListener(new ChooseSexDialog.onSubmitListener() {
                @Override
                public void onSubmit(String sex) {
                    // Converts the chosen label back to a server code, e.g. the label at sexs[1]
                    // becomes 1.
                    changeSex(getSex(sex));
                }
            });
            FragmentManager fragmentManager = getContext().getSupportFragmentManager();
            // A DialogFragment is shown through VdsAgent.showDialogFragment; any other type falls
            // back to its own show with the same tag.
            if (dialog instanceof DialogFragment) {
                VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "choose_sex");
            } else {
                dialog.show(fragmentManager, "choose_sex");
            }
        }
    }

    /**
     * 修改性别
     */
    void changeSex(final int sex) {
        Map paramMap = ObjectUtil.newHashMap();
        // The code is sent as text, e.g. 2 becomes "2".
        paramMap.put("sex", "" + sex);
        HttpUtils.exec("/c_cust/v1/sex_change", paramMap, changeSexListener);
    }

    RequestListener changeSexListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                // The reply data is read as the confirmed sex code. Non-numeric data makes
                // Integer.valueOf throw NumberFormatException.
                int sex = Integer.valueOf(resultInfo.getData());
                getContext().getApp().getUserBean().setSex(sex);
                accountView.setSex(getSex(sex));
            } else {
                if (getContext() != null){
                    UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
                }
            }
        }
    };

    /**
     * Maps a server code to its label. 0 is treated as 2, so 0 or 2 gives sexs[0], and 1 or any
     * other number gives sexs[1]. If fewer than two labels are loaded, it returns "".
     */
    public String getSex(int sex) {
        if (sexs != null && sexs.length >= 2) {
            if (sex == 0) {
                sex = 2;
            }
            if (sex == SEX_MAN) {//2表示的是男
                return sexs[0];
            } else {
                return sexs[1];
            }
        } else {
            return "";
        }
    }

    /**
     * Maps a label to a server code. It returns 0 when fewer than two labels are loaded. Otherwise
     * it returns 1 only for an exact match with sexs[1], and 2 for anything else, including blank
     * or unknown text.
     */
    public int getSex(String sex) {
        int result = 0;
        if (sexs != null && sexs.length >= 2) {
            result = SEX_MAN;
            if (!StringUtils.isBlank(sex) && sex.equals(sexs[1])) {
                result = SEX_WOMAN;
            }
        }
        return result;
    }


    /**
     * 验证登录密码
     */
    public void yzPwd() {
        // Does nothing when there is no Context, so no dialog is built.
        if(getContext() !=null){
            inputDailog = WulinInputDailog.newInstance(false, getContext().getString(R.string.dialog_change_pwd_title), getContext().getString(R.string.dialog_change_pwd_content), getContext().getString(R.string.dialog_btn_ok), true, getContext().getString(R.string.dialog_btn_cancel), getContext().getString(R.string.dialog_change_pwd_input_tip));
            inputDailog.setHiddenDis(true);
            inputDailog.setOnBtnClickListener(new WulinInputDailog.OnBtnClickListener() {
                @Override
                public void OnBtnClickCallback(View v, EditText input) {
                    // An empty field only shows a toast; the dialog stays open and no request is
                    // made.
                    if (UIUtils.isViewTextEmpty(input)) {
                        UIUtils.showToast(getContext(), getContext().getString(R.string.login_enter_pwd_tip));
                    } else {
                        login(UIUtils.getViewText(input));
                    }
                }
            });
            FragmentManager fragmentManager = getContext().getSupportFragmentManager();
            if (inputDailog instanceof DialogFragment) {
                VdsAgent.showDialogFragment((DialogFragment) inputDailog, fragmentManager, "dialog_changepwd");
            } else {
                inputDailog.show(fragmentManager, "dialog_changepwd");
            }
        }
    }

    /**
     * Sends the phone number and operator code saved at login, or "" if none are saved, together
     * with the typed password.
     */
    void login(String pwd) {
        SharedPreferenceUtil spUtils = SharedPreferenceUtil.getInstance(getContext());
        String phone = spUtils.getString(SharedPreferenceUtil.LOGIN_PHONE, "");
        String code = spUtils.getString(SharedPreferenceUtil.OPERATOR_CODE, "");
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        paramMap.put("phone", phone);
        paramMap.put("tenantCode", code);
        paramMap.put("password", pwd);
        HttpUtils.exec("/c_login/v1/login_password", paramMap, loginListener);
    }//end login

    RequestListener loginListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            if (resultInfo.getStatus() == 200) {
                // The dialog is dismissed only on success, so a wrong password leaves it open for
                // another try after the toast.
                inputDailog.dismiss();
                accountView.bandCard();
            } else {
                UIUtils.showToast(getContext(), resultInfo.getErrorMsg());
            }
        }
    };
}
