package me.galleto.jpjjr.hzzx.gesture;

import android.view.View;
import android.widget.TextView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.view.activity.ActivityManager;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckLogin;

/**
 * Asks for the saved gesture when the app comes back locked. The right gesture returns RESULT_OK
 * to the screen below; "forgot" closes every screen and opens login, which then has a new gesture
 * set. The back key only sends the app to the background.
 */
public class LockActivity extends BaseActivity implements INotCheckLogin,
        LockPatternView.OnPatternListener {
    private TextView prompt;
    private LockPatternView patternView;

    @Override
    public int getLayout() {
        return R.layout.activity_gesture_lock;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_back.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        prompt = (TextView) findViewById(R.id.gesture_lock_prompt);
        prompt.setText(R.string.gesture_lock_draw);
        patternView = (LockPatternView) findViewById(R.id.gesture_lock_pattern);
        patternView.setOnPatternListener(this);
        View forget = findViewById(R.id.gesture_lock_forget);
        forget.setVisibility(View.VISIBLE);
        forget.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.gesture_lock_forget) {
            navigator.navigateToLoginForGesture(mContext);
            ActivityManager.getInstance().finishAllActivity();
        }
    }

    @Override
    public void onPatternDone(String pattern) {
        patternView.clearPattern();
        String saved = SharedPreferenceUtil.getInstance(mContext)
                .getString(SharedPreferenceUtil.GESTURE_PATTERN_KEY, "");
        if (pattern.equals(saved)) {
            setResult(RESULT_OK);
            finish();
        } else {
            prompt.setText(R.string.gesture_lock_wrong);
        }
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
