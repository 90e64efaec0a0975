/*
 * Shows a bottom sheet where each CustomerAreaBean in the list becomes a section header with a
 * grid of its options below it, and one option can be chosen per section. newInstance keeps one
 * static fragment and hands it the list. The expandable list adapter builds one grid per group,
 * and a tap on a cell writes that option's value and selectValue straight into the group bean. OK
 * passes the same list to the registered listener and dismisses. Close only dismisses, but taps
 * made before it have already changed the beans. onDestroy clears the static fields so the next
 * newInstance builds a new fragment.
 */
package me.galleto.jpjjr.hzzx.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CustomerAreaBean;

public class ShowEditCusomerArea1Dailog extends BaseBottomDailogFragment {

	/**
	 * Set by newInstance and cleared with mInstance in onDestroy.
	 */
	private static Context mContext;
	private static ShowEditCusomerArea1Dailog mInstance = null;

	/**
	 * The caller's own list; selections are written into its beans, not into a copy.
	 */
	private List<CustomerAreaBean> filters;

	/**
	 * Callers share one instance until it is destroyed. The 0.7 height ratio is set only when that instance is first
	 * created; later calls replace only the context and the filter list.
	 */
	public static ShowEditCusomerArea1Dailog newInstance(Context context, List<CustomerAreaBean> filters) {
		mContext = context;
		if (null == mInstance) {
			mInstance = new ShowEditCusomerArea1Dailog();
			Bundle b = setArgs(0.7);
			mInstance.setArguments(b);
		}
		mInstance.filters = filters;
		return mInstance;
	}

	@Override
	public int getDailogLayout() {
		return R.layout.view_customer_area;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the instance still held statically clears the fields, so an older fragment being
		// destroyed cannot wipe out a newer one.
		if (mInstance == this) {
			mInstance = null;
			mContext = null;
		}
	}

	@Override
	public void initDailogView(View view) {

		ExpandableListView exListview = (ExpandableListView)  view.findViewById(R.id.expandableListView1);
		// No expand arrow is shown, since groups never collapse.
		exListview.setGroupIndicator(null);

		// Groups stay expanded; clicks on a group header are swallowed
		exListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			@Instrumented
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				VdsAgent.onGroupClick(this, parent, v, groupPosition, id);
				return true;
			}
		});

		MyExpandListAdapter adapter = new MyExpandListAdapter(getActivity());
		exListview.setAdapter(adapter);
		ScrollView sv = (ScrollView) view.findViewById(R.id.scrollView1);
		// Starts the surrounding scroll view at the top.
		sv.smoothScrollTo(0, 0);

		// Runs after setAdapter so the group count is known; with a null list the count is 0 and
		// nothing expands.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			exListview.expandGroup(i);
		}

		Button btnClose = (Button) view.findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				dismiss();
			}
		});

		Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// With no listener set, OK behaves like close.
				if (listener != null) {
					listener.buttonOkClickCallback(filters);
				}
				dismiss();
			}
		});
	}

	/**
	 * Gives each group exactly one child row, holding a grid of that group's options. All ids are
	 * 0 and reported as unstable.
	 */
	class MyExpandListAdapter extends BaseExpandableListAdapter {
		private Context context;

		public MyExpandListAdapter(Context context) {
			this.context = context;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return null;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			// convertView is ignored, so each time the list asks for this row a new grid and
			// adapter are built from the bean.
			View view = LayoutInflater.from(context).inflate(R.layout.item_section_content, null);
			GridView gridview = (GridView) view.findViewById(R.id.gridView1);
			final CustomerAreaBean group = filters.get(groupPosition);
			final MyGridviewAdatper adapter = new MyGridviewAdatper(group.list);
			// Highlight is restored from the bean, so a rebuilt grid shows the last choice.
			adapter.setSelectedItem(group.selectedId);
			gridview.setAdapter(adapter);

			gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				@Instrumented
				public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
					VdsAgent.onItemClick(this, parent, itemView, position, id);
					// For example, tapping an option whose value is 15 sets selectedId to 15. On
					// redraw only cells with value 15 are highlighted, which makes the choice
					// single per group.
					group.selectedId = group.list.get(position).value;
					group.selectValue = group.list.get(position).selectValue;
					adapter.setSelectedItem(group.selectedId);
					adapter.notifyDataSetChanged();
				}
			});
			return view;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// The single child is the whole grid.
			return 1;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return filters.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return filters == null ? 0 : filters.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return 0;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_section_header, null);
			TextView txtContent = (TextView) view.findViewById(R.id.txt_header);
			txtContent.setText(((CustomerAreaBean) getGroup(groupPosition)).name);
			return view;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Taps are handled by the grid's own item listener, not by the expandable list.
			return false;
		}
	}

	class MyGridviewAdatper extends BaseAdapter {
		private List<CustomerAreaBean> items;
		/**
		 * getView highlights every cell whose value equals this.
		 */
		private int curValue;

		public MyGridviewAdatper(List<CustomerAreaBean> list) {
			items = list;
		}

		public void setSelectedItem(int value) {
			this.curValue = value;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_content, null);
			View v_select_item = view.findViewById(R.id.v_select_item);
			TextView txtContent = (TextView) view.findViewById(R.id.button1);
			txtContent.setText(((CustomerAreaBean) getItem(position)).name);
			// Compares by value, not position, so the choice follows the bean even if the list is
			// reordered.
			if (curValue == items.get(position).value) {
				v_select_item.setBackgroundResource(R.drawable.img_select_bg_selected);
			} else {
				v_select_item.setBackgroundResource(R.drawable.img_select_bg_normal);
			}
			return view;
		}
	}

	private OnButtonOkClickListener listener;

	public void setOnButtonOkClickListener(OnButtonOkClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Receives the same list given to newInstance, with the chosen values already written into its
	 * group beans.
	 */
	public interface OnButtonOkClickListener {
		public void buttonOkClickCallback(List<CustomerAreaBean> filters);
	}
}
