/*
 * Shows one decoration case. It reads id and renovationId from the launching Intent and requests
 * the case details. From the parsed DecorationDetailsBean it fills the text views, the company
 * block and the picture list, and it loads the floor-plan image. getURLimage fetches that image on
 * a new background thread, and handler sets the result on the main thread. companyID is filled by
 * the request callback and is needed by toCompany, so tapping the company area does nothing until
 * a successful response has arrived.
 */
package me.galleto.jpjjr.hzzx.view.activity.decoration;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import io.bugtags.agent.instrumentation.HttpInstrumentation;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.adapter.DecorationImgItemAdapter;
import me.galleto.jpjjr.hzzx.bean.DecorationCompanyBean;
import me.galleto.jpjjr.hzzx.bean.DecorationDetailsBean;
import me.galleto.jpjjr.hzzx.bean.DecorationImgBean;
import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

/**
 * 装修案例详情页
 */
public class DecorationCaseDetailsActivity extends BaseActivity {

    @BindView(R.id.decoration_theme)
    TextView decorationTheme;
    @BindView(R.id.decoration_case_style)
    TextView decorationStyle;
    @BindView(R.id.decoration_housetype)
    TextView decorationHouseType;
    @BindView(R.id.decoration_area)
    TextView decorationArea;
    @BindView(R.id.decoration_duration)
    TextView decorationDuration;
    @BindView(R.id.decoration_case_cost)
    TextView decorationCost;
    @BindView(R.id.decoration_housetype_image)
    ImageView decorationHouseTypeImage;


    @BindView(R.id.decoration_company_name)
    TextView companyName;
    @BindView(R.id.decoration_company_style_tv)
    TextView companyStyle;
    @BindView(R.id.decoration_company_introduction)
    TextView companyIntroduction;

    @BindView(R.id.decoration_listView)
    ListViewForScrollView decorationListView;

    /**
     * id and renovationId are the Intent extras sent in the request; urlHouseType and companyID
     * come from the response and are read later by the image thread and toCompany.
     */
    String id;
    String renovationId;
    String urlHouseType;
    String companyID;
    /**
     * Built by initDataList in the same order as decorationImgBeans, one map per picture holding
     * only the "img" key.
     */
    private List<Map<String, Object>> dataList;
    /**
     * Starts empty and is replaced by the response's picture list.
     */
    List<DecorationImgBean> decorationImgBeans = new ArrayList<>();

    DecorationDetailsBean ddbBean;
    DecorationCompanyBean decorationCompanyBean;

    @Override
    public int getLayout() {
        return R.layout.activity_decoration_case_details;
    }

    @Override
    protected void initPresenter() {

    }


    @Override
    public void initTitle() {
        super.initTitle();
        head_title.setText(getString(R.string.decoration_case_details_title));
    }

    @Override
    public void initView() {
        super.initView();
        decorationListView.setFocusable(false);
    }

    /**
     * Two pictures give [{img=url1}, {img=url2}]; a null picture list from the response makes
     * size() throw NullPointerException.
     */
    private void initDataList() {
        dataList = new ArrayList<>();
        for (int i = 0; i < decorationImgBeans.size(); i++) {
            String img = decorationImgBeans.get(i).getPicUrl();
            Map<String, Object> map = new HashMap<>();
            map.put("img", img);
            dataList.add(map);
        }
    }


    /**
     * Only a result with status 200 and non-null data fills the views; any other non-null result
     * still starts the image thread.
     */
    @Override
    public void initData() {

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        renovationId = intent.getStringExtra("renovationId");

        Map<String, String> paramMap = ObjectUtil.newHashMap();
        paramMap.put("id", id);
        paramMap.put("renovationId", renovationId);


        HttpUtils.exec("/renovation/v1/caseinfo", paramMap, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                if (resultInfo != null) {
                    if (resultInfo.getStatus() == 200) {

                        // Returning here also skips the image thread below, so the floor-plan
                        // image stays unset.
                        if (resultInfo.getData() == null) {
                            return;
                        }

                        ddbBean = JSON.parseObject(resultInfo.getData(), DecorationDetailsBean.class);
                        // getRenovationId and the numeric getters below are dereferenced with
                        // toString, so the response must carry them or the callback throws
                        // NullPointerException.
                        companyID = ddbBean.getRenovationId().toString();
                        decorationTheme.setText(ddbBean.getTitle());
                        decorationStyle.setText(ddbBean.getStyle());
                        decorationHouseType.setText(ddbBean.getHuxing());
                        // For example acreage 89, workTime 60 and price 12 show as "89㎡", "工期:60天"
                        // and "案例造价:12万".
                        decorationArea.setText(ddbBean.getAcreage().toString() + "㎡");
                        decorationDuration.setText("工期:" + ddbBean.getWorkTime().toString() + "天");
                        decorationCost.setText("案例造价:" + ddbBean.getPrice().toString() + "万");
                        urlHouseType = ddbBean.getImgUrl();


                        // getRenovation must be non-null, since its fields are read straight away.
                        decorationCompanyBean = ddbBean.getRenovation();
                        companyName.setText(decorationCompanyBean.getCompanyName());
                        companyStyle.setText(decorationCompanyBean.getStyle());
                        companyIntroduction.setText(decorationCompanyBean.getCompanySynopsis());

                        decorationImgBeans = ddbBean.getRenovationcasePiclist();
                        initDataList();
                        // The adapter receives the list view as well as the data and context.
                        DecorationImgItemAdapter diiAdapter = new DecorationImgItemAdapter(dataList, mContext, decorationListView);
                        decorationListView.setAdapter(diiAdapter);

                    }

                    // When the status isn't 200, urlHouseType can still be null; new URL then
                    // throws inside getURLimage, the exception is caught, and a null bitmap is
                    // posted, which leaves the image view empty.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bmp = getURLimage(urlHouseType);
                            Message msg = new Message();
                            // 0 is the only what value that handleMessage acts on.
                            msg.what = 0;
                            msg.obj = bmp;
                            handler.sendMessage(msg);
                        }
                    }).start();

                }

            }

        });


    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread constructing the
     * activity, the main thread; handleMessage therefore runs where the ImageView may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Bitmap bmp = (Bitmap) msg.obj;
                    decorationHouseTypeImage.setImageBitmap(bmp);
                    break;
            }
        }
    };


    //使用url请求网络获取图片
    public Bitmap getURLimage(String url) {
        // Returns null on any failure, such as a bad or null URL, a timeout or an I/O error,
        // because every exception is caught and printed; decodeStream also yields null when the
        // bytes aren't an image.
        Bitmap bmp = null;
        try {
            URL myurl = new URL(url);
            // 获得连接
            HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(myurl.openConnection());
            conn.setConnectTimeout(6000);//设置超时时间为6000毫秒
            conn.setDoInput(true);
            conn.setUseCaches(false);//不缓存本地图片
            conn.connect();
            InputStream is = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }


    /**
     * Opens the company page in the web view by appending companyID to the HTML5 base path, e.g.
     * companyID "15" gives DECOTATION_DETAILS followed by "15".
     */
    @OnClick(R.id.decoration_company)
    void toCompany() {
        // companyID stays null until a status-200 response is parsed, so earlier taps are ignored.
        if (companyID == null) {
            return;
        }
        navigator.navigateToWebViewActivity(mContext, HttpConfig.Html5.DECOTATION_DETAILS + companyID);
    }


}
