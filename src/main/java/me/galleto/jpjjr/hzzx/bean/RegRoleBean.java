/*
 * Holds two integer role values returned at registration, each 0 until its setter runs, with
 * getters and setters that only read and write them.
 */
package me.galleto.jpjjr.hzzx.bean;

/**
 * 注册返回时
 */
public class RegRoleBean {
    private int agentAppRole; //  角色
    private int agentAppPriorityRole ; //当前角色

    public int getAgentAppRole() {
        return agentAppRole;
    }

    public void setAgentAppRole(int agentAppRole) {
        this.agentAppRole = agentAppRole;
    }

    public int getAgentAppPriorityRole() {
        return agentAppPriorityRole;
    }

    public void setAgentAppPriorityRole(int agentAppPriorityRole) {
        this.agentAppPriorityRole = agentAppPriorityRole;
    }
}
