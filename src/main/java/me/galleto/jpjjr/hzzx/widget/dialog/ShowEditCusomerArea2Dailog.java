/*
 * Shows the same bottom sheet of sectioned option grids as a multi-select. A tap flips the item's
 * isChecked flag and adds or removes the item's id in its group's selectedIds. newInstance keeps
 * one static fragment and sets the 0.7 height ratio only when it first creates it. This class
 * never clears mInstance, so every later call returns the same fragment with the new list swapped
 * in. Cell highlighting reads isChecked from the beans, so choices survive grid rebuilds. OK hands
 * the changed list to the listener; close only dismisses.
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

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.CustomerAreaBean;

public class ShowEditCusomerArea2Dailog extends BaseBottomDailogFragment {

	/**
	 * Context from the latest newInstance call; both adapters inflate with it instead of the
	 * fragment's activity.
	 */
	private static Context mContext;
	private static ShowEditCusomerArea2Dailog mInstance = null;

	private List<CustomerAreaBean> filters;

	/**
	 * Later calls replace the context and list on the existing instance; the arguments bundle is
	 * set only once.
	 */
	public static ShowEditCusomerArea2Dailog newInstance(Context context, List<CustomerAreaBean> filters) {
		mContext = context;
		if (null == mInstance) {
			mInstance = new ShowEditCusomerArea2Dailog();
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
	public void initDailogView(View view) {

		ExpandableListView exListview = (ExpandableListView) view.findViewById(R.id.expandableListView1);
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

		// Uses the static context, so the rows inflate against whatever context the caller last
		// passed in.
		MyExpandListAdapter adapter = new MyExpandListAdapter(mContext);
		exListview.setAdapter(adapter);
		ScrollView sv = (ScrollView) view.findViewById(R.id.scrollView1);
		sv.smoothScrollTo(0, 0);

		// Every group is expanded once the adapter is set; a null list gives 0 groups.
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
				if (listener != null) {
					// The list passed on is the caller's own, with isChecked flags and selectedIds
					// already changed by taps.
					listener.buttonOkClickCallback(filters);
				}
				dismiss();
			}
		});
	}

	/**
	 * Each group has one child row, a grid of its options; ids are all 0 and not stable.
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
			// A new grid is built each time the row is requested, so state must live in the beans.
			View view = LayoutInflater.from(context).inflate(R.layout.item_section_content, null);
			GridView gridview = (GridView) view.findViewById(R.id.gridView1);
			final CustomerAreaBean group = filters.get(groupPosition);
			// No selection is pushed into the adapter; getView reads each item's isChecked
			// instead.
			final MyGridviewAdatper adapter = new MyGridviewAdatper(group.list);
			gridview.setAdapter(adapter);

			// Toggles the tapped item and keeps the group's list of selected ids in step
			gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				@Instrumented
				public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
					VdsAgent.onItemClick(this, parent, itemView, position, id);
					// For example, an unchecked item with id 42 becomes checked and 42 is
					// appended; a second tap unchecks it and removes 42.
					group.list.get(position).isChecked = !group.list.get(position).isChecked;
					// The list is created on first use, so beans may arrive with no selectedIds.
					if (group.selectedIds == null) {
						group.selectedIds = new ArrayList<>();
					}
					if (group.list.get(position).isChecked) {
						group.selectedIds.add(group.list.get(position).id);
					} else {
						if (group.selectedIds.contains(group.list.get(position).id)) {
							// Wrapping in Integer makes Java pick remove(Object), which deletes
							// the first element equal to the id, rather than remove(int), which
							// would treat a primitive as an index.
							group.selectedIds.remove(new Integer(group.list.get(position).id));
						}
					}
					// Redraws the grid so the tapped cell's highlight follows its new isChecked
					// value.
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
			// Taps go to the grid's item listener, not to the expandable list.
			return false;
		}
	}

	class MyGridviewAdatper extends BaseAdapter {
		private List<CustomerAreaBean> items;
		private List<String> curValues;

		public MyGridviewAdatper(List<CustomerAreaBean> list) {
			items = list;
		}

		public void setSelectedItems(List<String> list) {
			this.curValues = list;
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
			// Inflates with the static context rather than the parent's.
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_content, null);
			View v_select_item = view.findViewById(R.id.v_select_item);
			TextView txtContent = (TextView) view.findViewById(R.id.button1);
			txtContent.setText(((CustomerAreaBean) getItem(position)).name);
			// Highlight depends only on the bean's flag, so any number of cells can be highlighted
			// at once.
			if (items.get(position).isChecked) {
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
	 * Receives the same list given to newInstance, with isChecked flags and selectedIds updated in
	 * place.
	 */
	public interface OnButtonOkClickListener {
		public void buttonOkClickCallback(List<CustomerAreaBean> filters);
	}
}
