/*
 * Lets the user pick when the gesture password comes into force, stored as an int of 0, 1, 3 or 5
 * under GESTRUE_AGE_KEY. initView reads the stored value and colors the matching label and
 * underline with the theme color. A tap on one of four rows reaches setTime, which maps the row to
 * its value, colors that option, saves the value and closes the screen.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

/**
 * 手势密码生效时间设置
 */
public class PasswordIntimeActivity extends BaseActivity {

    @BindView(R.id.gesture_password_time_now)
    TextView now;
    @BindView(R.id.gesture_password_time_now_line)
    View nowLine;
    @BindView(R.id.gesture_password_time_one)
    TextView one;
    @BindView(R.id.gesture_password_time_one_line)
    View oneLine;
    @BindView(R.id.gesture_password_time_three)
    TextView three;
    @BindView(R.id.gesture_password_time_three_line)
    View threeLine;
    @BindView(R.id.gesture_password_time_five)
    TextView five;
    @BindView(R.id.gesture_password_time_five_line)
    View fiveLine;

    @Override
    public int getLayout() {
        return R.layout.activity_password_intime_layout;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.gesture_password_intime));
    }

    /**
     * This screen uses no presenter, so the hook is left empty.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    public void initView() {
        super.initView();
        // With nothing stored yet, 5 is used, so the five option starts highlighted. A stored
        // value other than 0, 1, 3 or 5 matches no case and highlights nothing.
        int time = SharedPreferenceUtil.getInstance(mContext).getInt(SharedPreferenceUtil.GESTRUE_AGE_KEY, 5);
        switch (time) {
            case 0:
                setRed(now, nowLine);
                break;
            case 1:
                setRed(one, oneLine);
                break;
            case 3:
                setRed(three, threeLine);
                break;
            case 5:
                setRed(five, fiveLine);
                break;

        }
    }

    /**
     * Marks one option as chosen by painting its label text and its underline in the theme color.
     * It does not reset the other options.
     */
    void setRed(TextView textView, View view) {
        textView.setTextColor(getResources().getColor(R.color.theme_color));
        view.setBackgroundColor(getResources().getColor(R.color.theme_color));
    }


    @OnClick({R.id.gesture_password_time_now_layout, R.id.gesture_password_time_one_layout, R.id.gesture_password_time_three_layout, R.id.gesture_password_time_five_layout})
    void setTime(View view) {
        // Stays 5 when the view id matches none of the four rows, so an unknown id still saves 5.
        int time = 5;
        switch (view.getId()) {
            case R.id.gesture_password_time_now_layout:
                time = 0;
                setRed(now, nowLine);
                break;
            case R.id.gesture_password_time_one_layout:
                time = 1;
                setRed(one, oneLine);
                break;
            case R.id.gesture_password_time_three_layout:
                time = 3;
                setRed(three, threeLine);
                break;
            case R.id.gesture_password_time_five_layout:
                time = 5;
                setRed(five, fiveLine);
                break;

        }
        // The value is saved before finish, so a later visit reads it back in initView and
        // highlights the same option.
        SharedPreferenceUtil.getInstance(mContext).setInt(SharedPreferenceUtil.GESTRUE_AGE_KEY, time);
        finish();
    }


}
