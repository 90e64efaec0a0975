/*
 * Bottom list built from OperatorBean entries that are supplied before it is shown; each row label
 * is made from its entry, and a tap reports the entry at the same position.
 */
package me.galleto.jpjjr.hzzx.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.OperatorBean;
import me.galleto.jpjjr.hzzx.widget.dialog.BaseBottomDailogFragment;

/**
 * Bottom list of the operators a phone is registered with, shown as "shortName(code)". A tap hands
 * the operator to the listener; the caller dismisses the dialog.
 */
public class SelectOperatorDialog extends BaseBottomDailogFragment {

    /**
     * data must be set before the view is built, because it is iterated there and indexed on
     * click, and the rows follow its order.
     */
    private List<OperatorBean> data;
    private onSubmitListener listener;

    @Override
    public int getDailogLayout() {
        return R.layout.bottom_dialog_layout;
    }

    @Override
    public void initDailogView(View view) {
        List<String> names = new ArrayList<>();
        for (OperatorBean bean : data) {
            // For example, shortName "Mobile" and code "460" give "Mobile(460)"; string
            // concatenation prints a null field as "null".
            names.add(bean.getShortName() + "(" + bean.getCode() + ")");
        }
        ListView list = (ListView) view.findViewById(R.id.status_list);
        list.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The listener gets the OperatorBean at the tapped position, not its label.
                if (listener != null) {
                    listener.onSubmit(data.get(position));
                }
            }
        });
    }

    public void setData(List<OperatorBean> data) {
        this.data = data;
    }

    public void setListener(onSubmitListener listener) {
        this.listener = listener;
    }

    public interface onSubmitListener {
        void onSubmit(OperatorBean bean);
    }
}
