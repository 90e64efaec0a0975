/*
 * Shows toasts through one shared Toast object, gated by the isShow switch. The first show call
 * creates the toast with its context and duration, and later calls only change the text of that
 * same toast, so the first call's duration stays. cancelToast hides it, and showShortToastSafe
 * hands the work to the main thread.
 */
package me.galleto.jpjjr.hzzx.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

import me.galleto.jpjjr.hzzx.WulinApplication;

public class ToastUtils {
	/** 是否需要弹出Toast 默认为需要显示 */
	private static boolean isShow = true;

	/**
	 * Created on the first show call and reused by every show method until the process ends.
	 */
	private static Toast mToast = null;

	private ToastUtils() {
		throw new UnsupportedOperationException("不能被实例化");
	}

	/** 控制Toast显示开关 */
	public static void controlShow(boolean isShowToast) {
		isShow = isShowToast;
	}

	// 短时间显示Toast, from any thread: the toast is shown from the main one.
	public static void showShortToastSafe(final String message) {
		// A new Handler on the main looper runs the post there even when the caller is on a worker
		// thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				showShortToast(message);
			}
		});
	}

	// 长时间显示Toast
	public static void showLongToastSafe(String message) {
		if (isShow) {
			if (mToast == null) {
				// Uses the application-wide context stored in WulinApplication rather than one
				// passed by the caller.
				mToast = Toast.makeText(WulinApplication.golbalContext,
						message,
						Toast.LENGTH_LONG);
			} else {
				mToast.setText(message);
			}
			VdsAgent.showToast(mToast);
		}
	}

	/**
	 * 显示Toast
	 *
	 * @param message
	 */
	public static void showShortToast(Context context, CharSequence message) {
		if (isShow) {
			if (mToast == null) {
				// The context given here stays with the toast for all later calls, even calls that
				// pass another context.
				mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			} else {
				mToast.setText(message);
			}
			VdsAgent.showToast(mToast);
		}
	}

	/**
	 * 显示Toast
	 *
	 * @param message
	 */
	public static void showShortToast(CharSequence message) {
		if (isShow) {
			if (mToast == null) {
				mToast = Toast.makeText(WulinApplication.golbalContext,
						message,
						Toast.LENGTH_SHORT);
			} else {
				mToast.setText(message);
			}
			VdsAgent.showToast(mToast);
		}
	}

	public static void showLongToast(String message) {
		if (isShow) {
			if (mToast == null) {
				mToast = Toast.makeText(WulinApplication.golbalContext,
						message,
						Toast.LENGTH_LONG);
			} else {
				mToast.setText(message);
			}
			VdsAgent.showToast(mToast);
		}
	}

	/**
	 * 显示Toast
	 *
	 * @param message
	 */
	public  static void showLongToast(Context context, String message) {
		if (isShow) {
			if (mToast == null) {
				mToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
			} else {
				mToast.setText(message);
			}
			VdsAgent.showToast(mToast);
		}
	}





	/**
	 * 隐藏Toast
	 */
	public static void cancelToast() {
		// When isShow is false, cancel is skipped as well, so a toast already showing is not
		// hidden.
		if (isShow && mToast != null) {
			mToast.cancel();
		}
	}

}
