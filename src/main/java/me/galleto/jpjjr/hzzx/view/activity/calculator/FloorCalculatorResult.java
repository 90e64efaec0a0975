package me.galleto.jpjjr.hzzx.view.activity.calculator;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.base.BaseActivity;

public class FloorCalculatorResult extends BaseActivity {
	

	private TextView repaymentText,yearText,loanTypeText,
			loanTotalText,payTotalText,
			firstPayTextL,firstPayTextR,
			payInterestText,monthsText,monthPayTextR,
			firstMonthPayTextR,lastMonthPayTextR,
			head_title_gray;
	private ImageView head_back_gray;
	private View repaymentLay,loanTypeLay,yearLay,
			loanTotalLay,payTotalLay,
			firstPayLay,
			payInterestLay,monthsLay,
			monthPayLay,
			firstMonthPayLay,lastMonthPayLay;
	//公积金利率
	private TextView pfundRateTextL,pfundRateTextR;
	private View pfundRateLay;
	//商业贷款利率
	private TextView businessRateTextL,businessRateTextR;
	private View businessRateLay;
	//贷款数
	private TextView housePriceTextL,housePriceTextR;
	private View housePriceLay;
	//loan-t-v
	private TextView ltvTextL,ltvTextR;
	private View ltvLay;
	private RelativeLayout detailLayout;
	private ListView detailListView;
	private ToolMortgageCalcPayDetailAdapter detailsAdapter;
	//计算方式
	private TextView caclTypeTextR;
	private View caclTypeLay;
	//首月月供
	private TextView firstMonthPayTextL;
	//末月月供
	private TextView lastMonthPayTextL;
	//月供
	private TextView monthPayTextL;

	private ScrollView scrollview;

	@Override
	public int getLayout() {
		return R.layout.tool_interest_result;
	}

	@Override
	public void initView() {
		scrollview = (ScrollView) findViewById(R.id.scrollview);
		repaymentLay = findViewById(R.id.repayment_lay);
		head_title_gray = (TextView) findViewById(R.id.head_title_gray);
		head_back_gray = (ImageView) findViewById(R.id.head_back_gray);
		repaymentText = (TextView) findViewById(R.id.repayment_textr);
		loanTypeLay = findViewById(R.id.loan_type_lay);
		loanTypeText = (TextView) findViewById(R.id.loan_type_textr);
		caclTypeLay = findViewById(R.id.calculated_lay);
		caclTypeTextR = (TextView) findViewById(R.id.calculated_textr);
		housePriceLay  = findViewById(R.id.house_price_lay);
		housePriceTextL = (TextView) findViewById(R.id.house_price_textl);
		housePriceTextR = (TextView) findViewById(R.id.house_price_textr);
		ltvLay = findViewById(R.id.ltv_lay);
		ltvTextL = (TextView) findViewById(R.id.ltv_textl);
		ltvTextR = (TextView) findViewById(R.id.ltv_textr);
		yearLay = findViewById(R.id.years_lay);
		yearText = (TextView) findViewById(R.id.years_textr);
		pfundRateLay = findViewById(R.id.pfund_rate_value_lay);
		pfundRateTextL = (TextView) findViewById(R.id.pfund_rate_valuel);
		pfundRateTextR = (TextView) findViewById(R.id.pfund_rate_valuer);
		businessRateLay = findViewById(R.id.business_rate_value_lay);
		businessRateTextL = (TextView) findViewById(R.id.business_rate_valuel);
		businessRateTextR = (TextView) findViewById(R.id.business_rate_valuer);
		loanTotalLay = findViewById(R.id.loan_total_lay);
		loanTotalText = (TextView) findViewById(R.id.loan_total_textr);
		payTotalLay = findViewById(R.id.pay_total_lay);
		payTotalText = (TextView) findViewById(R.id.pay_total_textr);
		firstPayLay = findViewById(R.id.first_pay_lay);
		firstPayTextL = (TextView) findViewById(R.id.first_pay_textl);
		firstPayTextR = (TextView) findViewById(R.id.first_pay_textr);
		payInterestLay = findViewById(R.id.pay_interest_lay);
		payInterestText = (TextView) findViewById(R.id.pay_interest_textr);
		monthsLay = findViewById(R.id.months_lay);
		monthsText = (TextView) findViewById(R.id.months_textr);
		monthPayLay = findViewById(R.id.first_month_pay_lay);
		monthPayTextL = (TextView) findViewById(R.id.month_pay_textl);
		monthPayTextR = (TextView) findViewById(R.id.month_pay_textr);
		firstMonthPayLay = findViewById(R.id.first_month_pay_lay);
		firstMonthPayTextL = (TextView) findViewById(R.id.first_month_pay_textl);
		firstMonthPayTextR = (TextView) findViewById(R.id.first_month_pay_textr);
		lastMonthPayLay = findViewById(R.id.last_manth_pay_lay);
		lastMonthPayTextL = (TextView) findViewById(R.id.last_month_pay_textl);
		lastMonthPayTextR = (TextView) findViewById(R.id.last_month_pay_textr);
		detailLayout = (RelativeLayout) findViewById(R.id.month_pay_detail);
		detailListView = (ListView) findViewById(R.id.month_pay_detai_list);
		detailsAdapter = new ToolMortgageCalcPayDetailAdapter(this);
		detailListView.setAdapter(detailsAdapter);
		init();
	}

