/*
 * Invite-friends screen. It shows the user's point total, fetched from the integral sum endpoint
 * when data loads, and offers a rules dialog, a jump to the points shop and two share entry
 * points. The binder injects the views into the BindView fields, which initTitle and the click
 * handlers use. Both share paths build the same ShareDialog with an invite link that carries the
 * current user's id.
 */
package me.galleto.jpjjr.hzzx.view.activity.earnpoints;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.bean.IntegralSumBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.MyShareUtils;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.IntegShopActivity;
import me.galleto.jpjjr.hzzx.view.customview.CustomTipsDialog;
import me.galleto.jpjjr.hzzx.view.customview.ShareDialog;

public class InviteFriends extends BaseActivity{
    IntegralSumBean integralSumBean;
    @BindView(R.id.head_title_gray)
    TextView head_title;
    @BindView(R.id.head_back_gray)
    ImageView head_back;
    @BindView(R.id.head_button_gray)
    ImageView head_button_gray;

    @BindView(R.id.rule_layout)
    RelativeLayout rule_layout;
    @BindView(R.id.credits_layout)
    LinearLayout credits_layout;
    @BindView(R.id.credits_text)
    TextView credits_text;
    @BindView(R.id.invite_friends_invite_imgbtn)
    ImageView imgbtn;
    /**
     * Overwritten with the logged-in user's id before each share, then used as the id parameter of
     * the invite link.
     */
    Long id;
    String credits;
    @Override
    public int getLayout() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // The title bar shows back and share icons; back closes this screen.
        head_title.setText("邀好友 赚积分");
        head_back.setVisibility(View.VISIBLE);
        head_button_gray.setVisibility(View.VISIBLE);
        head_button_gray.setImageResource(R.mipmap.share_fenxiang);
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // The header share icon builds the same share content as toShareDialog, with the user id
        // read at click time.
        head_button_gray.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ShareDialog shareDialog = new ShareDialog(InviteFriends.this);
                String content = "接受邀请享好礼，丰厚礼品等你拿！";
                String title = "【好友力荐】您的好友邀您来下载高品质房产服务 APP。即刻下载，立享好礼！";
                String imageUrl = "https://images.example/app/imageFiles/510574534781246241.png";
                id = getApp().getUserBean().getId();
                // For example, a user id of 42 gives SERVER_URL + "/weishop/invite.html?id=42".
                String url = HttpConfig.SERVER_URL+"/weishop/invite.html?id="+id;
                LogUtil.i("邀好友:"+url);
                MyShareUtils myShareUtils = new MyShareUtils(InviteFriends.this,url,title,content,imageUrl);
                shareDialog.setShareMsg(myShareUtils);
                shareDialog.show();
            }
        });
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        getIntent();
    }

    @Override
    public void initData() {
        // The sum request is sent with an empty parameter map.
        Map<String,String> paramMap = ObjectUtil.newHashMap();
        HttpUtils.exec("/integral/v1/integralSum", paramMap,new RequestListener(){

            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                // Only a non-null result with status 200 is handled; any other status or a null
                // result leaves the displayed total unchanged and shows no message.
                if (resultInfo!=null&&resultInfo.getStatus()==200){
                    if (resultInfo.getData()==null){
                        ToastUtils.showLongToast("暂无个人积分");
                    }else {
                        // When data is present, a null error message counts as success: the data
                        // is parsed into IntegralSumBean and its integral value goes into
                        // credits_text. Otherwise the error text is shown as a toast.
                        if (resultInfo.getErrorMsg()==null){
                            integralSumBean = JSON.parseObject(resultInfo.getData(),IntegralSumBean.class);
                            credits_text.setText(integralSumBean.getIntegral().toString());
                        }else{
                            ToastUtils.showLongToast(resultInfo.getErrorMsg().toString());
                        }
                    }
                }
            }
        });
    }
    @OnClick(R.id.rule_layout)
    void toRuleDialog(){
        String title ="活动规则";
        String content ="1.邀请新用户下载并注册登录华中在线可获积分奖励。\n"+
                "2.本活动奖励仅限成功邀新的老用户领取。\n"+
                "3.每日邀新获取积分上限为1000分。\n"+
                "4.积分将直接发放至积分账户中。\n"+
                "5.本活动解释权归远景软件公司所有。\n";
        // The dialog is shown first and only then given its title and rule text.
        CustomTipsDialog customTipsDialog= new CustomTipsDialog(this);
        customTipsDialog.show();
        customTipsDialog.setTitle(title);
        customTipsDialog.setMsg(content);
    }
    @OnClick(R.id.credits_layout)
    void toCredits(){
        Intent intent = new Intent();
        // The points shop is opened through an explicit class target.
        intent.setClass(this, IntegShopActivity.class);
        startActivity(intent);
    }
    /**
     * The view binder also wires this to the invite image button, so its debounced listener calls
     * it.
     */
    @OnClick(R.id.invite_friends_invite_imgbtn)
    void toShareDialog(){
        ShareDialog shareDialog = new ShareDialog(this);
        String content = "接受邀请享好礼，丰厚礼品等你拿！";
        String title = "【好友力荐】您的好友邀您来下载高品质房产服务 APP。即刻下载，立享好礼！";
        String imageUrl = "https://images.example/app/imageFiles/510574534781246241.png";
        // Reading the id on each call keeps the link tied to whoever is logged in at the time of
        // sharing.
        id = getApp().getUserBean().getId();
        String url = HttpConfig.SERVER_URL+"/weishop/invite.html?id="+id;
        LogUtil.i("邀好友:"+url);
        MyShareUtils myShareUtils = new MyShareUtils(this,url,title,content,imageUrl);
        shareDialog.setShareMsg(myShareUtils);
        shareDialog.show();
    }
}
