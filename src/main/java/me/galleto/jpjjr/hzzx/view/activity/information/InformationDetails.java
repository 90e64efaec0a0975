/*
 * Shows one consultation article whose id arrives as a string extra in the launching intent.
 * initTitle parses that id, and initData then requests /consultation/v1/info with it and the
 * current user's id. The callback fills the title bar, name, date, read count, synopsis and HTML
 * body, and plays a gift animation when the reply's flag is set. initData depends on initTitle
 * having already stored id.
 */
package me.galleto.jpjjr.hzzx.view.activity.information;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public class InformationDetails extends BaseActivity {
    @BindView(R.id.information_details_name)
    TextView informationName;
    @BindView(R.id.information_details_synopsis)
    TextView informationSynopsis;
    @BindView(R.id.information_details_time)
    TextView informationTime;
    @BindView(R.id.information_details_read)
    TextView informationRead;
    @BindView(R.id.information_content)
    TextView informationContent;
    InformationRecommendBean informationRecommendBean;
    String name, synopsis, read, description, title;
    Date creatTime;
    String uploadTime;
    Long id;
    @BindView(R.id.iv_right_gift)
    ImageView iv_right_gift;
    Long userId;

    @Override
    protected void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_information_details_layout;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // Long.valueOf throws NumberFormatException if the extra is missing or not numeric. For
        // example, "42" becomes 42L.
        id = Long.valueOf(getIntent().getStringExtra("id"));
    }

    public void initDataDetails(final Long id) {
        userId=null;
        userId=this.getApp().getUserBean().getId();
        userId = null;
        userId = this.getApp().getUserBean().getId();
        Map<String, String> map4 = ObjectUtil.newHashMap();
        map4.put("id", "" + id);
        // userId is joined into a string, so a null user id is sent as the text "null".
        map4.put("uid", "" + userId);
        HttpUtils.exec("/consultation/v1/info", map4, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                if (resultInfo != null && resultInfo.getStatus() == 200 && resultInfo.getData() != null) {
                    informationRecommendBean = JSON.parseObject(resultInfo.getData(), InformationRecommendBean.class);
                    name = informationRecommendBean.getTitle().toString();
                    // Synopsis is the only field checked for null here, and a null synopsis hides
                    // its view further down. The other getters get toString called on them, so
                    // they are expected to be non-null.
                    if (informationRecommendBean.getSynopsis() == null) {
                        synopsis = null;
                    } else {
                        synopsis = informationRecommendBean.getSynopsis().toString();
                    }
                    read = informationRecommendBean.getReadNum().toString() + " 阅读";
                    description = informationRecommendBean.getDescription().toString();
                    title = informationRecommendBean.getGenre().toString();
                    uploadTime = informationRecommendBean.getUploadTime().toString();
                    creatTime = informationRecommendBean.getCreateTime();
                    GlideUtil.getContext(InformationDetails.this);
                     iv_right_gift.setVisibility(View.VISIBLE);
                    if (informationRecommendBean.isFlag()) {
                        // With the flag set, the gift animation is loaded from a mipmap resource
                        // into a GlideDrawableImageViewTarget capped at one loop. Without the
                        // flag, the icon keeps its layout space but is invisible.
                        Glide.with(InformationDetails.this).load(R.mipmap.ani_jifen).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(iv_right_gift,1));
                    }else {
                        iv_right_gift.setVisibility(View.INVISIBLE);
                    }
                    head_title.setText(title);
                    head_back.setVisibility(View.VISIBLE);
                    informationName.setText(name);
                    // An upload time containing 天 is replaced by the creation date formatted as
                    // yyyy-MM-dd. Any other upload time text is shown as the server returned it.
                    if (uploadTime.indexOf("天") != -1) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        informationTime.setText(sdf.format(creatTime));
                    } else {
                        informationTime.setText(uploadTime);
                    }
                    informationRead.setText(read);
                    if (synopsis == null) {
                        informationSynopsis.setVisibility(View.GONE);
                    } else {
                        // Two full-width spaces indent the synopsis's first line.
                        informationSynopsis.setText("　　" + synopsis);
                    }
                    // The description is rendered as HTML, with MImageGetter supplying drawables
                    // for img tags inside informationContent and no custom tag handler.
                    informationContent.setText(Html.fromHtml(description, new MImageGetter(informationContent, getApplicationContext())
                            , null));
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
      // The handler only reacts to messages whose what is 200. It treats obj as a MessageSpan
      // whose payload is an Object array, and gathers the source of every ImageSpan in it into a
      // local list, logging each one.
      new Handler(){
          @Override
          public void handleMessage(Message msg) {
              if (msg.what == 200) {
                  MessageSpan ms = (MessageSpan) msg.obj;
                  Object iss[] = (Object[]) ms.getObj();
                  ArrayList<String> urls = new ArrayList<String>();
                  for (Object is: iss) {
                      if (is instanceof ImageSpan) {
                          Log.i("picUrl==", ((ImageSpan) is).getSource());
                          urls.add(((ImageSpan) is).getSource());
                      }
                  }
              }
          }
      };
        initDataDetails(id);
    }
}
