/*
 * Shows the sign-in screen: a day count, a five-step row of day rings and coin images, a point
 * text and a sign button. initPresenter creates the SignPresenter, registers this activity as its
 * view and requests the current state. The presenter answers through getSignData, which stores the
 * bean and redraws the screen. A tap on the button asks the presenter to sign only when a bean has
 * loaded and is not yet flagged. A successful response comes back through updateUI, which marks
 * the bean as signed and redraws through getSignData.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.sign;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.IntegShopActivity;
import me.galleto.jpjjr.hzzx.bean.SignBean;

/**
 * 签到日历
 */
public class SignActivity extends BaseActivity implements SignView {
    @BindView(R.id.sign_tv_calender)
    TextView signTvCalender;
    @BindView(R.id.sign_tv_today)
    TextView signTvToday;
    @BindView(R.id.tv_get_point)
    TextView tvGetPoint;
    @BindView(R.id.sign_ll_canlender)
    LinearLayout signLlCanlender;
    @BindView(R.id.iv_point2)
    ImageView ivPoint2;
    @BindView(R.id.sign_iv_day1)
    ImageView signIvDay1;
    @BindView(R.id.iv_point4)
    ImageView ivPoint4;
    @BindView(R.id.sign_iv_day2)
    ImageView signIvDay2;
    @BindView(R.id.iv_point6)
    ImageView ivPoint6;
    @BindView(R.id.sign_iv_day3)
    ImageView signIvDay3;
    @BindView(R.id.iv_point8)
    ImageView ivPoint8;
    @BindView(R.id.sign_iv_day4)
    ImageView signIvDay4;
    @BindView(R.id.iv_point10)
    ImageView ivPoint10;
    @BindView(R.id.sign_iv_day5)
    ImageView signIvDay5;
    @BindView(R.id.tv_bt_sign)
    TextView tvBtSign;

    private SignPresenter presenter;
    /**
     * Last state shown. It is null until the first getSignData, which keeps onViewClicked from
     * sending a sign request before the data arrives.
     */
    private SignBean bean;
    private int signDays = 0;

    @Override
    protected void initPresenter() {
        presenter = (SignPresenter) PresenterFactory.createPresenter(SignPresenter.class);
        // The view must be registered before getInitData, because the response callback reports
        // through it.
        presenter.setSignView(this);
        presenter.getInitData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sign;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText("签到");
        head_text.setText("积分商城");
        head_text.setVisibility(View.VISIBLE);
        // Tapping the header text labelled 积分商城 opens IntegShopActivity.
        head_text.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent mIntent = new Intent(SignActivity.this, IntegShopActivity.class);
                startActivity(mIntent);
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
    public void getSignData(SignBean bean) {
        this.bean = bean;
        signDays = bean.getDays();
        signTvCalender.setText(String.valueOf(signDays));
        // A signed bean gets a disabled grey button and shows signLlCanlender. An unsigned bean
        // gets an enabled red button and hides it.
        if (bean.isFlag()) {//已经签到
            tvBtSign.setBackgroundResource(R.drawable.qm_graw_btn);
            tvBtSign.setEnabled(false);
            tvBtSign.setText("签到成功");
            signLlCanlender.setVisibility(View.VISIBLE);
            tvBtSign.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            tvBtSign.setBackgroundResource(R.drawable.qm_red_btn);
            tvBtSign.setEnabled(true);
            tvBtSign.setText("签到");
            signLlCanlender.setVisibility(View.GONE);
            tvBtSign.setTextColor(Color.WHITE);
        }
        // Each case fills the rings and coin images for days one up to signDays and sets the point
        // text. For example, signDays 3 marks rings 1 to 3, shows the two, four and six coin
        // images, and sets the text to 8. This method only sets images and never resets them, so a
        // redraw with a smaller count leaves the images it does not touch as they were.
        switch (signDays) {
            // Zero leaves the layout's own images and point text as they are.
            case 0:
                break;
            case 1:
                tvGetPoint.setText("4");
                ivPoint2.setImageResource(R.mipmap.two_coin);
                signIvDay1.setImageResource(R.mipmap.ring_red);
                break;
            case 2:
                signIvDay1.setImageResource(R.mipmap.ring_red);
                signIvDay2.setImageResource(R.mipmap.ring_red);
                ivPoint2.setImageResource(R.mipmap.two_coin);
                ivPoint4.setImageResource(R.mipmap.four_coin);
                tvGetPoint.setText("6");
                break;
            case 3:
                signIvDay1.setImageResource(R.mipmap.ring_red);
                signIvDay2.setImageResource(R.mipmap.ring_red);
                signIvDay3.setImageResource(R.mipmap.ring_red);
                ivPoint2.setImageResource(R.mipmap.two_coin);
                ivPoint4.setImageResource(R.mipmap.four_coin);
                ivPoint6.setImageResource(R.mipmap.six_coin);
                tvGetPoint.setText("8");
                break;
            case 4:
                signIvDay1.setImageResource(R.mipmap.ring_red);
                signIvDay2.setImageResource(R.mipmap.ring_red);
                signIvDay3.setImageResource(R.mipmap.ring_red);
                signIvDay4.setImageResource(R.mipmap.ring_red);
                ivPoint2.setImageResource(R.mipmap.two_coin);
                ivPoint4.setImageResource(R.mipmap.four_coin);
                ivPoint6.setImageResource(R.mipmap.six_coin);
                ivPoint8.setImageResource(R.mipmap.eight_coin);
                tvGetPoint.setText("10");
                break;
            // Five or more, and also any negative count, land here. All five rings and coins are
            // filled, and the text is 10, the same as for four.
            default:
                signIvDay1.setImageResource(R.mipmap.ring_red);
                signIvDay2.setImageResource(R.mipmap.ring_red);
                signIvDay3.setImageResource(R.mipmap.ring_red);
                signIvDay4.setImageResource(R.mipmap.ring_red);
                signIvDay5.setImageResource(R.mipmap.ring_red);
                ivPoint2.setImageResource(R.mipmap.two_coin);
                ivPoint4.setImageResource(R.mipmap.four_coin);
                ivPoint6.setImageResource(R.mipmap.six_coin);
                ivPoint8.setImageResource(R.mipmap.eight_coin);
                ivPoint10.setImageResource(R.mipmap.ten_coin);
                tvGetPoint.setText("10");
                break;
        }
    }

    @Override
    public void updateUI(SignBean bean) {
        bean.setFlag(true);
        signDays = bean.getDays();
        bean.setDays(signDays);
        getSignData(bean);
    }

    @OnClick(R.id.tv_bt_sign)
    public void onViewClicked() {
        if (bean != null && !bean.isFlag()) {
            presenter.setSign();
        }
    }
}
