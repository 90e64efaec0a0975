/*
 * Reads mortgage inputs, works out the repayment and hands formatted texts to
 * FloorCalculatorResult. Three pop-up lists set the indices loanType, repayType and caclType. Each
 * pick calls refresh(), which relabels the amount field and shows only the inputs that combination
 * needs. On submit, calculate() turns the inputs into a loan total and splits it into a provident
 * part and a commercial part. It then runs either equal instalments or equal principal over years
 * × 12 months and starts the result screen.
 */
package me.galleto.jpjjr.hzzx.view.activity.calculator;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.base.BaseActivity;

/**
 * Mortgage calculator input. Loan type, repayment and calculation method are picked with MyPop;
 * "开始计算" works out the repayment and opens FloorCalculatorResult with the texts it shows.
 * Amounts are entered in 万元 (10,000 yuan), rates in percent a year.
 */
public class FloorCalculatorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Option labels from resources; the index fields below point into them, and the chosen labels
     * are also sent to the result screen.
     */
    private String[] loanTypes, repayTypes, caclTypes;
    /**
     * These start at 0, so the first entry of each list is chosen until the user picks another.
     */
    private int loanType, repayType, caclType;
    private TextView loanTypeText, repayTypeText, caclTypeText, amountLabel;
    private EditText amountEdit, ltvEdit, pfundAmountEdit, yearsEdit, pfundRateEdit, businessRateEdit;
    private View ltvLay, pfundAmountLay, pfundRateLay, businessRateLay;

    @Override
    public int getLayout() {
        return R.layout.activity_floor_calculator;
    }

    @Override
    public void initView() {
        findViewById(R.id.head_back_gray).setOnClickListener(this);
        findViewById(R.id.calc_submit).setOnClickListener(this);
        loanTypeText = (TextView) findViewById(R.id.calc_loan_type_text);
        repayTypeText = (TextView) findViewById(R.id.calc_repay_type_text);
        caclTypeText = (TextView) findViewById(R.id.calc_cacl_type_text);
        amountLabel = (TextView) findViewById(R.id.calc_amount_label);
        amountEdit = (EditText) findViewById(R.id.calc_amount);
        ltvEdit = (EditText) findViewById(R.id.calc_ltv);
        pfundAmountEdit = (EditText) findViewById(R.id.calc_pfund_amount);
        yearsEdit = (EditText) findViewById(R.id.calc_years);
        pfundRateEdit = (EditText) findViewById(R.id.calc_pfund_rate);
        businessRateEdit = (EditText) findViewById(R.id.calc_business_rate);
        ltvLay = findViewById(R.id.calc_ltv_lay);
        pfundAmountLay = findViewById(R.id.calc_pfund_amount_lay);
        pfundRateLay = findViewById(R.id.calc_pfund_rate_lay);
        businessRateLay = findViewById(R.id.calc_business_rate_lay);
    }

    @Override
    public void initData() {
        loanTypes = getResources().getStringArray(R.array.tool_mortgage_loan_type);
        repayTypes = getResources().getStringArray(R.array.tool_mortgage_repay_type);
        caclTypes = getResources().getStringArray(R.array.tool_mortgage_cacl_type);
        // Each pick stores the position and redraws through refresh(). The three pop-ups differ
        // only in their list and the field they set.
        setPop(R.id.calc_loan_type_lay, R.id.calc_loan_type_pop, loanTypes, new MyPop.ItemClickAction() {
            @Override
            public void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
                loanType = position;
                refresh();
            }
        });
        setPop(R.id.calc_repay_type_lay, R.id.calc_repay_type_pop, repayTypes, new MyPop.ItemClickAction() {
            @Override
            public void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
                repayType = position;
                refresh();
            }
        });
        setPop(R.id.calc_cacl_type_lay, R.id.calc_cacl_type_pop, caclTypes, new MyPop.ItemClickAction() {
            @Override
            public void onItemClickAction(AdapterView<?> parent, View view, int position, long id) {
                caclType = position;
                refresh();
            }
        });
        // Shows the default choices before any pick has been made.
        refresh();
    }

    private void setPop(int layId, int popId, String[] items, MyPop.ItemClickAction action) {
        MyPop pop = (MyPop) findViewById(popId);
        pop.setResIdAndView((RelativeLayout) findViewById(layId), R.layout.bottom_dialog_layout,
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items), null);
        pop.setItemClickAction(action);
    }

    /** Shows the chosen options and only the inputs they need. */
    private void refresh() {
        loanTypeText.setText(loanTypes[loanType]);
        repayTypeText.setText(repayTypes[repayType]);
        caclTypeText.setText(caclTypes[caclType]);
        // caclType 0 means house price and loan-to-value: the amount is a price and the ratio
        // field is shown. Otherwise the amount is the loan itself.
        boolean isltv = caclType == 0;
        amountLabel.setText(isltv ? R.string.tool_mortgage_house_price : R.string.tool_mortgage_loans);
        ltvLay.setVisibility(isltv ? View.VISIBLE : View.GONE);
        // loanType 2 is the combined loan and the only one that asks for a provident amount.
        // loanType 1 hides the provident rate and loanType 0 hides the commercial rate, matching
        // the split in calculate().
        pfundAmountLay.setVisibility(loanType == 2 ? View.VISIBLE : View.GONE);
        pfundRateLay.setVisibility(loanType != 1 ? View.VISIBLE : View.GONE);
        businessRateLay.setVisibility(loanType != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.head_back_gray) {
            finish();
        } else if (v.getId() == R.id.calc_submit) {
            calculate();
        }
    }

    /**
     * Blank or unparsable text reads as 0, which for the amount or the years ends in the
     * empty-input toast.
     */
    private static double number(EditText edit) {
        String text = edit.getText().toString().trim();
        try {
            return text.length() == 0 ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double yuan) {
        // Two decimals with a 元 suffix, e.g. 1234.5 becomes "1234.50元".
        return String.format("%.2f元", yuan);
    }

    private void calculate() {
        boolean isltv = caclType == 0;
        boolean isInterest = repayType == 0;
        // The amount is entered in 万元, so 200 becomes 2,000,000 yuan.
        double amount = number(amountEdit) * 10000;
        double ltv = number(ltvEdit);
        // Fractional years are cut off: 2.5 gives 2.
        int years = (int) number(yearsEdit);
        // The ratio is in 成 (tenths): a price of 2,000,000 with 7 gives a loan of 1,400,000.
        double loanTotal = isltv ? amount * ltv / 10 : amount;
        // A zero or negative loan or term stops here with a toast. This also keeps months above 0
        // for the divisions below.
        if (loanTotal <= 0 || years <= 0) {
            UIUtils.showToast(this, getString(R.string.tool_mortgage_input_empty));
            return;
        }
        // The provident and commercial parts are repaid side by side, each at its own rate.
        double pfundLoan = loanType == 0 ? loanTotal
                : loanType == 1 ? 0 : Math.min(number(pfundAmountEdit) * 10000, loanTotal);
        // Combined example: a total of 1,400,000 with a provident amount of 50 gives 500,000
        // provident and 900,000 commercial. A provident amount above the total is capped at it, so
        // the commercial part is never below 0. For loanType 0 or 1 one part is zero, so the
        // hidden rate field has no effect.
        double businessLoan = loanTotal - pfundLoan;
        // The yearly percent becomes a monthly fraction: 3.25 gives 0.0325 / 12 ≈ 0.002708.
        double pfundRate = number(pfundRateEdit) / 100 / 12;
        double businessRate = number(businessRateEdit) / 100 / 12;
        int months = years * 12;

        double payTotal = 0, monthPay = 0, firstMonthPay = 0, lastMonthPay = 0;
        ArrayList<String> details = new ArrayList<>();
        // repayType 0 is equal instalments: one constant monthPay and no per-month details, and
        // firstMonthPay and lastMonthPay stay 0.
        if (isInterest) {
            // equal instalments: P*r*(1+r)^n / ((1+r)^n - 1) for each part
            monthPay = instalment(pfundLoan, pfundRate, months) + instalment(businessLoan, businessRate, months);
            // Example: 120,000 at 1% a month over 12 months gives about 10,661.85 a month and
            // about 127,942 in all.
            payTotal = monthPay * months;
        } else {
            // equal principal: the principal share plus interest on what is still owed
            for (int i = 0; i < months; i++) {
                double pay = loanTotal / months + (pfundLoan - pfundLoan * i / months) * pfundRate
                        + (businessLoan - businessLoan * i / months) * businessRate;
                payTotal += pay;
                // Detail lines are numbered from 1 and read "第n月  amount".
                details.add("第" + (i + 1) + "月  " + money(pay));
                if (i == 0) {
                    firstMonthPay = pay;
                }
                lastMonthPay = pay;
            }
        }

        // The extras are finished display texts: the inputs go as typed with a unit suffix, and
        // the results go through money().
        Intent intent = new Intent(this, FloorCalculatorResult.class);
        intent.putExtra("isInterest", isInterest);
        intent.putExtra("isltv", isltv);
        intent.putExtra("loanType", loanTypes[loanType]);
        intent.putExtra("repayType", repayTypes[repayType]);
        intent.putExtra("caclType", caclTypes[caclType]);
        intent.putExtra("loansInput", amountEdit.getText().toString().trim() + "万元");
        intent.putExtra("ltv", ltvEdit.getText().toString().trim() + "成");
        intent.putExtra("years", years + "年");
        intent.putExtra("providentFundValue", pfundRateEdit.getText().toString().trim() + "%");
        intent.putExtra("businessValue", businessRateEdit.getText().toString().trim() + "%");
        intent.putExtra("loanTotal", money(loanTotal));
        intent.putExtra("payTotal", money(payTotal));
        // The down payment is price minus loan. When the amount is the loan itself, it is 0.00元.
        intent.putExtra("firstPay", money(amount - loanTotal));
        // Interest is everything repaid minus the loan.
        intent.putExtra("payInterest", money(payTotal - loanTotal));
        intent.putExtra("months", months + "月");
        intent.putExtra("monthPay", money(monthPay));
        intent.putExtra("firstMonthPay", money(firstMonthPay));
        intent.putExtra("lastMonthPay", money(lastMonthPay));
        intent.putStringArrayListExtra("details", details);
        startActivity(intent);
    }

    /**
     * Monthly instalment for one part. A zero rate would make growth - 1 zero, so the loan is
     * divided evenly instead. A zero loan gives 0 on either path.
     */
    private static double instalment(double loan, double rate, int months) {
        if (rate == 0) {
            return loan / months;
        }
        double growth = Math.pow(1 + rate, months);
        return loan * rate * growth / (growth - 1);
    }
}
