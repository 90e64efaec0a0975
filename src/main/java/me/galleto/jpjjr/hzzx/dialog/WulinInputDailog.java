/*
 * Builds an input dialog from the arguments that newInstance stores in a Bundle, which
 * onCreateDialog reads back when the dialog is created. The starting text and the hidden mode are
 * read only inside onCreateDialog, so they must be set before the dialog is shown. The click
 * listener is looked up at click time, so it can be set at any point. OK never dismisses: the
 * listener receives the EditText and decides when to call dismiss().
 */
package me.galleto.jpjjr.hzzx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import me.galleto.jpjjr.hzzx.R;

/**
 * Centred dialog with a title, a message and one input field. OK hands the field to the listener and
 * leaves the dialog open, so the caller dismisses it once the input is accepted; cancel closes it.
 */
public class WulinInputDailog extends DialogFragment {

    /**
     * Looked up on each OK click; while it is null an OK click does nothing.
     */
    private OnBtnClickListener onBtnClickListener;
    /**
     * Null leaves the field empty so the hint shows.
     */
    private String currentValue;
    private boolean hiddenDis;

    /**
     * @param isOutCancel  a touch outside the dialog closes it
     * @param isShowCancel shows the cancel button, labelled cancelText (the default label when empty)
     * @param hint         the input field's hint
     */
    public static WulinInputDailog newInstance(boolean isOutCancel, String title, String content, String okText,
                                               boolean isShowCancel, String cancelText, String hint) {
        // Options travel in the arguments Bundle, and its keys must match the getString and
        // getBoolean calls in onCreateDialog.
        WulinInputDailog dailog = new WulinInputDailog();
        Bundle args = new Bundle();
        args.putBoolean("isOutCancel", isOutCancel);
        args.putString("title", title);
        args.putString("content", content);
        args.putString("okText", okText);
        args.putBoolean("isShowCancel", isShowCancel);
        args.putString("cancelText", cancelText);
        args.putString("hint", hint);
        dailog.setArguments(args);
        return dailog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_wulin, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        // A null or empty title removes the title view rather than leaving a blank line.
        if (TextUtils.isEmpty(args.getString("title"))) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(args.getString("title"));
        }
        ((TextView) view.findViewById(R.id.dialog_content)).setText(args.getString("content"));
        final EditText input = (EditText) view.findViewById(R.id.dialog_input);
        input.setVisibility(View.VISIBLE);
        input.setHint(args.getString("hint"));
        // Only adds the password variation; when false the layout's own input type stays.
        if (hiddenDis) {
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Moves the cursor to the end of the starting text: after "abc" it sits at position 3.
        if (currentValue != null) {
            input.setText(currentValue);
            input.setSelection(currentValue.length());
        }
        TextView okBtn = (TextView) view.findViewById(R.id.dialog_btn_ok);
        okBtn.setText(args.getString("okText"));
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickListener != null) {
                    // Passing the EditText itself lets the callback read, check or clear the text
                    // while the dialog stays up.
                    onBtnClickListener.OnBtnClickCallback(v, input);
                }
            }
        });
        TextView cancelBtn = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        if (args.getBoolean("isShowCancel")) {
            // An empty or null cancelText keeps whatever label the layout gives the button.
            if (!TextUtils.isEmpty(args.getString("cancelText"))) {
                cancelBtn.setText(args.getString("cancelText"));
            }
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            // A hidden cancel button gets no click handler.
            cancelBtn.setVisibility(View.GONE);
        }
        dialog.setContentView(view);
        // Only covers touches outside the dialog window.
        dialog.setCanceledOnTouchOutside(args.getBoolean("isOutCancel"));
        return dialog;
    }

    /** Text the input field starts with. */
    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    /** true hides what is typed, as for a password. */
    public void setHiddenDis(boolean hiddenDis) {
        this.hiddenDis = hiddenDis;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void OnBtnClickCallback(View v, EditText input);
    }
}
