/*
 * DialogFragment that builds its dialog by hand from the tips layout, with the icon hidden, a
 * fixed title string and a message that the caller supplies through setMessage.
 */
package me.galleto.jpjjr.hzzx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import me.galleto.jpjjr.hzzx.R;

/**
 * The notice dialog: the notice title and the message. Its close button only tells the listener,
 * which decides whether to dismiss.
 */
public class NotifycationDialog extends DialogFragment {

    /**
     * message is read only when onCreateDialog runs, so setMessage must be called before the
     * dialog is shown; a later call does not change a dialog that is already built.
     */
    private String message;
    private DialogCloseListener onDialogCloseListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tips_custom, null);
        // Hiding the icon leaves only the title and the message on screen.
        view.findViewById(R.id.tips_iv_icon).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tips_tv_title)).setText(R.string.dialog_notice_title);
        ((TextView) view.findViewById(R.id.tips_tv_msg)).setText(message);
        // The close button never dismisses by itself, so without a listener a tap does nothing and
        // the dialog stays open.
        view.findViewById(R.id.rulediag_rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogCloseListener != null) {
                    onDialogCloseListener.onDialogClose();
                }
            }
        });
        dialog.setContentView(view);
        return dialog;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnDialogCloseListener(DialogCloseListener onDialogCloseListener) {
        this.onDialogCloseListener = onDialogCloseListener;
    }

    public interface DialogCloseListener {
        void onDialogClose();
    }
}
