/*
 * Stores the fields describing a signed-in user: a token, identity and role values, map, currency
 * and time-zone settings, tenant and country codes and a phone number. Every field is read and
 * written through plain accessors with no validation. agentType, appRole and appPriorityRole start
 * at 1, so they read 1 rather than null if never set, while the boxed id stays null until
 * assigned.
 */
package me.galleto.jpjjr.hzzx.bean;

public class LoginBean {

    private String alias;
    private String tags;
    private boolean agentTypeFlag;
    /**
     * Because of the default of 1, a value that was never sent cannot be told apart from an
     * explicit 1, and setting null later makes the getter return null.
     */
    private Integer agentType = 1;
    private Integer appRole = 1;
    private Integer appPriorityRole = 1;
    private boolean passwordFlag;
    private String token;
    /**
     * Primitive ints default to 0, unlike the boxed fields, which default to null unless given a
     * starting value here.
     */
    private int isAbroad;
    private int adviserFlag;
    /**
     * Boxed, so it is null until set, and unboxing an unset id into int throws
     * NullPointerException.
     */
    private Integer id;
    /**
     * These fields have no access modifier, so they are package-private and other classes in this
     * package can read and write them directly, skipping the accessors.
     */
    String mapType;
    String currencyType;
    String timeZone;
    String versionCopyRight;
    String shareHost;
    String userTenantCode;
    String countryCode;
    String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public int getIsAbroad() {
        return isAbroad;
    }

    public void setIsAbroad(int isAbroad) {
        this.isAbroad = isAbroad;
    }

    public int getAdviserFlag() {
        return adviserFlag;
    }

    public void setAdviserFlag(int adviserFlag) {
        this.adviserFlag = adviserFlag;
    }

    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public String getAlias() {
        return alias;
    }
    public void setAlias(String alias) {
        this.alias = alias;
    }
    public String getTags() {
        return tags;
    }
    public void setTags(String tags) {
        this.tags = tags;
    }
    public boolean isAgentTypeFlag() {
        return agentTypeFlag;
    }
    public void setAgentTypeFlag(boolean agentTypeFlag) {
        this.agentTypeFlag = agentTypeFlag;
    }
    public Integer getAgentType() {
        return agentType;
    }
    public void setAgentType(Integer agentType) {
        this.agentType = agentType;
    }
    public Integer getAppRole() {
        return appRole;
    }
    public void setAppRole(Integer appRole) {
        this.appRole = appRole;
    }
    public Integer getAppPriorityRole() {
        return appPriorityRole;
    }
    public void setAppPriorityRole(Integer appPriorityRole) {
        this.appPriorityRole = appPriorityRole;
    }
    public boolean isPasswordFlag() {
        return passwordFlag;
    }
    public void setPasswordFlag(boolean passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    public String getMapType() {
        return mapType;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getVersionCopyRight() {
        return versionCopyRight;
    }

    public void setVersionCopyRight(String versionCopyRight) {
        this.versionCopyRight = versionCopyRight;
    }

    public String getShareHost() {
        return shareHost;
    }

    public void setShareHost(String shareHost) {
        this.shareHost = shareHost;
    }

    public String getUserTenantCode() {
        return userTenantCode;
    }

    public void setUserTenantCode(String userTenantCode) {
        this.userTenantCode = userTenantCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order but leaves out id and phone; a null string field
        // prints as 'null' inside the quotes.
        return "LoginBean{" +
                "alias='" + alias + '\'' +
                ", tags='" + tags + '\'' +
                ", agentTypeFlag=" + agentTypeFlag +
                ", agentType=" + agentType +
                ", appRole=" + appRole +
                ", appPriorityRole=" + appPriorityRole +
                ", passwordFlag=" + passwordFlag +
                ", token='" + token + '\'' +
                ", isAbroad=" + isAbroad +
                ", isAbroad=" + adviserFlag +
                ", mapType='" + mapType + '\'' +
                ", currencyType='" + currencyType + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", versionCopyRight='" + versionCopyRight + '\'' +
                ", shareHost='" + shareHost + '\'' +
                ", userTenantCode='" + userTenantCode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}
