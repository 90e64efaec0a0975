/*
 * Runs gesture setup as a small state machine driven by LockPatternView callbacks. It may first
 * check the saved gesture, then takes a first drawing of at least four dots, then requires an
 * identical second drawing before saving. checkingOld and firstPattern hold the current step, and
 * each callback clears the view first so the next drawing starts empty. Only a matching second
 * drawing writes the preferences, so leaving early keeps the old gesture.
 */
package me.galleto.jpjjr.hzzx.gesture;

import android.view.View;
import android.widget.TextView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.SharedPreferenceUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.ui.INotCheckLogin;

/**
 * Draws a gesture twice and saves it, then switches the gesture lock on and returns RESULT_OK.
 * Extras: "lock_action_key" 0 sets a new gesture, 2 changes it (the saved one is asked first);
 * "isAllowBack" false hides the back button and ignores the back key.
 */
public class LockSetupActivity extends BaseActivity implements INotCheckLogin,
        LockPatternView.OnPatternListener {
    private static final int ACTION_CHANGE = 2;
    /**
     * Compared with the pattern length; each dot is one digit, so "0124" has four dots.
     */
    private static final int MIN_DOTS = 4;

    private TextView prompt;
    private LockPatternView patternView;
    /**
     * Read once in initTitle and reused by onBackPressed.
     */
    private boolean isAllowBack;
    private boolean checkingOld;
    private String firstPattern;

    @Override
    public int getLayout() {
        return R.layout.activity_gesture_lock;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        isAllowBack = getIntent().getBooleanExtra("isAllowBack", true);
        head_back.setVisibility(isAllowBack ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        prompt = (TextView) findViewById(R.id.gesture_lock_prompt);
        patternView = (LockPatternView) findViewById(R.id.gesture_lock_pattern);
        patternView.setOnPatternListener(this);
        String saved = SharedPreferenceUtil.getInstance(mContext)
                .getString(SharedPreferenceUtil.GESTURE_PATTERN_KEY, "");
        // The old gesture is not asked for when none is saved, even in change mode.
        checkingOld = getIntent().getIntExtra("lock_action_key", 0) == ACTION_CHANGE
                && saved.length() > 0;
        prompt.setText(checkingOld ? R.string.gesture_lock_draw_old : R.string.gesture_lock_draw);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onPatternDone(String pattern) {
        patternView.clearPattern();
        SharedPreferenceUtil sp = SharedPreferenceUtil.getInstance(mContext);
        if (checkingOld) {
            // A wrong old gesture leaves checkingOld set, so the user can retry without limit.
            if (pattern.equals(sp.getString(SharedPreferenceUtil.GESTURE_PATTERN_KEY, ""))) {
                checkingOld = false;
                prompt.setText(R.string.gesture_lock_draw);
            } else {
                prompt.setText(R.string.gesture_lock_wrong);
            }
        } else if (firstPattern == null) {
            // The length rule is checked only on the first drawing; the second drawing has to
            // equal the first anyway.
            if (pattern.length() < MIN_DOTS) {
                prompt.setText(R.string.gesture_lock_too_short);
            } else {
                firstPattern = pattern;
                prompt.setText(R.string.gesture_lock_draw_again);
            }
        } else if (pattern.equals(firstPattern)) {
            // The pattern and the lock switch are both written before the result is set and the
            // screen closes.
            sp.setString(SharedPreferenceUtil.GESTURE_PATTERN_KEY, pattern);
            sp.setBoolean(SharedPreferenceUtil.GESTURE_KEY, true);
            UIUtils.showToast(mContext, getString(R.string.gesture_lock_set_ok));
            setResult(RESULT_OK);
            finish();
        } else {
            // A mismatch discards the first drawing, so the user starts over from the first
            // drawing rather than just retrying the confirmation.
            firstPattern = null;
            prompt.setText(R.string.gesture_lock_not_same);
        }
    }

    @Override
    public void onBackPressed() {
        if (isAllowBack) {
            super.onBackPressed();
        }
    }
}