	@Override
	public void initData() {
	}

	/**
	 * 用传入的计算结果填充页面
	 */
	private void init(){
		Bundle bun = getIntent().getExtras();
		boolean isInterest = bun.getBoolean("isInterest");
		boolean isltv = bun.getBoolean("isltv");
		String loanType = bun.getString("loanType");

		head_title_gray.setText("贷款计算结果");
		head_back_gray.setVisibility(View.VISIBLE);
		head_back_gray.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				finish();
			}
		});

		repaymentText.setText(bun.getString("repayType"));
		loanTypeText.setText(bun.getString("loanType"));
		caclTypeTextR.setText(bun.getString("caclType"));

		housePriceTextR.setText(bun.getString("loansInput"));
		ltvTextR.setText(bun.getString("ltv"));

		yearText.setText(bun.getString("years"));
		pfundRateTextR.setText(bun.getString("providentFundValue"));
		businessRateTextR.setText(bun.getString("businessValue"));

		loanTotalText.setText(bun.getString("loanTotal"));
		payTotalText.setText(bun.getString("payTotal"));
		firstPayTextR.setText(bun.getString("firstPay"));
		payInterestText.setText(bun.getString("payInterest"));
		monthsText.setText(bun.getString("months"));


		monthPayTextR.setText(bun.getString("monthPay"));
		firstMonthPayTextR.setText(bun.getString("firstMonthPay"));
		lastMonthPayTextR.setText(bun.getString("lastMonthPay"));

		List<String> details = bun.getStringArrayList("details");
		detailsAdapter.loadMore(details);
		setListHeight(detailListView,detailsAdapter);

		scrollview.smoothScrollTo(0,0);

		/**
		 * 每月等额本息还款/等额本金还款
		 */
		if (isInterest){//每月等额本息还款
			monthPayTextL.setVisibility(View.VISIBLE);
			monthPayTextR.setVisibility(View.VISIBLE);
			monthPayLay.setVisibility(View.VISIBLE);
			detailLayout.setVisibility(View.GONE);
			firstMonthPayTextL.setVisibility(View.GONE);
			firstMonthPayTextR.setVisibility(View.GONE);
			firstMonthPayLay.setVisibility(View.GONE);
			lastMonthPayTextL.setVisibility(View.GONE);
			lastMonthPayTextR.setVisibility(View.GONE);
			lastMonthPayLay.setVisibility(View.GONE);
		}else { //等额本金还款
			monthPayTextL.setVisibility(View.GONE);
			monthPayTextR.setVisibility(View.GONE);
			monthPayLay.setVisibility(View.GONE);
			detailLayout.setVisibility(View.VISIBLE);
			firstMonthPayTextL.setVisibility(View.VISIBLE);
			firstMonthPayTextR.setVisibility(View.VISIBLE);
			firstMonthPayLay.setVisibility(View.VISIBLE);
			lastMonthPayTextL.setVisibility(View.VISIBLE);
			lastMonthPayTextR.setVisibility(View.VISIBLE);
			lastMonthPayLay.setVisibility(View.VISIBLE);
		}

		/**
		 * 按揭成数/贷款金额
		 */
		if (isltv){//按揭成数
			housePriceTextL.setText(getResources().getString(R.string.tool_mortgage_house_price));
			ltvTextL.setVisibility(View.VISIBLE);
			ltvTextR.setVisibility(View.VISIBLE);
			ltvLay.setVisibility(View.VISIBLE);
			firstPayTextL.setVisibility(View.VISIBLE);
			firstPayTextR.setVisibility(View.VISIBLE);
			firstPayLay.setVisibility(View.VISIBLE);
		}else { //贷款金额
			housePriceTextL.setText(getResources().getString(R.string.tool_mortgage_loans));
			ltvTextL.setVisibility(View.GONE);
			ltvTextR.setVisibility(View.GONE);
			ltvLay.setVisibility(View.GONE);
			firstPayTextL.setVisibility(View.GONE);
			firstPayTextR.setVisibility(View.GONE);
			firstPayLay.setVisibility(View.GONE);
		}

		/**
		 * 贷款类型
		 */
		String[] loanTypes = getResources().getStringArray(R.array.tool_mortgage_loan_type);
		if (loanTypes[0].equals(loanType)){//公积金贷款
			pfundRateTextL.setVisibility(View.VISIBLE);
			pfundRateTextR.setVisibility(View.VISIBLE);
			pfundRateLay.setVisibility(View.VISIBLE);
			businessRateTextL.setVisibility(View.GONE);
			businessRateTextR.setVisibility(View.GONE);
			businessRateLay.setVisibility(View.GONE);
		}else if (loanTypes[1].equals(loanType)){//商业贷款
			pfundRateTextL.setVisibility(View.GONE);
			pfundRateTextR.setVisibility(View.GONE);
			pfundRateLay.setVisibility(View.GONE);
			businessRateTextL.setVisibility(View.VISIBLE);
			businessRateTextR.setVisibility(View.VISIBLE);
			businessRateLay.setVisibility(View.VISIBLE);
		}else { //组合贷款
			pfundRateTextL.setVisibility(View.VISIBLE);
			pfundRateTextR.setVisibility(View.VISIBLE);
			pfundRateLay.setVisibility(View.VISIBLE);
			businessRateTextL.setVisibility(View.VISIBLE);
			businessRateTextR.setVisibility(View.VISIBLE);
			businessRateLay.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 计算ListView高度
	 * @param listView listView
	 * @param adapter adpater
	 */
	private void setListHeight(ListView listView, ToolMortgageCalcPayDetailAdapter adapter){
		if (adapter == null || listView == null) return;
		int totalHeight = 0;
		for (int i = 0;i < adapter.getCount();i ++){
			View item = adapter.getView(i,null,listView);
			if (item != null) {
				item.measure(0,0);
				totalHeight += item.getMeasuredHeight();
			}
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1) + 10;
		listView.setLayoutParams(params);
	}


	private void setActionBarTitle() {
		String title = getString(R.string.tool_mortgage_m_result);
		getSupportActionBar().setTitle(title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
	}

	@Override
	@Instrumented
	public boolean onOptionsItemSelected(MenuItem item) {
		VdsAgent.onOptionsItemSelected(this, item);
		if (item.getItemId() ==android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
