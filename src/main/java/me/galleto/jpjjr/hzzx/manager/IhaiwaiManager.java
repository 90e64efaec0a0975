/*
 * Sends a customer report, built from an IhwaiwaiCustomer holder, to the report endpoint through
 * BaseManager. BaseManager passes the parsed reply to the caller's callback. The instance is
 * shared and created on the first request for it.
 */
package me.galleto.jpjjr.hzzx.manager;

import android.content.Context;

import java.util.Map;

import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;

/**
 * Reports a customer to a "project supermarket" (ihaiwai) project.
 */
public class IhaiwaiManager extends BaseManager {
    private static IhaiwaiManager instance;

    /**
     * Synchronized lazy creation, so one instance serves all callers.
     */
    public static synchronized IhaiwaiManager getInstace(Context context) {
        if (instance == null) {
            instance = new IhaiwaiManager();
        }
        return instance;
    }

    /**
     * 报备客户
     */
    public void reportCustomer(IhwaiwaiCustomer customer, BaseManagerCallback callback) {
        // Each of the seven fields goes in under its own key. A setter that was never called
        // leaves its field null, and that null is what is passed to put.
        Map<String, String> paramMap = ObjectUtil.newHashMap();
        paramMap.put("agentId", customer.agentId);
        paramMap.put("countryCode", customer.countryCode);
        paramMap.put("custName", customer.custName);
        paramMap.put("custPhone", customer.custPhone);
        paramMap.put("projectId", customer.projectId);
        paramMap.put("remark", customer.remark);
        paramMap.put("tenantCode", customer.tenantCode);
        // The reply arrives later through BaseManager.exec, and the callback gets a JSONObject
        // only when the status is 200.
        exec(HttpConfig.REPORT_CUSTOMER, paramMap, callback);
    }

    /**
     * A plain value holder with setters only. reportCustomer reads its private fields directly,
     * which Java allows for a nested class.
     */
    public static class IhwaiwaiCustomer {
        private String agentId;
        private String countryCode;
        private String custName;
        private String custPhone;
        private String projectId;
        private String remark;
        private String tenantCode;

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public void setCustPhone(String custPhone) {
            this.custPhone = custPhone;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTenantCode(String tenantCode) {
            this.tenantCode = tenantCode;
        }
    }
}
