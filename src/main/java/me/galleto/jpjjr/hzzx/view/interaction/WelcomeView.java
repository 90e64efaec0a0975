/*
 * Welcome screen callbacks: load an image by URL, then route to guide, city, login, bottom or
 * register.
 */
package me.galleto.jpjjr.hzzx.view.interaction;

public interface WelcomeView {
    public void loadImageFromUrl(String url);
    public void gotoGuide();
    public void gotoCity();
    public void gotoLogin();
    public void gotoRegister(boolean isRegister, int status);
    public void gotoBottom();
    public void gotoRegister();
}
