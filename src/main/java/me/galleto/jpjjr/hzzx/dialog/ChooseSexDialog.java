/*
 * Bottom single-choice sheet over a string array. The caller may preset the checked label with
 * setSexValue, and a tap stores the new label, closes the sheet and reports the label.
 */
package me.galleto.jpjjr.hzzx.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.widget.dialog.BaseBottomDailogFragment;

/**
 * Bottom list of the labels of R.array.sexs with the current one checked. A tap closes the list and
 * hands the chosen label to the listener.
 */
public class ChooseSexDialog extends BaseBottomDailogFragment {

    private onSubmitListener onSubmitListener;
    private String sexValue;

    @Override
    public int getDailogLayout() {
        return R.layout.bottom_dialog_layout;
    }

    @Override
    public void initDailogView(View view) {
        final String[] sexs = getResources().getStringArray(R.array.sexs);
        ListView list = (ListView) view.findViewById(R.id.status_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_single_choice, sexs));
        // indexOf returns -1 when sexValue is null or is not one of the labels, and then nothing
        // is checked; a preset equal to the second label checks position 1.
        int checked = Arrays.asList(sexs).indexOf(sexValue);
        if (checked >= 0) {
            list.setItemChecked(checked, true);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Storing the tapped label keeps sexValue current, so a later rebuild of the view
                // checks the same row.
                sexValue = sexs[position];
                // Dismissed before the callback, so the listener need not close the sheet.
                dismiss();
                if (onSubmitListener != null) {
                    onSubmitListener.onSubmit(sexValue);
                }
            }
        });
    }

    /** The label shown as checked. */
    public void setSexValue(String sexValue) {
        this.sexValue = sexValue;
    }

    public void setOnSubmitListener(onSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public interface onSubmitListener {
        void onSubmit(String sex);
    }
}
