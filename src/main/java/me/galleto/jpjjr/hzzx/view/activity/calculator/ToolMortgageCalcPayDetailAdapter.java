package me.galleto.jpjjr.hzzx.view.activity.calculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;

/**
 * The month-by-month repayment lines of the loan result, one text row each.
 */
public class ToolMortgageCalcPayDetailAdapter extends BaseAdapter {

	private Context mContext;
	private List<String> details = new ArrayList<>();

	public ToolMortgageCalcPayDetailAdapter(Context context) {
		mContext = context;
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
	public int getCount() {
		return details.size();
	}

	@Override
	public String getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.textview_layout, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_content)).setText(getItem(position));
		return convertView;
	}
}
