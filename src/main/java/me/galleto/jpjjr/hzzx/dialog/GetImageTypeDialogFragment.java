package me.galleto.jpjjr.hzzx.dialog;

import android.view.View;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.widget.dialog.BaseBottomDailogFragment;

/**
 * Bottom action sheet: take a photo, pick from the album, or cancel. Any button closes the sheet and
 * is then handed to the listener, which tells them apart by id.
 */
public class GetImageTypeDialogFragment extends BaseBottomDailogFragment implements View.OnClickListener {

    private OnActionSheetItemClickListener onItemClickListener;

    public static GetImageTypeDialogFragment newInstance() {
        return new GetImageTypeDialogFragment();
    }

    @Override
    public int getDailogLayout() {
        return R.layout.dialog_get_image_type;
    }

    @Override
    public void initDailogView(View view) {
        view.findViewById(R.id.btnFromCamera).setOnClickListener(this);
        view.findViewById(R.id.btnFromAlbum).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.OnActionSheetItemClick(v);
        }
    }

    public void setOnItemClickListener(OnActionSheetItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnActionSheetItemClickListener {
        void OnActionSheetItemClick(View v);
    }
}
