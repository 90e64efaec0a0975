/*
 * Shows a points shop: the user's point total with two red-dot markers, a pull-up-to-load list of
 * prizes under an invite header image, and entry points to a points detail screen, a prize list
 * screen, a redemption address dialog and a rules dialog. The activity owns allList and hands that
 * same list to the adapter, so appending to it and calling notifyDataSetChanged is how new pages
 * and stock changes reach the screen. The presenter is created in initPresenter and answers
 * through the IntegShopView methods. initView must run before initData, because initData sets the
 * adapter on the listView found there. An exchange goes from adapter click to confirm dialog to
 * presenter request, then to updateChange, which adjusts stock and points locally rather than
 * reloading.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.integShop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.IntegShopPrizeAdapter;
import me.galleto.jpjjr.hzzx.config.MsgConfig;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ToastUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.activity.earnpoints.InviteFriends;
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.bean.IntegShopBean;
import me.galleto.jpjjr.hzzx.view.activity.integration.integShop.bean.IntegralSumBean;
import me.galleto.jpjjr.hzzx.view.activity.integration.integdetail.IntegerDetailActivity;
import me.galleto.jpjjr.hzzx.view.activity.integration.myprize.MyPrizeActivity;
import me.galleto.jpjjr.hzzx.view.customview.CustomBtnDialog;
import me.galleto.jpjjr.hzzx.view.customview.CustomTipsDialog;
import me.galleto.jpjjr.hzzx.view.customview.CustomToast;
import me.galleto.jpjjr.hzzx.view.customview.IntegralRuleDialog;

public class IntegShopActivity extends BaseActivity implements IntegShopView {
    @BindView(R.id.integ_jifen)
    TextView integJifen;
    @BindView(R.id.integ_jifen_msg)
    TextView integJifenMsg;
    @BindView(R.id.integ_jifen_detail)
    LinearLayout integJifenDetail;
    @BindView(R.id.integ_my_prize)
    LinearLayout integMyPrize;
    @BindView(R.id.integ_jifen_content)
    PullToRefreshListView integJifenContent;
    @BindView(R.id.integ_tv_address)
    TextView integTvAddress;
    @BindView(R.id.integ_red_small)
    ImageView ivSmallInteg;
    @BindView(R.id.prize_red_small)
    ImageView ivSmallPrize;
    private IntegShopPresenter presenter;
    private List<IntegShopBean.ResultBean> allList;
    private IntegShopPrizeAdapter prizeAdapter;
    private View head_ptlf;
    private ImageView top_iv;
    /**
     * Last page requested. It starts at 1 to match the first load in initPresenter and moves by
     * one on each pull-up or failure.
     */
    private int page = 1;
    private ListView listView;
    /**
     * Latest total from the server, kept so updateChange can subtract an exchange's cost from it.
     * It stays null until the first integralSumView call.
     */
    private IntegralSumBean sumBean;

    @Override
    public int getLayout() {
        return R.layout.activity_integ_shop;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText("积分商城");
        head_text.setText("积分规则");
        head_text.setVisibility(View.VISIBLE);
        // Each tap builds a new rules dialog, whose no button only cancels it.
        head_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final IntegralRuleDialog ruleDialog = new IntegralRuleDialog(IntegShopActivity.this);
                ruleDialog.setNoOnclickListener(new IntegralRuleDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        ruleDialog.cancel();
                    }
                });
                ruleDialog.show();
            }
        });

    }

    @Override
    public void initView() {
        // 头部
        View.inflate(this, R.layout.top_item_integ, null);
        // The header is inflated without a parent. It carries the invite image and becomes the
        // list's first row, above every prize.
        head_ptlf = LayoutInflater.from(this).inflate(R.layout.top_item_integ, null);
        top_iv = (ImageView) head_ptlf.findViewById(R.id.top_iv_invitation);
        top_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntegShopActivity.this, InviteFriends.class));
            }
        });
        // The pull-to-refresh widget wraps a plain ListView; the header and the adapter go on that
        // inner list.
        listView = integJifenContent.getRefreshableView();
        // 给listView添加头布局
        listView.addHeaderView(head_ptlf);
        // 设置刷新的模式，从下方位置上拉进行数据的获取
        integJifenContent.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // 自定义listView的刷新的监听事件
        integJifenContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Left empty, because the PULL_FROM_END mode set above offers only the pull-up
            // gesture.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advanced before the request, so from page 1 the first pull-up asks for page 2;
                // loadFailed steps back if that request fails.
                page++;
                presenter.getInitData(page);
            }
        });
    }

    @Override
    public void initData() {
        // The adapter keeps this same list, so updateList and updateChange change it in place
        // rather than replacing it.
        allList = new ArrayList<>();
        prizeAdapter = new IntegShopPrizeAdapter(this, allList);
        listView.setAdapter(prizeAdapter);
        prizeAdapter.setOnchangeListener(exchangeListener);
    }

    /**
     * position indexes allList. The confirm message shows that prize's name, and the sure button
     * sends its id.
     */
    private IntegShopPrizeAdapter.OnExchangeListener exchangeListener = new IntegShopPrizeAdapter.OnExchangeListener() {
        @Override
        public void onExchangeClickListener(final int position) {
            final CustomBtnDialog customBtnDialog = new CustomBtnDialog(IntegShopActivity.this);
            customBtnDialog.show();
            customBtnDialog.setTitle("确定兑换");
            customBtnDialog.setMsg(allList.get(position).getName() + "吗？");
            customBtnDialog.setSureOnclickListener(new CustomBtnDialog.onSureOnclickListener() {
                @Override
                public void onSureClick() {
                    // The dialog closes before the request goes out. The outcome arrives later
                    // through updateChange, or through the presenter's own dialog or toast.
                    customBtnDialog.cancel();
                    presenter.exchangePrizes(position, String.valueOf(allList.get(position).getId()));
                }
            });
        }
    };

    @Override
    protected void initPresenter() {
        // The factory result is cast, so it must be an IntegShopPresenter. The view is attached
        // before any request so that callbacks have a target.
        presenter = (IntegShopPresenter) PresenterFactory.createPresenter(IntegShopPresenter.class);
        presenter.setIntegShopView(this);
        // The first page and the point total are requested together; page 1 here matches the
        // initial value of the page field.
        presenter.getInitData(1);
        presenter.integralSum();
    }

    /**
     * Called through the view binder's debouncing listeners. The switch goes by view id, so any
     * other id does nothing.
     */
    @OnClick({R.id.integ_tv_address, R.id.integ_jifen_detail, R.id.integ_my_prize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integ_tv_address:
                // Fixed redemption address text, shown in a tips dialog that is created anew on
                // each tap.
                String address = "请于活动有效期内至以下地址兑奖：\n示例市示例区示例路88号示例服务处";
                CustomTipsDialog tipsDialog = new CustomTipsDialog(this);
                tipsDialog.show();
                tipsDialog.setTitle("兑奖地址");
                tipsDialog.setMsg(address);
                break;
            case R.id.integ_jifen_detail:
                startActivity(new Intent(this, IntegerDetailActivity.class));
                break;
            case R.id.integ_my_prize:
                startActivity(new Intent(this, MyPrizeActivity.class));
                break;
        }
    }

    @Override
    public void updateList(List<IntegShopBean.ResultBean> result) {
        // An empty page only shows a toast. page is not rolled back here, so the next pull-up asks
        // for the page after it.
        if (result.size() == 0) {
            ToastUtils.showShortToast(MsgConfig.refresh_empty);
        } else {
            allList.addAll(result);
            prizeAdapter.notifyDataSetChanged();
        }
        // Runs on both branches so the pull-up spinner stops.
        integJifenContent.onRefreshComplete();
    }

    @Override
    public void loadFailed() {
        // The next pull-up asks for the same page again.
        page--;
        integJifenContent.onRefreshComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, which also happens on returning from the screens this
        // activity starts.
        presenter.integralSum();
    }

    @Override
    public void integralSumView(IntegralSumBean sumBean) {
        this.sumBean = sumBean;
        integJifen.setText(this.sumBean.getIntegral() + "分");
        // Each flag shows its red dot when true and removes it from the layout (GONE) when false.
        if (sumBean.isIsPrize()) {
            ivSmallPrize.setVisibility(View.VISIBLE);
        } else {
            ivSmallPrize.setVisibility(View.GONE);
        }
        if (sumBean.isIsIntegral()) {
            ivSmallInteg.setVisibility(View.VISIBLE);
        } else {
            ivSmallInteg.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a successful exchange locally. The row's stock drops by one and the cost leaves the
     * total: for example, 500 points minus a 120-point prize leaves 380, and stock 10 becomes 9.
     * sumBean must already hold a total from integralSum.
     */
    @Override
    public void updateChange(int position) {
        CustomToast.makeIconText(this, "兑换成功", R.mipmap.qm_icon_sure, 2000).show();
        allList.get(position).setInventory(allList.get(position).getInventory() - 1);
        prizeAdapter.notifyDataSetChanged();
        int sumInteg = sumBean.getIntegral();
        int chageInteg = allList.get(position).getCostIntegral();
        int point = sumInteg - chageInteg;
        sumBean.setIntegral(point);
        // Both flags are set true, so both red dots show after an exchange.
        sumBean.setIsIntegral(true);
        sumBean.setIsPrize(true);
        LogUtil.i("剩余积分" + point);
        integJifen.setText(String.valueOf(sumBean.getIntegral()));
        // Runs right after the line above and sets the total's text again with the points suffix,
        // along with the red dots.
        integralSumView(sumBean);
    }
}
