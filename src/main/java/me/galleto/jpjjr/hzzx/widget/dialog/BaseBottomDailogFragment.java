/*
 * Builds bottom-anchored dialogs for subclasses, which supply a layout id and a hook that sets up
 * the inflated view. onCreateDialog inflates that layout and passes it to the hook. It then pins
 * the window to the bottom at full display width. The height comes from the arguments bundle:
 * onAttach copies getArguments into args, onCreate reads "ratios" from it (0 when absent), and
 * onCreateDialog sizes the window with it. onCreate also creates the analytics helper that
 * uMengOnEvent forwards events to.
 */
package me.galleto.jpjjr.hzzx.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.analytics.FDMAnalyticsUtils;

public abstract class BaseBottomDailogFragment extends DialogFragment {
	/**
	 * Theme handed to the Dialog in onCreateDialog; the one-argument constructor replaces it.
	 */
	private int style = R.style.BaseActionSheet;

	protected Bundle args;
	/**
	 * Share of display height given to the window, or 0 to wrap the content.
	 */
	private double ratios;
	protected FDMAnalyticsUtils fddAnalytics;

	public abstract int getDailogLayout();

	public abstract void initDailogView(View view);

	public BaseBottomDailogFragment() {

	}

	public BaseBottomDailogFragment(int style) {
		this.style = style;
	}

	/**
	 * Each overload returns a new bundle holding only its own key, so a subclass that uses one of
	 * them gets no value for the other.
	 */
	protected static Bundle setArgs(boolean isBackDismiss) {
		Bundle args = new Bundle();
		args.putBoolean("isBackDismiss", isBackDismiss);
		return args;
	}

	protected static Bundle setArgs(Double ratios) {
		Bundle args = new Bundle();
		args.putDouble("ratios", ratios);
		return args;
	}

	@Override
	public void onAttach(Activity activity) {
		// Captured before onCreate runs, because onCreate reads the height ratio from args.
		args = getArguments();
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Created only when absent, so an existing helper is kept.
		if (fddAnalytics == null) {
			fddAnalytics = new FDMAnalyticsUtils(getActivity());
		}
		if (args != null) {
			ratios = args.getDouble("ratios", 0);
		} else {
			ratios = 0;
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Uses the theme chosen by the constructor.
		Dialog dialog = new Dialog(getActivity(), style);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null root, the layout_* attributes on the layout's root element are not applied;
		// the window parameters set below decide the size.
		View view = inflater.inflate(getDailogLayout(), null, false);
		// The subclass hook runs before setContentView, so its listeners and adapters are in place
		// when the dialog shows.
		initDailogView(view);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		WindowManager windowManager = getActivity().getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = display.getWidth();
		// A ratio of 0 means the dialog wraps its content; otherwise it takes that share of the screen height
		if (ratios == 0) {
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		} else {
			// For example, a 1920-pixel display with ratio 0.7 gives 1344; the cast truncates any
			// fraction.
			lp.height = (int) (display.getHeight() * ratios);
		}
		window.setAttributes(lp);
		return dialog;
	}
	
	/**
	 * Needs onCreate to have run first, since fddAnalytics is null until then.
	 */
	protected void uMengOnEvent(String eventId){
		fddAnalytics.onEvent(eventId);
	}
}
