/*
 * Plays a video from route extras in a Jzvd player, with a poster image and title, plus back and
 * report buttons. The report button opens a dialog and sends the chosen reason and detail for
 * userId through a ReportPresenter. The presenter calls back onReportSuccess or onReportFailure,
 * and each shows a toast. Back presses go to the player first, and all players are released when
 * the activity pauses.
 */
package com.yy.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.mvp.report.ReportPresenter;
import com.base.common.mvp.report.ReportView;
import com.base.core.util.ToastUtil;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.SelectModel;
import com.image.core.loader.ImageLoader;
import com.rewind.video.R;
import com.vd.video.databinding.ActivityPlayVBinding;
import com.yy.chat.dialog.GG_ReportDialog;

@Route(path = "/app/play_video_activity_model")
public class VideoActivity extends BaseActivity implements ReportView {

    public ActivityPlayVBinding binding;
    public ReportPresenter presenter;
    @Autowired(name = "videoUrl")
    public String videoUrl;
    @Autowired(name = "videoImg")
    public String videoImg;
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "userId")
    public long userId;


    public final void setupVideo() {
        binding.videoPlayer.setUp(videoUrl, title);
        ImageLoader.load(binding.videoPlayer.posterImageView, videoImg, false);
    }

    @Override
    public void onReportSuccess() {
        showToast("举报成功，请等待系统审核");
    }

    @Override
    public void onReportFailure(NetWordResult result, String errorInfo) {
        showToast("举报失败，请重试");
        ToastUtil.show(this, errorInfo);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, for instance by leaving
        // full screen, and in that case the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initScreen();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_v);
        presenter = new ReportPresenter(this);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GG_ReportDialog(VideoActivity.this, new GG_ReportDialog.OnReportListener() {
                    @Override
                    public void onReport(SelectModel selectModel) {
                        // A userId of -1 is refused here with a toast, and no request is sent.
                        if (userId == -1) {
                            showToast("举报失败请重试");
                            return;
                        }
                        presenter.report(userId, selectModel.getPos(), selectModel.getDetail());
                    }
                }).show();
            }
        });
        // Injection happens after the listeners are set but before setupVideo, which reads
        // videoUrl, title and videoImg. The report listener reads userId only when clicked, and by
        // then it has been injected.
        ARouter.getInstance().inject(this);
        setupVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops playback when the screen leaves the foreground. Returning does
        // not set the player up again, because setupVideo runs only in onCreate.
        Jzvd.releaseAllVideos();
    }
}
