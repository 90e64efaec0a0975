/*
 * Screen where the user enters a name and phone number, picks a housing estate from a wheel in a
 * bottom dialog, and confirms through the navigator. Views are bound by the ViewBinder, which also
 * routes the select field and confirm button clicks to rocknumberSelect and toRockNumber. In the
 * title bar, the right-hand text opens RockNumberListActivity, while the back arrow and the system
 * back key open BottomNavigateActivity, and each of these finishes this activity. Every click
 * listener reports the click to VdsAgent before acting.
 */
package me.galleto.jpjjr.hzzx.view.activity.rocknumber;

import android.app.Dialog;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.widget.timepicker.WheelView;
import me.galleto.jpjjr.hzzx.view.BottomNavigateActivity;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public class OnlineSignInActivity extends BaseActivity{
    @BindView(R.id.head_text)    TextView head_text;
    @BindView(R.id.head_back)    ImageView head_back;
    @BindView(R.id.head_title)    TextView head_title;
    @BindView(R.id.rocknumber_name) EditText rocknumber_name;
    @BindView(R.id.rocknumber_phone) EditText rocknumber_phone;
    @BindView(R.id.rocknumber_select) EditText rocknumber_select;
    @BindView(R.id.online_signin_sure) Button surebtn;
    /**
     * Holds the wheel from the most recently opened dialog; the submit listener reads it, so each
     * new dialog replaces it.
     */
    WheelView choose;
    private View inflate;

    @Override
    public int getLayout() {
        return R.layout.activity_online_sign_inctivity;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(R.string.rocknumber_signin_title);
        // setTextSize with a bare float uses scaled pixels, so 18 here and 15 below follow the
        // user's font size setting.
        head_title.setTextSize(18);
        head_text.setVisibility(View.VISIBLE);
        head_text.setText(R.string.rocknumber_myrock);
        head_text.setTextSize(15);
        head_text.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.setClass(OnlineSignInActivity.this, RockNumberListActivity.class);
                startActivity(intent);
                // Finishing leaves no sign-in screen underneath; going back from the list starts a
                // fresh OnlineSignInActivity instead.
                finish();
            }
        });

        head_back.setVisibility(View.VISIBLE);
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
            	VdsAgent.onClick(this, v);
            	Intent intent = new Intent();
            	intent.setClass(OnlineSignInActivity.this, BottomNavigateActivity.class);
            	startActivity(intent);
            	finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initPresenter() {

    }

    @OnClick(R.id.rocknumber_select)
    void rocknumberSelect() {
        // A new dialog and layout are created on every click, so picker state does not carry over
        // between openings.
        Dialog dialog = new Dialog(this,R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.rocknumber_selecthouse, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is the full display width in pixels: for a 1080-pixel-wide display, 1080 × 1.0
        // gives 1080. Together with bottom gravity, this places the dialog as a full-width sheet
        // at the bottom of the screen.
        p.width = (int) (d.getWidth() * 1.0);
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // shown through GrowingIO so the dialog is tracked
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // These lookups search the inflated layout directly, which already holds the dialog's
        // content.
        choose = (WheelView)inflate.findViewById(R.id.choose);
        Button cancel = (Button)inflate.findViewById(R.id.choose_cancel);
        Button submit = (Button)inflate.findViewById(R.id.choose_submit);
        // Seven fixed estate names are added to the wheel in array order, and setCenterItem is
        // given index 0, the first name.
        String[] houses={"假日丽城","假日丽舍","假日花园","假日雅典城","假日山水园", "国宅华府", "假日山水华庭"};
        for(int i=0;i<houses.length;i++){
            choose.addData(houses[i]);
        }
        choose.setCenterItem(0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only submit writes the choice: it copies the centre item's text into the select
                // field. Cancel dismisses without changing the field.
                rocknumber_select.setText(choose.getCenterItem().toString());
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.online_signin_sure)
    void toRockNumber() {
        // navigator comes from BaseActivity; the name and phone fields are not read before
        // navigating.
        navigator.navigateToRockNumberActivity(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // For every key, back included, these three handlers return whatever the superclass
        // returns.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {

            } else if (event.getAction() == KeyEvent.ACTION_UP) {

            }

        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

        }

        return super.onKeyUp(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        // After the default back handling, this explicitly starts BottomNavigateActivity, so back
        // always leads there rather than to whatever screen was below.
        super.onBackPressed();
                Intent intent = new Intent();
                intent.setClass(OnlineSignInActivity.this, BottomNavigateActivity.class);
                startActivity(intent);
                finish();
    }
}
