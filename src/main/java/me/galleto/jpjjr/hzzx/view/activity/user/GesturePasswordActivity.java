/*
 * Settings screen for the gesture lock: a switch saves whether the lock is on under GESTURE_KEY,
 * and a row shows the stored lock time. initView restores the switch, attaches its listener and
 * builds the label map, and onResume refreshes the label each time the screen comes back, so a
 * value changed elsewhere appears on return. The two rows open other screens through navigator.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.widget.SwitchView;

public class GesturePasswordActivity extends BaseActivity {
    @BindView(R.id.gesture_open)
    SwitchView switchView;
    @BindView(R.id.gesture_password_intime)
    TextView intime;
    /**
     * Maps a stored lock time to its label; only keys 0, 1, 3 and 5 are filled, in initView.
     */
    HashMap<Integer,String> timeMap;
    @Override
    protected void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_gesture_password_layout;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.gesture_password));
    }
    /**
     * Turning on saves the flag before opening lock setup with arguments 0 and true; turning off
     * only saves false. Both set the switch state by hand so the display matches the saved flag.
     */
    SwitchView.OnStateChangedListener onStateChangedListener = new SwitchView.OnStateChangedListener() {
        @Override
        public void toggleToOn(View v) {
            SharedPreferenceUtil.getInstance(mContext).setBoolean(SharedPreferenceUtil.GESTURE_KEY,true);
            switchView.setOpened(true);
            navigator.navigateToLockSetupActivity(mContext,0,true);
        }

        @Override
        public void toggleToOff(View v) {
            SharedPreferenceUtil.getInstance(mContext).setBoolean(SharedPreferenceUtil.GESTURE_KEY,false);
            switchView.setOpened(false);
        }
    };
    @Override
    public void initView() {
        super.initView();
        // Defaults to off when no flag has been stored.
        boolean isOpen = SharedPreferenceUtil.getInstance(mContext).getBoolean(SharedPreferenceUtil.GESTURE_KEY,false);
        switchView.setOpened(isOpen);
        switchView.setOnStateChangedListener(onStateChangedListener);
        timeMap = new HashMap<>();
        timeMap.put(0,getString(R.string.gesture_password_time_now));
        timeMap.put(1,getString(R.string.gesture_password_time_one));
        timeMap.put(3,getString(R.string.gesture_password_time_three));
        timeMap.put(5,getString(R.string.gesture_password_time_five));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to 5 when nothing is stored, which shows the five label; timeMap.get returns
        // null for any stored value other than 0, 1, 3 or 5.
        int time = SharedPreferenceUtil.getInstance(mContext).getInt(SharedPreferenceUtil.GESTRUE_AGE_KEY,5);
        // The check skips the update while the label is not bound.
        if(intime != null) {
            intime.setText(timeMap.get(time));
        }
    }

    @OnClick(R.id.gesture_password_intime_layout)
    void intime(){
       navigator.navigateToIntimeActivity(mContext);
    }

    @OnClick(R.id.gesture_password_change_layout)
    void toGesture(){
        // Opens the same lock setup screen as switching on, but with 2 as the first argument
        // instead of 0.
        navigator.navigateToLockSetupActivity(mContext,2,true);
    }
}
