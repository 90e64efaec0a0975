/*
 * Full-screen viewer for a list of image URLs that are read from the launching Intent. Each URL is
 * shown in a zoomable PhotoView page of a PhotoViewPager. init gathers the list, removes empty
 * entries, appends an optional single URL and opens the pager at the requested index. The header
 * shows "current/total" and is updated from onPageSelected. The back button closes the screen.
 */
package me.galleto.jpjjr.hzzx.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.config.CommonConfig;

import uk.co.senab.photoview.PhotoView;

public class ImageActivity extends Activity implements ViewPager.OnPageChangeListener {
    private String TAG = "ImageActivity";
    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.image_vp)
    PhotoViewPager imageVp;

    private ArrayList<String> images;
    private int imgPosition;
    /**
     * Looked up by the same id as imageVp, so both refer to one pager.
     */
    private PhotoViewPager mViewpager;
    private String imagUrl = "";
    private MyViewPagerAdapter myViewPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        images = new ArrayList<>();
        mViewpager = (PhotoViewPager) findViewById(R.id.image_vp);
        // Without the list extra, images stays empty and only IMAGEURL can add a page.
        if (getIntent().getStringArrayListExtra(CommonConfig.ImgActList) != null) {
            images.addAll(getIntent().getStringArrayListExtra(CommonConfig.ImgActList));
        }
        // The single URL is appended after the list, so it becomes the last page.
        imagUrl = getIntent().getStringExtra("IMAGEURL");
        // Starting index, defaulting to the first image when the extra is absent.
        imgPosition = getIntent().getIntExtra(CommonConfig.ImgActPostion, 0);
        Log.i(TAG, "init: " + (images.isEmpty() ? null : images.get(0)));
        // Stepping i back after a removal re-checks the element that shifted into slot i: for ["",
        // "", "a"] both blanks go and "a" remains.
        for (int i = 0; i < images.size(); i++) {
            if (TextUtils.isEmpty(images.get(i))) {
                images.remove(i);
                i--;
            }
        }
        if (!TextUtils.isEmpty(imagUrl)) {
            images.add(imagUrl);
        }
        // Header is one-based: imgPosition 0 with 3 images shows "1/3".
        headTitle.setText(String.valueOf((imgPosition + 1) + "/" + images.size()));
        Log.i(TAG, "init: " + images);
        myViewPagerAdapter = new MyViewPagerAdapter(this, images, imgPosition);
        mViewpager.setAdapter(myViewPagerAdapter);
        // Opens the pager at the requested page.
        mViewpager.setCurrentItem(imgPosition);
        mViewpager.addOnPageChangeListener(this);
    }


    public class MyViewPagerAdapter extends PagerAdapter {
        private ArrayList<String> mImages;
        private Context mContext;

        //构造函数，初始化数据
        public MyViewPagerAdapter(Context context, ArrayList<String> images, int position) {
            this.mContext = context;
            this.mImages = images;
        }

        @Override
        public int getCount() {
            //返回要滑动的VIew的个数
            return mImages == null ? 0 : mImages.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //给ViewPager添加子View
            View view = View.inflate(mContext, R.layout.item_photoview, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photoview);
            // Writes the position of the page being built into the outer imgPosition;
            // onPageSelected sets it again when a page is actually selected.
            imgPosition = position;
            String imageUrl = mImages.get(imgPosition);
            Glide.with(mContext).load(imageUrl).into(photoView);
            // Detaches the PhotoView from its inflated wrapper, since a view that already has a
            // parent cannot be added to the container.
            ViewGroup parent = (ViewGroup) photoView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(photoView);
            // The PhotoView itself is the page key, which matches the identity check in
            // isViewFromObject.
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //删除原来位置的View
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            //让每个item刷新
            return POSITION_NONE;
        }
    }


    @OnClick(R.id.head_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixel) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the header index in step with swipes.
        imgPosition = position;
        headTitle.setText(String.valueOf((imgPosition + 1) + "/" + images.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
