/*
 * Base fragment that takes the host activity as mContext in onAttach, creates an analytics helper
 * in onCreate, inflates the subclass layout from getLayout, and then runs initView followed by
 * initData once the view exists. Resume, pause and visibility changes are also passed to VdsAgent.
 * It offers shared helpers for toasts, a network check that shows a toast on failure, replacing
 * dialog fragments, holding a single progress dialog, and reading the phone's contacts into
 * ContactBean lists with a pinyin index letter. Subclasses supply only the layout id and the two
 * init hooks.
 */
package me.galleto.jpjjr.hzzx.view.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.WulinApplication;
import me.galleto.jpjjr.hzzx.analytics.FDMAnalyticsUtils;
import me.galleto.jpjjr.hzzx.bean.CallBean;
import me.galleto.jpjjr.hzzx.beanxx.ContactBean;
import me.galleto.jpjjr.hzzx.util.AndroidUtils;
import me.galleto.jpjjr.hzzx.util.RegexUtil;
import me.galleto.jpjjr.hzzx.view.interaction.contact.PinYinUtil;

@Instrumented
public abstract class BaseFragment extends Fragment {
	protected FDMAnalyticsUtils fddAnalytics;

	protected FragmentActivity mContext;
	/**
	 * Set only in onDestroy and never reset, so holders of this fragment can check it before
	 * touching a destroyed instance.
	 */
	public boolean isDestroyed = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast assumes the host is a FragmentActivity; onCreate reads mContext, so onAttach
		// must run first.
		mContext = (FragmentActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		if (null == fddAnalytics) {
			fddAnalytics = new FDMAnalyticsUtils(mContext);
		}
	}

	/**
	 * 
	 * 初始化布局
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View view = inflater.inflate(getLayout(), container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// initView runs before initData, so views looked up there are ready when data is bound.
		initView(view);
		initData();
	}

	protected abstract void initView(View view);

	/**
	 * 
	 * 初始化数据，数据归属，点击事件
	 */
	protected abstract void initData();

	protected abstract int getLayout();

	@Override
	public void onResume() {
		VdsAgent.onFragmentResume(this);
		super.onResume();
	}

