/*
 * Activity that shows the picture URLs passed in the "picList" extra in a Glide-backed,
 * auto-playing Banner. Tapping the back icon or any banner image closes it. Layout, title and
 * views are supplied through the BaseActivity hooks it overrides.
 */
package me.galleto.jpjjr.hzzx.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.util.GlideImageLoader;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

public class ViewPicture extends BaseActivity {
     @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.viewPicture)
    Banner viewPicture;
    List<String> picList=new ArrayList<>();
    @Override
    public int getLayout() {
        return R.layout.layout_view_picture;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // The title text is Chinese for "view pictures".
        headTitle.setText("查看图片");
        headBack.setVisibility(View.VISIBLE);
        headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO agent before the activity closes.
                VdsAgent.onClick(this, view);
                finish();
            }
        });
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        super.initView();
        // Unchecked cast of the serialized extra to a list of URL strings.
        picList= (List<String>) getIntent().getSerializableExtra("picList");
        GlideUtil.getContext(getBaseContext());
        //设置图片加载器
        viewPicture.setImageLoader(new GlideImageLoader());
        //设置banner样式
        viewPicture.setBannerStyle(2);
        viewPicture.setImages(picList);
        //设置自动轮播
        viewPicture.isAutoPlay(true);
        //设置轮播时间
        viewPicture.setDelayTime(5000);
        viewPicture.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Tapping any slide closes the viewer, whatever its position.
                finish();
            }
        });
        //banner设置方法全部调用完毕时最后调用
        viewPicture.start();
    }

    @Override
    public void initData() {
        super.initData();
    }
}
