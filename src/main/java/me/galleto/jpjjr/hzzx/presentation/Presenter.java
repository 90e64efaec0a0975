/*
 * Base class that holds the screen's context, set through setpContext; getContext casts that
 * context to BaseActivity, so the context must be a BaseActivity.
 */
package me.galleto.jpjjr.hzzx.presentation;

import android.content.Context;

import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public abstract class Presenter {

    void resume() {
    }

    void pause() {
    }

    void destroy() {
    }

    private Context pContext;

    /**
     * 获取View对应的Context
     **/
    protected BaseActivity getContext() {
        return (BaseActivity) pContext;
    }

    public void setpContext(Context context) {
        this.pContext = context;
    }
}
