/*
 * Bottom sheet that fills the shared list layout from a string array and reports the picked code
 * through a single optional listener.
 */
package me.galleto.jpjjr.hzzx.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.widget.dialog.BaseBottomDailogFragment;

/**
 * Bottom list of the entries of R.array.country_code_register ("code name"). A tap closes the list
 * and hands the code, the text before the first space, to the listener.
 */
public class ChooseCountryCodeDialog extends BaseBottomDailogFragment {

    private onSubmitListener onSubmitListener;

    @Override
    public int getDailogLayout() {
        return R.layout.bottom_dialog_layout;
    }

    @Override
    public void initDailogView(View view) {
        // codes is final so the click handler can index it by position, which matches the
        // adapter's row order.
        final String[] codes = getResources().getStringArray(R.array.country_code_register);
        ListView list = (ListView) view.findViewById(R.id.status_list);
        list.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, codes));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The sheet is dismissed before the listener runs, so the listener does not have
                // to close it.
                dismiss();
                if (onSubmitListener != null) {
                    // Splitting on one space keeps the text before it: "+86 China" gives "+86",
                    // and an entry with no space is returned whole.
                    onSubmitListener.onSubmit(codes[position].split(" ")[0]);
                }
            }
        });
    }

    public void setOnSubmitListener(onSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public interface onSubmitListener {
        void onSubmit(String code);
    }
}