	@Override
	public void onPause() {
		VdsAgent.onFragmentPause(this);
		super.onPause();
	}
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		isDestroyed = true;
	}

	public void toShowToast(String msg) {
		AndroidUtils.showToastMsg(mContext, msg);
	}

	/**
	 * Returns true when the network is usable; otherwise shows the network_unavailable toast and
	 * returns false, so callers can just return on false.
	 */
	public boolean toCheckNetWorkValid() {
		boolean flag = true;
		if (!AndroidUtils.isNetworkValid(mContext)) {
			toShowToast(getString(R.string.network_unavailable));
			flag = false;
		}
		return flag;
	}

	public WulinApplication getSWApp() {
		return (WulinApplication) mContext.getApplication();
	}


	/**
	 * count is the step added to position by findAllPhoneContacts and to location by getAllCalls
	 * on each call.
	 */
	int count = 200;
	int position = 0;
	int location = 0;
	/**
	 * Numbers already taken by getSystemCalls; as a field it keeps them across calls, so a number
	 * returned once is also skipped by later calls on this fragment.
	 */
	private HashMap<String, String> callsMap = new HashMap<String, String>();

	/**
	 * 获取通讯录列表
	 * 
	 * @return 手机联系人列表
	 */
	public List<ContactBean> getSystemContacts() {
		// Returns an empty list, never null, when the query fails or finds no rows; the cursor is
		// closed on both paths.
		List<ContactBean> list = new ArrayList<>();
		Cursor c = findAllPhoneContacts();
		if (null == c || 0 == c.getCount()) {
			if (null != c) {
				c.close();
			}
			return list;
		}
		while (c.moveToNext()) {
			ContactBean contactBean = new ContactBean();
			String number = c.getString(c
					.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
			String name1 = c.getString(c
					.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			String sortKey = c.getString(c
					.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY));
			if (TextUtils.isEmpty(number) || TextUtils.isEmpty(sortKey)) {
				continue;
			}
			// Ideographic spaces (U+3000) and all other whitespace are removed only for the pinyin
			// lookup: "张 三" becomes "张三", while the stored name stays as it was read.
			String name2 = name1.replaceAll("\u3000", "");
			name2 = name2.replaceAll("\\s*", "");
			String aleph = PinYinUtil.getFirstSpell(name2);
			String pinyin = PinYinUtil.getFullSpell(name2);
			if (!TextUtils.isEmpty(aleph)) {
				// The first character of the initials, upper-cased, becomes the index letter;
				// empty initials, or a first character that is not A–Z, fall under "#".
				String key = getIndexKey(aleph.substring(0, 1).toUpperCase());
				contactBean.setLetter(key);
			} else {
				contactBean.setLetter("#");
			}
			contactBean.setAleph(aleph);
			contactBean.setPinyin(pinyin);
			contactBean.setName(name1);
			contactBean.setPhone(number);
			contactBean.setAdd(false);
			list.add(contactBean);
		}
		c.close();
		return list;
	}

	private String getIndexKey(String strOriginal) {
		// Matches exactly one ASCII letter, so "Z" is kept while "1" or a longer string yields
		// "#".
		String regular = "[a-zA-Z]";
		String key = "#";
		if (strOriginal.matches(regular)) {
			key = strOriginal;
		}
		return key;
	}

	private Cursor findAllPhoneContacts() {
		Cursor cursor = null;
		String[] projections = {
				ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY
		};
		// Rows come back ordered by the provider's primary sort key with locale-aware collation.
		String sortOrder = " " + ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY
				+ " COLLATE LOCALIZED ASC";
		try {
		cursor = mContext
						.getContentResolver()
						.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								projections, null, null, sortOrder);
		} catch (Exception e){
			// 部分系统不支持本地化排序，改为不排序查询
			e.printStackTrace();
			// Retries without an order when the sorted query throws; if this also throws, null is
			// returned and getSystemContacts yields an empty list.
			try {
				cursor = mContext.getContentResolver().query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						projections, null, null, null);
			} catch (Exception ex) {
				ex.printStackTrace();
				return cursor;
			}
		}
		position += count;
		return cursor;
	}

	/**
	 * 更新联系人数据
	 * 
	 * @param contactBeans
	 * @param contactDao
	 */
	protected void updatesContact(List<ContactBean> contactBeans,
			RuntimeExceptionDao<ContactBean, Integer> contactDao, boolean isAdd) {
		if (null == contactBeans || 0 == contactBeans.size()) {
			return;
		}
		for (int i = 0; i < contactBeans.size(); i++) {
			ContactBean contactBean = contactBeans.get(i);
			contactBean.setAdd(isAdd);
			// Each bean is written back one by one with its flag changed; RuntimeExceptionDao
			// reports database errors as unchecked exceptions, so a failure stops the loop partway
			// through.
			contactDao.update(contactBean);
		}
	}

	public void showDialog(Bundle bundle, DialogFragment dialogFragment) {
		// The class name is the tag, so a dialog of the same class already in the fragment manager
		// is removed in the same transaction before the new one is shown.
		String tag = dialogFragment.getClass().getName();
		Fragment mFragment = mContext.getSupportFragmentManager().findFragmentByTag(tag);
		FragmentTransaction ft = mContext.getSupportFragmentManager().beginTransaction();

		if (mFragment != null) {
			ft.remove(mFragment);
		}

		dialogFragment.setArguments(bundle);
		if (!(dialogFragment instanceof DialogFragment)) {
			dialogFragment.show(ft, tag);
		} else {
			VdsAgent.showDialogFragment((DialogFragment) dialogFragment, ft, tag);
		}
	}
	private ProgressDialog dialog = null;

	protected void showProgressDialog(String msg) {
		// Any earlier dialog is dismissed first, so the field refers only to the latest one.
		dismisssProgressDialog();
		dialog = new ProgressDialog(getActivity());
		dialog.setMessage(msg);

		if (!dialog.isShowing()) {
			if (!(dialog instanceof ProgressDialog)) {
				dialog.show();
			} else {
				VdsAgent.showDialog((ProgressDialog) dialog);
			}
		}
	}

	protected void dismisssProgressDialog() {
        // Does nothing when no dialog is held; clearing the field makes a second call a no-op.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

	}

	protected void uMengOnEvent(String key) {
		// fddAnalytics is created in onCreate, so this must not be called before then.
		fddAnalytics.onEvent(key);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
	}

	/**
	 * 获取通话记录数据
	 * 
	 * @return 通话记录列表
	 */
	public List<CallBean> getSystemCalls() {
		System.currentTimeMillis();
		List<CallBean> list = new ArrayList<>();
		Cursor c = getAllCalls();
		if (null == c || 0 == c.getCount()) {
			return list;
		}
		while (c.moveToNext()) {
			CallBean callBean = new CallBean();
			String number = c.getString(c
					.getColumnIndexOrThrow(CallLog.Calls.NUMBER));
			String name1 = c.getString(c
					.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME));
			long time = c.getLong(c.getColumnIndex(CallLog.Calls.DATE));
			int type = c.getInt(c.getColumnIndex(CallLog.Calls.TYPE));
			// Skips empty numbers and "-1", then any number RegexUtil does not accept as a cell
			// phone, then numbers already in callsMap.
			if (TextUtils.isEmpty(number) || "-1".equals(number)) {
				continue;
			}
			if (!RegexUtil.isCellPhone(number)) {
				continue;
			}
			if (!callsMap.containsKey(number)) {
				callsMap.put(number, number);
			} else {
				continue;
			}
			// With a cached name, the initials and full pinyin come from the name with whitespace
			// stripped; without one, the number doubles as the display name and the pinyin fields
			// stay unset.
			if (!TextUtils.isEmpty(name1)) {
				String name2 = name1.replaceAll("\u3000", "");
				name2 = name2.replaceAll("\\s*", "");
				String aleph = PinYinUtil.getFirstSpell(name2);
				String pinyin = PinYinUtil.getFullSpell(name2);
				callBean.setAleph(aleph);
				callBean.setPinyin(pinyin);
				callBean.setName(name1);
			} else {
				callBean.setName(number);
			}
			callBean.setType(getType(type));
			callBean.setTime(time);
			callBean.setPhone(number);
			callBean.setAdd(false);
			list.add(callBean);
		}
		c.close();
		return list;
	}

	private Cursor getAllCalls() {
		Cursor cursor = null;
		String[] projections = { CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
				CallLog.Calls.TYPE, CallLog.Calls.DATE };

		location += count;
		return cursor;
	}

	private String getType(int typeInt) {
		// Types 1, 2 and 3 are the CallLog incoming, outgoing and missed constants; any other type
		// gives the empty string.
		String type = "";
		switch (typeInt) {
		case 1:
			type = getString(R.string.incoming_call);
			break;
		case 2:
			type = getString(R.string.outgoing_call);
			break;
		case 3:
			type = getString(R.string.not_hang);
			break;
		}
		return type;
	}
}
