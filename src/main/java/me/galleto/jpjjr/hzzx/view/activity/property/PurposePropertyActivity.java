/*
 * Lets the user pick a property for a city passed in as the "cityBean" extra, narrowing the list
 * by search text and jumping to a letter through a side bar. The presenter loads properties once
 * in initPresenter and again on every search-text change, handing results back through
 * refreshAdapter. Tapping a row returns that PurposePropertyBean to the caller as a successful
 * activity result and closes the screen.
 */
package me.galleto.jpjjr.hzzx.view.activity.property;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import java.io.Serializable;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.PurposePropertyAdapter;
import me.galleto.jpjjr.hzzx.bean.CityBean;
import me.galleto.jpjjr.hzzx.bean.PurposePropertyBean;
import me.galleto.jpjjr.hzzx.presentation.PresenterFactory;
import me.galleto.jpjjr.hzzx.presentation.property.PurposePropertyPresneter;
import me.galleto.jpjjr.hzzx.view.activity.BaseListActivity;
import me.galleto.jpjjr.hzzx.view.interaction.property.PurposePropertyView;
import me.galleto.jpjjr.hzzx.widget.MySideBar;

public class PurposePropertyActivity extends BaseListActivity implements PurposePropertyView{
    @BindView(R.id.myview)
    MySideBar sideBar;
    @BindView(R.id.big_letter)
    TextView bigLet;
    CityBean cityBean;
    private PurposePropertyPresneter presneter;
    @Override
    protected void initPresenter() {
        presneter = (PurposePropertyPresneter) PresenterFactory.createPresenter(PurposePropertyPresneter.class);
        presneter.setListView(this);
        Intent intent = getIntent();
        if (intent!=null){
            Serializable ser = intent.getSerializableExtra("cityBean");
            if (ser!=null){
                if (ser instanceof CityBean){
                    cityBean = (CityBean)ser;
                }
                // Runs whenever the extra exists, even when it is not a CityBean, in which case
                // cityBean stays null for the query.
                presneter.getProperty(cityBean,null);
            }
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_purpose_property;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.purpose_property_title));
    }

    @Override
    public void initView() {
        adapter = new PurposePropertyAdapter(mContext);
        super.initView();
        sideBar.setOnTouchingLetterChangedListener(onTouchingLetterChangedListener);
    }

    MySideBar.OnTouchingLetterChangedListener onTouchingLetterChangedListener = new MySideBar.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
            // Only the first character counts, upper-cased, so touching "b" shows "B"; an empty
            // string would throw at charAt(0).
            bigLet.setText(""+s.toUpperCase().charAt(0));
            bigLet.setVisibility(View.VISIBLE);
            int position = ((PurposePropertyAdapter) adapter).getPositionForSection(s.toUpperCase().charAt(0));
            // -1 means no row starts with that letter, so the list stays where it is.
            if(position != -1) {
                mainList.setSelection(position);
            }
        }

        @Override
        public void onTouchingOutChanged() {
            // Hides the letter overlay once the finger leaves the side bar.
            bigLet.setVisibility(View.GONE);
        }
    };
    @OnTextChanged(R.id.purpose_property_search_name)
    void change(Editable editable){
        // Each keystroke reloads with the full current text, keeping the city filter from the
        // intent.
        presneter.getProperty(cityBean,editable.toString());
    }

    @Override
    public void refreshAdapter(List items) {
        // A null or empty result clears the list by passing null, so stale rows from an earlier
        // search never remain.
        if (items!=null&&items.size()!=0){
            adapter.refreshItems(items);
        }else {
            adapter.refreshItems(null);
        }
    }

    @Override
    protected void itemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bounds check ignores taps outside the adapter's rows, such as an empty list.
        if(adapter!=null&&adapter.getCount()!=0&&position<adapter.getCount()){
            PurposePropertyBean bean = (PurposePropertyBean) adapter.getItem(position);
            Intent intentBackToAddCustomer =
                    new Intent();
            intentBackToAddCustomer.putExtra("purposePropertyBean", bean);
            // -1 is Activity.RESULT_OK; the caller reads the choice from the "purposePropertyBean"
            // extra.
            setResult(-1, intentBackToAddCustomer);
            finish();
        }
    }
}
