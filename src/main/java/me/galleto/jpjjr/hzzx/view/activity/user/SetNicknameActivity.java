/*
 * Nickname editing screen: it shows the current nickname passed in the intent and enables the Save
 * header button only while the field is not blank. Save hands the field to SetNicknamePresenter,
 * and the presenter returns the accepted name through setNick, which passes it back to the calling
 * screen as the activity result.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.user.SetNicknamePresenter;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.user.SetNicknameView;

public class SetNicknameActivity extends BaseActivity implements SetNicknameView {
    SetNicknamePresenter presenter;

    @Override
    protected void initPresenter() {
        presenter = (SetNicknamePresenter) PresenterFactory.createPresenter(SetNicknamePresenter.class);
        presenter.setNicknameView(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_nickname_layout;
    }

    @BindView(R.id.my_account_set_nickname)
    EditText nickname;

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.my_account_set_nickname_title));
        head_text.setVisibility(View.VISIBLE);
        head_text.setText(getString(R.string.my_account_set_nickname_save));
        // Save starts disabled, and only change turns it on once the field holds non-blank text.
        head_text.setEnabled(false);
        head_text.setOnClickListener(new View.OnClickListener(){
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The EditText itself is passed, so the presenter reads the current text when the
                // tap happens.
                presenter.saveChange(nickname);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (null != intent){
            // The caller supplies the starting nickname under the "nickname" extra; without an
            // intent the field keeps its layout text.
            nickname.setText(intent.getStringExtra("nickname"));
        }
    }

    @OnTextChanged(R.id.my_account_set_nickname)
    void change(Editable editable){
        // Blank means what StringUtils.isBlank decides, so input that it treats as blank leaves
        // Save disabled. Non-blank text moves the cursor to its end and turns Save on. The
        // isEnabled checks skip the call when the state is already right.
        if (!StringUtils.isBlank(editable.toString())){
            nickname.setSelection(editable.toString().length());
            if (!head_text.isEnabled()){
                head_text.setEnabled(true);
            }
        }else {
            if (head_text.isEnabled()){
                head_text.setEnabled(false);
            }
        }

    }

    @Override
    public void setNick(String name) {
        // The result goes back under the same "nickname" key this screen reads, with RESULT_OK,
        // before the activity finishes.
        Intent intent = new Intent();
        intent.putExtra("nickname",name);
        this.setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
