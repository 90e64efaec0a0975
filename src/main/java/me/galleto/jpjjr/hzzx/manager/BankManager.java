/*
 * Fetches the bank-card status with an empty parameter map through one shared instance. On a 200
 * reply the data is parsed into a UserBean, stored on the global application and then passed to
 * the listener; any other status only shows the error message as a toast. The request listener is
 * a field, so every call shares it, and the reply goes to whichever listener is set when it
 * arrives.
 */
package me.galleto.jpjjr.hzzx.manager;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;

/**
 * Reads the user's bank card status with the user's details and hands the user to the listener.
 * The listener set last receives the result.
 */
public class BankManager {
    private static BankManager instance;
    private BankServiceResultListener bankServiceResultListener;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized BankManager getInstance() {
        if (instance == null) {
            instance = new BankManager();
        }
        return instance;
    }

    public void setBankServiceResultListener(BankServiceResultListener bankServiceResultListener) {
        this.bankServiceResultListener = bankServiceResultListener;
    }

    /**
     * 获取银行卡绑定状态
     */
    public void getBankCardStatus() {
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        HttpUtils.exec(HttpConfig.BANK_CARD_STATUS, paramMap, bankCardStatusListener);
    }

    RequestListener bankCardStatusListener = new RequestListener() {
        @Override
        public void requestCallback(RequestResultBean resultInfo) {
            WulinApplication app = WulinApplication.getGolbalContext();
            // Only status 200 carries a user. The application's user is replaced before the
            // listener is told, so a listener that reads it sees the new bean.
            if (resultInfo.getStatus() == 200) {
                UserBean bean = JSON.parseObject(resultInfo.getData(), UserBean.class);
                app.setUserBean(bean);
                if (bankServiceResultListener != null) {
                    bankServiceResultListener.onResult(bean);
                }
            } else {
                UIUtils.showToast(app, resultInfo.getErrorMsg());
            }
        }
    };

    public interface BankServiceResultListener {
        void onResult(UserBean bean);
    }
}
