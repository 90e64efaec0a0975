/*
 * Plays one video from the URL in the launching intent, with standard MediaController controls.
 * Playback is started in initData and stopped when the screen is destroyed.
 */
package me.galleto.jpjjr.hzzx.video;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;

/** Plays the house video whose address comes in the "videoURL" extra. */
public class VideoActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    public int getLayout() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
    }

    @Override
    public void initData() {
        // Uses the videoView found in initView, so initView has to have run first. start() can be
        // called before the stream is prepared.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoURL")));
        videoView.start();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Stops playback and releases the player. The null check covers the case where
            // initView never ran.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
