/*
 * DialogFragment whose texts and options travel in its arguments Bundle: the newInstance overloads
 * fill the Bundle and onCreateDialog reads it back. The shorter overloads fill in defaults and
 * pass down to the seven-argument one. Each click goes through onClick, which closes the dialog
 * first and then calls the OK or the cancel listener according to the button id.
 */
package me.galleto.jpjjr.hzzx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import me.galleto.jpjjr.hzzx.R;

/**
 * Centred message dialog: an optional title, the message, an OK button and an optional cancel
 * button. Either button closes the dialog and then tells its listener.
 */
public class WulinDailog extends DialogFragment implements View.OnClickListener {

    /**
     * The listeners live in fields, not in the arguments, so they have to be set again if the
     * framework recreates the fragment.
     */
    private OnBtnClickListener onBtnClickListener;
    private onBtnCancelListener onBtnCancelListener;

    /**
     * @param isOutCancel  a touch outside the dialog closes it
     * @param isShowCancel shows the cancel button, labelled cancelText (the default label when empty)
     * @param isForce      the back key does not close it, so one of the buttons must be pressed
     */
    public static WulinDailog newInstance(boolean isOutCancel, String title, String content, String okText,
                                          boolean isShowCancel, String cancelText, boolean isForce) {
        WulinDailog dailog = new WulinDailog();
        Bundle args = new Bundle();
        args.putBoolean("isOutCancel", isOutCancel);
        args.putString("title", title);
        args.putString("content", content);
        args.putString("okText", okText);
        args.putBoolean("isShowCancel", isShowCancel);
        args.putString("cancelText", cancelText);
        dailog.setArguments(args);
        // isForce is not put in the Bundle; it takes effect only through this one setCancelable
        // call.
        dailog.setCancelable(!isForce);
        return dailog;
    }

    public static WulinDailog newInstance(boolean isOutCancel, String title, String content, String okText,
                                          boolean isShowCancel, String cancelText) {
        // Passes isForce as false, so the back key can close the dialog.
        return newInstance(isOutCancel, title, content, okText, isShowCancel, cancelText, false);
    }

    public static WulinDailog newInstance(String content, String okText, String cancelText) {
        // Passes an empty title, which hides the title view, turns off closing by an outside
        // touch, and shows the cancel button.
        return newInstance(false, "", content, okText, true, cancelText);
    }

    public static WulinDailog newInstance(String content, String okText) {
        // A null cancelText keeps the cancel label from the layout, because only non-empty text
        // replaces it.
        return newInstance(content, okText, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_wulin, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title view.
        if (TextUtils.isEmpty(args.getString("title"))) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(args.getString("title"));
        }
        ((TextView) view.findViewById(R.id.dialog_content)).setText(args.getString("content"));
        TextView okBtn = (TextView) view.findViewById(R.id.dialog_btn_ok);
        okBtn.setText(args.getString("okText"));
        okBtn.setOnClickListener(this);
        TextView cancelBtn = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        if (args.getBoolean("isShowCancel")) {
            if (!TextUtils.isEmpty(args.getString("cancelText"))) {
                cancelBtn.setText(args.getString("cancelText"));
            }
            // Only a visible cancel button gets the click listener; the hidden one has none.
            cancelBtn.setOnClickListener(this);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(args.getBoolean("isOutCancel"));
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // dismiss runs first for both buttons, so neither listener has to close the dialog.
        dismiss();
        // Any id other than the OK button can only come from the cancel button and goes to the
        // cancel listener; with no listener set, the tap only closes the dialog.
        if (v.getId() == R.id.dialog_btn_ok) {
            if (onBtnClickListener != null) {
                onBtnClickListener.OnBtnClickCallback(v);
            }
        } else if (onBtnCancelListener != null) {
            onBtnCancelListener.onBtnCancelCallback(v);
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public void setOnBtnCancelListener(onBtnCancelListener onBtnCancelListener) {
        this.onBtnCancelListener = onBtnCancelListener;
    }

    public interface OnBtnClickListener {
        void OnBtnClickCallback(View v);
    }

    public interface onBtnCancelListener {
        void onBtnCancelCallback(View v);
    }
}
