/*
 * Collects feedback but leaves every decision to UserFeedbackPresenter. The activity binds the
 * widgets, forwards text edits, type changes and the submit tap, and exposes the enable, disable
 * and back callbacks that the presenter calls. The presenter is released to PresenterFactory when
 * the activity is destroyed.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.user.UserFeedbackPresenter;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.user.UserFeedbackView;

/**
 * Feedback form: problem type, content of up to 200 characters, optional phone. The presenter
 * sends it and goes back on success.
 */
public class UserFeedbackActivity extends BaseActivity implements UserFeedbackView {
    /**
     * Set in initPresenter. The text and radio listeners added in initView dereference it, so
     * neither may fire before initPresenter has run.
     */
    UserFeedbackPresenter presenter;

    EditText content;
    TextView characterNum;
    EditText phone;
    RadioButton softType;
    RadioButton busType;
    RadioButton otherType;
    Button submit;

    @Override
    public int getLayout() {
        return R.layout.activity_user_feedback;
    }

    @Override
    public void initView() {
        super.initView();
        content = (EditText) findViewById(R.id.feedback_content);
        characterNum = (TextView) findViewById(R.id.feedback_character_num);
        phone = (EditText) findViewById(R.id.feedback_phone);
        softType = (RadioButton) findViewById(R.id.feedback_type_soft);
        busType = (RadioButton) findViewById(R.id.feedback_type_business);
        otherType = (RadioButton) findViewById(R.id.feedback_type_other);
        submit = (Button) findViewById(R.id.feedback_submit);
        // The click goes to this activity's onClick, which acts only on the submit id.
        submit.setOnClickListener(this);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole editable and both views are passed on. This activity keeps no
                // character count of its own.
                presenter.change(editable, content, characterNum);
            }
        });
        ((RadioGroup) findViewById(R.id.feedback_type_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is not used. All three buttons are passed instead, so the presenter
                // works from the buttons rather than the id.
                presenter.chooseType(softType, busType, otherType);
            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter = (UserFeedbackPresenter) PresenterFactory.createPresenter(UserFeedbackPresenter.class);
        presenter.setFeedbackView(this);
        // Applies the type choice once before any user change. The buttons passed here come from
        // initView and are null if it has not run yet.
        presenter.chooseType(softType, busType, otherType);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. Only the submit id triggers a save.
        super.onClick(v);
        if (v.getId() == R.id.feedback_submit) {
            presenter.save(content, phone);
        }
    }

    @Override
    public void setSubEnable() {
        // Called by the presenter to allow another submission.
        submit.setEnabled(true);
    }

    @Override
    public void setSubDisable() {
        // Called by the presenter to block submission.
        submit.setEnabled(false);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base teardown, so the presenter is not used again by
        // this activity.
        PresenterFactory.destroy(presenter);
    }
}
