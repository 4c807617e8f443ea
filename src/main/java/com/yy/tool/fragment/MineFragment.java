/*
 * Shows the signed-in user's avatar, nickname, VIP state and app version, and routes the profile
 * menu taps to other screens or dialogs. All profile data is read from UserStore's cached login
 * response, so the displayed values follow whatever was last saved there. Views are filled on
 * creation, again in onResume, and again whenever a MessageFragment object is posted on the
 * default EventBus. Account cancellation goes through a confirmation dialog to CancelPresenter,
 * which is given this fragment as its CancelView. The exit entry instead signs out locally without
 * the presenter.
 */
package com.yy.tool.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.core.app.AppInfo;
import com.base.core.data.LoginCache;
import com.base.core.mvp.cancel.CancelPresenter;
import com.base.core.mvp.cancel.CancelView;
import com.base.core.util.ActivityStack;
import com.common.core.util.DateUtil;
import com.base.core.util.LogUtil;
import com.base.core.util.ToastUtil;
import com.base.core.util.UserStore;
import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.dialog.CancellationDlg;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.lj.module_shop.dialog.ConnectDlg;
import com.rewind.video.R;
import com.yy.chat.fragment.MessageFragment;
import com.yy.tool.databinding.FragmentMineBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "我的"界面
 */
public class MineFragment extends Fragment implements CancelView {

    public FragmentMineBinding binding;
    public CancelPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_mine,container,false);
        binding.setClickHandler(new MineClickHandler());
        initViews();
        // Registered with each view and unregistered in onDestroyView, so a recreated view
        // registers again on the same instance.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops the default bus from delivering refresh events to this fragment
        // after its view is destroyed.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        loadUserInfo();

        // The VIP entrance is shown only when the cached switch settings allow it. The status
        // reads "未开通" when vip is 0; any other value shows the end time formatted as yyyy-MM-dd
        // followed by "到期".
        binding.vipEntrance.setVisibility(UserStore.getLoginResponse().getSwitchVo().isHasVipEntrance() ? View.VISIBLE : View.GONE);
        binding.tvVipStatus.setText(UserStore.getLoginResponse().getUserVo().getVip() == 0 ? "未开通" : DateUtil.formatTime(UserStore.getLoginResponse().getUserVo().getVipEndTime(), "yyyy-MM-dd") + "到期");
    }

    /**
     * Delivered on the main thread because it touches views; any posted MessageFragment instance
     * triggers a full refresh, whatever its contents.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MessageFragment event) {
        LogUtil.info("更新用户信息");
        initViews();
    }

    /**
     * Runs on view creation and on every refresh event, so each call builds a fresh
     * CancelPresenter that replaces the one in the field.
     */
    public final void initViews() {
        loadUserInfo();
        presenter = new CancelPresenter(this);
        binding.tvVersion.setText("V" + AppInfo.getVersionName(getActivity()));
    }

    public final void loadUserInfo() {
        // Reads the user from the cached login response each time, so values saved to UserStore
        // after creation appear on the next onResume or refresh.
        UserVo userVo = UserStore.getLoginResponse().getUserVo();

        // Loads the avatar URL cropped into a circle; it uses getContext(), so it is meant to run
        // only while the fragment is attached.
        Glide
                .with(getContext())
                .load(userVo.getFace())
                .circleCrop()
                .into(binding.ivAvatar);
        binding.tvNick.setText(userVo.getNick());
    }

    public class MineClickHandler {

        public void onClick(View v) {
            switch (v.getId()){
                case R.id.vipCenter:
                    ARouter.getInstance().
                            build("/vip/vip")
                            .navigation(getContext());
                    break;
                case R.id.ll_privance:
                    ARouter.getInstance().build("/login_register/article")
                            .withInt("type",1)
                            .navigation();
                    break;
                case R.id.ll_user:
                    ARouter.getInstance().build("/login_register/article")
                            .withInt("type",0)
                            .navigation();
                    break;
                case R.id.logout_tv:
                    // The dialog calls logoutAction only when the user confirms, and the account
                    // is cancelled on the server through the presenter.
                    new CancellationDlg(getActivity(), this::logoutAction).show();
                    break;
                case R.id.ll_feedback:
                    ARouter.getInstance()
                            .build("/app/feed_back")
                            .navigation();
                    break;
                case R.id.edit_info_ll:
                    ARouter.getInstance().build("/app/userinfo").navigation();
                    break;
                case R.id.call_us:
                    // Title and content come from the cached config response; the copy callback
                    // puts the text it receives on the clipboard under the label "wechat".
                    new ConnectDlg(getContext(), UserStore.getConfigResponse().getConfigVo().getComplaintTitle(),
                            UserStore.getConfigResponse().getConfigVo().getComplaintContent(),
                            false,
                            new ConnectDlg.OnCopyListener() {
                                @Override
                                public void onCopy(String phone) {
                                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setPrimaryClip(ClipData.newPlainText("wechat", phone));
                                    ToastUtil.show(getActivity(), "复制成功");
                                }
                            }).show();
                    break;
                case R.id.exit_tv:
                    // Local sign-out resets the cached login response and LoginCache but, unlike
                    // onLogout, leaves the saved account, password and token untouched.
                    UserStore.saveLoginResponse(new LoginResponse());
                    LoginCache.getInstance().clear();
                    ActivityStack.finishAll();
                    ARouter.getInstance()
                            .build("/module_login_register/login")
                            .navigation();
                    break;
            }
        }

        private void logoutAction(){
            presenter.cancelAccount();
        }
    }

    @Override
    public void onLogout() {
        UserStore.saveAccount("");
        UserStore.savePassword("");
        ActivityStack.finishAll();
        ARouter.getInstance().build("/module_login_register/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        UserStore.saveToken("");
        UserStore.saveLoginResponse(new LoginResponse());
        LoginCache.getInstance().clear();
        ((BaseActivity) getActivity()).showToast("注销成功");
    }

    /**
     * Progress and message callbacks from the presenter are ignored, so no loading state or error
     * text is shown here.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {

    }
}
