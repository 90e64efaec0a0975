package me.galleto.jpjjr.hzzx.view.activity.calculator;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.BaseCommAdapter;
import me.galleto.jpjjr.hzzx.adapter.ViewHolder;

/**
 * The month-by-month repayment lines of the loan result, one text row each.
 */
public class ToolMortgageCalcPayDetailAdapter extends BaseCommAdapter<String> {

	private final List<String> details;

	public ToolMortgageCalcPayDetailAdapter(Context context) {
		this(new ArrayList<String>());
	}

	private ToolMortgageCalcPayDetailAdapter(List<String> details) {
		super(details);
		this.details = details;
	}

	/**
	 * Appends the lines and redraws; a null list is ignored.
	 */
	public void loadMore(List<String> lines) {
		if (lines != null) {
			details.addAll(lines);
			notifyDataSetChanged();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.textview_layout;
	}

	@Override
	protected void setUI(ViewHolder holder, int position, Context context) {
		((TextView) holder.getItemView(R.id.tv_content)).setText(getItem(position));
	}
}
