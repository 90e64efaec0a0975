/*
 * Adds a reminder for a customer, or edits one passed in the intent, choosing content text and a
 * remind time. initTitle reads customerId, customerName and an optional CustomerRemindBean from
 * the intent and switches to the update title. A bean whose time has passed makes the screen
 * read-only. initPresenter fills the fields from that bean when present. The content watcher
 * enables save only for non-blank text and caps it at MAX_CHARACTER_COUNT. The date picker writes
 * remindTime, and save hands content, time, bean and customer to the presenter. On success
 * gotoRemind returns RESULT_OK to the list screen.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.io.Serializable;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CustomerRemindBean;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.customer.CustomerRemindAddPresenter;
import me.galleto.jpjjr.hzzx.util.DateUtils;
import me.galleto.jpjjr.hzzx.util.StringUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.customer.CustomerRemindAddView;
import me.galleto.jpjjr.hzzx.widget.timeselector.TimeSelector;

public class CustomerRemindAddActivity extends BaseActivity implements CustomerRemindAddView {
    private CustomerRemindAddPresenter presenter;

    @BindView(R.id.remindContent)
    EditText remindContent;
    @BindView(R.id.remind_date)
    TextView remindDate;

    @BindView(R.id.remind_character_num)
    TextView remindNum;
    @BindView(R.id.remind_time_layout)
    View timeLay;

    CustomerRemindBean remindBean;

    /**
     * The content limit enforced in textChange.
     */
    private final int MAX_CHARACTER_COUNT=120;
    private long  customerId;
    private String customerName;
    private TimeSelector timeSelector;
    /**
     * The picker's current lower bound in epoch milliseconds; it is compared by minute in
     * selectDate.
     */
    private long beginTime;
    /**
     * The chosen remind time in epoch milliseconds, which save passes to the presenter.
     */
    private long remindTime;

    @Override
    protected void initPresenter() {
        presenter = (CustomerRemindAddPresenter) PresenterFactory.createPresenter(CustomerRemindAddPresenter.class);
        presenter.setAddView(this);
        // remindBean is set only by initTitle from the intent, so without a bean the fields keep
        // their defaults.
        if(remindBean!=null){
            remindContent.setText(remindBean.getContent());
            // The bean stores the time as a value parsed with Long.valueOf, so a non-numeric value
            // throws NumberFormatException here.
            remindDate.setText(DateUtils.format(Long.valueOf(remindBean.getRemindTime()), "yyyy/MM/dd EE HH:mm"));
            remindTime=Long.valueOf(remindBean.getRemindTime());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_customer_remind_layout;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.customer_remind_add_title));
        head_text.setText(getString(R.string.customer_remind_add_save));
        head_text.setVisibility(View.VISIBLE);
        // Save starts disabled; textChange enables it once the content is not blank.
        head_text.setEnabled(false);
        Intent intent=getIntent();
        if(intent!=null){
            Serializable ser=intent.getSerializableExtra("remindBean");
            customerId=intent.getLongExtra("customerId",0);
            customerName=intent.getStringExtra("customerName");
            // The instanceof check also rejects null, so any other serializable extra is ignored
            // and the screen stays in add mode.
            if(ser!=null&&ser instanceof CustomerRemindBean){
                remindBean=(CustomerRemindBean)ser;
                if(remindBean!=null){
                    head_title.setText(getString(R.string.customer_remind_update_title));
                    // A reminder whose time has already passed is read-only
                    if(Long.valueOf(remindBean.getRemindTime())<=System.currentTimeMillis()){
                        head_text.setVisibility(View.GONE);
                        remindContent.setEnabled(false);
                        timeLay.setEnabled(false);
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The default time is one minute ahead, matching the picker's lower bound.
        remindTime=System.currentTimeMillis()+60000;
        remindDate.setText(DateUtils.format(remindTime, "yyyy/MM/dd EE HH:mm"));
    }

    @OnClick(R.id.remind_time_layout)
    void selectDate(){
        // The selector is rebuilt whenever the minute of its lower bound has moved on, so the
        // lower bound stays at the current time plus one minute.
        long nextBegin=System.currentTimeMillis()+60000;
        // Dividing by 60000 compares whole minutes. For example, a beginTime of 90000 is minute 1
        // and a nextBegin of 120500 is minute 2, so a new selector is built. A nextBegin of 110000
        // would still be minute 1, and the existing selector would be reused.
        if(timeSelector==null || nextBegin/60000!=beginTime/60000) {
            beginTime=nextBegin;
            timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    // The selector returns its time as a string, which DateUtils.parse turns back
                    // into milliseconds.
                    remindTime = DateUtils.parse(time);
                    remindDate.setText(DateUtils.format(remindTime, "yyyy/MM/dd EE HH:mm"));
                }
            }, DateUtils.format(beginTime, "yyyy-MM-dd HH:mm"), DateUtils.getNextFileYearseFormatTime());
            timeSelector.setMode(TimeSelector.MODE.YMDHM);
            timeSelector.setIsLoop(false);
            timeSelector.show();
        }else{

            timeSelector.show();
        }
    }

    @OnTextChanged(R.id.remindContent)
    void textChange(Editable editable){
        String con=editable.toString();
        // Only toggles the save button when its state actually changes.
        if(StringUtils.isBlank(con)){
            if(head_text.isEnabled()){
                head_text.setEnabled(false);
            }
        }else{
            if(!head_text.isEnabled()){
                head_text.setEnabled(true);
            }
        }

        int len=con.length();
        if(len<=MAX_CHARACTER_COUNT){
            remindNum.setText(""+len);
        }else{
            // Text longer than 120 characters is cut to its first 120. For example, pasting 125
            // characters sets 120, which fires this watcher again with length 120 and updates the
            // counter. The cursor is then moved to the end.
            remindContent.setText(con.toCharArray(), 0, MAX_CHARACTER_COUNT);
            remindContent.setSelection(remindContent.getText().length());
        }
    }

    @OnClick(R.id.head_text)
    void save(){
        // The EditText itself is passed, so the presenter reads the content at save time.
        presenter.saveRemind(remindContent, remindTime, remindBean, customerId, customerName);
    }

    @Override
    public void gotoRemind() {
        // RESULT_OK makes the list screen reload through its request-code-9 branch when it started
        // this screen with that code.
        setResult(RESULT_OK);
        finish();
    }
}
