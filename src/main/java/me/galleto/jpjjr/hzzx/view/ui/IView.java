package me.galleto.jpjjr.hzzx.view.ui;

/** What a screen gives its base activity: its layout, and its title and view set-up. */
public interface IView {
    int getLayout();

    void initTitle();

    void initView();
}
