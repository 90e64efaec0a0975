/*
 * Holds push registration data for one user: alias, tags, the two role integers, and an agent type
 * with its flag. Plain getters and setters go with a toString for logging.
 */
package me.galleto.jpjjr.hzzx.util;

public class PushBean {
    private String alias;
    private String tags;
    /**
     * Boxed so an absent role stays null rather than 0; appPriorityRole is boxed the same way.
     */
    private Integer appRole;
    private Integer appPriorityRole;
    private int agentType;
    private boolean agentTypeFlag;

    public boolean isAgentTypeFlag() {
        return agentTypeFlag;
    }

    public void setAgentTypeFlag(boolean agentTypeFlag) {
        this.agentTypeFlag = agentTypeFlag;
    }

    public int getAgentType() {
        return agentType;
    }

    public void setAgentType(int agentType) {
        this.agentType = agentType;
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

    @Override
    public String toString() {
        // Only alias, tags and appRole are wrapped in quotes in the output.
        return "PushBean{" +
                "alias='" + alias + '\'' +
                ", tags='" + tags + '\'' +
                ", appRole='" + appRole + '\'' +
                ", agentTypeFlag=" + agentTypeFlag +
                ", appPriorityRole=" + appPriorityRole +
                ", agentType=" + agentType +
                '}';
    }
}
