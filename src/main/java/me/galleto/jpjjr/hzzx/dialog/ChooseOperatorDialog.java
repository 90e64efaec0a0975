/*
 * Bottom single-choice sheet built from a list of ChooseBean options that must be supplied before
 * it is shown. An optional curKey and curValue pair marks the current choice, and each option's
 * content is parsed as JSON every time the view is built to find the match.
 */
package me.galleto.jpjjr.hzzx.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.bean.ChooseBean;
import me.galleto.jpjjr.hzzx.widget.dialog.BaseBottomDailogFragment;

/**
 * Bottom drop-down list for the H5 chooser. Each option shows its currentItem; the option whose JSON
 * has curValue under curKey is checked. A tap hands the option to the listener; the caller dismisses
 * the dialog.
 */
public class ChooseOperatorDialog extends BaseBottomDailogFragment {

    /**
     * data must be set before the view is built: initDailogView iterates it and the click handler
     * indexes it, so a null list throws NullPointerException.
     */
    private List<ChooseBean> data;
    private String curKey;
    private String curValue;
    private onSubmitListener listener;

    @Override
    public int getDailogLayout() {
        return R.layout.bottom_dialog_layout;
    }

    @Override
    public void initDailogView(View view) {
        ListView list = (ListView) view.findViewById(R.id.status_list);
        // Single-choice mode makes setItemChecked show one radio row as selected; if several
        // options match, the last one checked stays selected.
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        List<String> items = new ArrayList<>();
        for (ChooseBean bean : data) {
            items.add(bean.getCurrentItem());
        }
        list.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_single_choice, items));
        // Only curKey is checked for null, and curValue is then called with equals, so curValue
        // must be set whenever curKey is.
        if (curKey != null) {
            for (int i = 0; i < data.size(); i++) {
                // The value under curKey is read as a string and compared, so curKey "id" with
                // curValue "3" checks an option whose content holds "id":3 or "id":"3".
                if (curValue.equals(JSON.parseObject(data.get(i).getContent()).getString(curKey))) {
                    list.setItemChecked(i, true);
                }
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The listener receives the ChooseBean at the tapped position, not its display
                // text.
                if (listener != null) {
                    listener.onSubmit(data.get(position));
                }
            }
        });
    }

    public void setData(List<ChooseBean> data) {
        this.data = data;
    }

    public void setCurKey(String curKey) {
        this.curKey = curKey;
    }

    public void setCurValue(String curValue) {
        this.curValue = curValue;
    }

    public void setListener(onSubmitListener listener) {
        this.listener = listener;
    }

    public interface onSubmitListener {
        void onSubmit(ChooseBean bean);
    }
}
