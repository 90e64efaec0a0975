/*
 * An image button that opens a bottom dialog listing an adapter's strings and forwards the chosen
 * item. setResIdAndView must run before the first tap. It stores the adapter, layout id and
 * view-created listener, builds the dialog, and wires item clicks to the optional ItemClickAction
 * before closing the dialog. The tap handler casts the constructor's context to
 * FloorCalculatorActivity to reach its fragment manager, so the button must be hosted by that
 * activity. The inner UMSpinnerDropDownItems popup reuses the same adapter, layout id and
 * listener.
 */
package me.galleto.jpjjr.hzzx.view.activity.calculator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.dialog.BottomDialogFragment;

public class MyPop extends ImageButton {

	private Context mContext;
	/**
	 * Null until setResIdAndView runs; both showing and dismissing need it.
	 */
	private BottomDialogFragment mBottomDialog;

	private ArrayAdapter<String> adpater;
	private int mResId;
	ListView lsvGroup;
	private RelativeLayout parent;
	private ItemClickAction action;
	/**
	 * Optional; when it is unset, picking an item only closes the dialog.
	 */
	public void setItemClickAction(ItemClickAction a){
		action=a;
	}
	private ViewCreatedListener mViewCreatedListener;
	public MyPop(Context context) {
		super(context);
		initPop(context);
	}

	public MyPop(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPop(context);
	}

	public MyPop(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPop(context);
	}

	public void dismiss() {
		mBottomDialog.dismiss();
	}

	public ArrayAdapter<String> getAdapter() {
		return adpater;
	}

	public BottomDialogFragment getPopupWindow() {
		return mBottomDialog;
	}

	public int getResId() {
		return mResId;
	}

	/**
	 * 隐藏键盘
	 * @param mEditText
     */
	public void hideInputMethod(View mEditText){
		// Uses the given view's window token; flags of 0 hide the keyboard without the
		// implicit-only restriction.
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
	}

	private void initPop(final Context context) {
		mContext = context;
		setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// This local holds the same dialog as the field, read through the getter.
				BottomDialogFragment mBottomDialog = getPopupWindow();

				FragmentManager childFragmentManager = ((FloorCalculatorActivity) context).getSupportFragmentManager();
				if (!(mBottomDialog instanceof DialogFragment)) {
					mBottomDialog.show(childFragmentManager, "dilog");
				} else {
					// A DialogFragment is shown through the analytics agent so the display is
					// recorded, under the tag dilog.
					VdsAgent.showDialogFragment((DialogFragment) mBottomDialog, childFragmentManager, "dilog");
				}
			}
		});
	}

	public void setResIdAndView(RelativeLayout parent, int mResId, ArrayAdapter<String> adpater, ViewCreatedListener mViewCreatedListener) {
		this.mViewCreatedListener = mViewCreatedListener;
		this.mResId = mResId;
		this.adpater = adpater;
		this.parent = parent;
		// Each call builds a new dialog, replacing any earlier one held by this button.
		mBottomDialog = new BottomDialogFragment();
		mBottomDialog.setAdapter(getAdapter());
		mBottomDialog.setItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				if(action!=null){
					action.onItemClickAction(parent, view, position, id);
				}
				// Dismissing with state loss allowed means this does not throw if the activity has
				// already saved its state.
				getPopupWindow().dismissAllowingStateLoss();
			}
		});

	}

	public void showInputMethod(View view) {
		((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
	}


	/**
	 * As an inner class it reads the outer adapter, layout id and listener, so it must be built
	 * after setResIdAndView.
	 */
	public class UMSpinnerDropDownItems extends PopupWindow {

		private Context mContext;
		private int mViewWidth;
		private int mViewHeight;

		public UMSpinnerDropDownItems(Context a_context) {
			super(a_context);


			mContext = a_context;
			
			loadViews();
		}


		/**
		 * Two items give twice the measured height. Otherwise the result is half the item count
		 * rounded down times the height, plus half a row, plus one pixel per item. With a 40 px
		 * height and 5 items: 40×2 + 20 + 5 = 105.
		 */
		public int getmViewHeight() {
			if(adpater.getCount()==2)
				return mViewHeight*adpater.getCount();
			return mViewHeight*(adpater.getCount()/2)+mViewHeight/2+adpater.getCount();
		}

		public int getmViewWidth() {
			return mViewWidth;
		}


		private void initGroup() {


		}

		private void loadViews() {
			LayoutInflater mInflater = LayoutInflater.from(mContext);
			View layout = mInflater.inflate(mResId, null);
			lsvGroup = (ListView) layout.findViewById(R.id.spinner_item);
			lsvGroup.setAdapter(adpater);
			setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			// Measured before becoming the content, so the width and height getters already have
			// values. The listener is told last, once the popup is fully set up.
			onMeasured(layout);
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			setContentView(layout);
			setFocusable(true);
			if(mViewCreatedListener!=null)
				mViewCreatedListener.onViewCreated(layout);
		}

		/**
		 * Both specs are UNSPECIFIED, so the layout reports its natural size.
		 */
		private void onMeasured(View mView) {

			int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			mView.measure(widthMeasureSpec, heightMeasureSpec);
			mViewWidth = mView.getMeasuredWidth();
			mViewHeight = mView.getMeasuredHeight();


		}



		/**
		 * Lets callers replace the measured height used by getmViewHeight.
		 */
		public void setmViewHeight(int mViewHeight) {
			this.mViewHeight = mViewHeight;
		}

		public void setmViewWidth(int mViewWidth) {
			this.mViewWidth = mViewWidth;
		}
	
	}

	/**
	 * Receives the popup's inflated layout once it has been configured.
	 */
	public interface ViewCreatedListener {
		void onViewCreated(View mView);
	}
	/**
	 * Gets the dialog list's click arguments unchanged.
	 */
	public interface ItemClickAction{
		public void onItemClickAction(AdapterView<?> parent, View view,
		                              int position, long id);
	}
	}
