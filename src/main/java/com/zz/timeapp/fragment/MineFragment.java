/*
 * Shows the profile page: a feedback row, privacy and agreement rows that open WebActivity, and
 * the app's version name, read at runtime in initData. getNativeView is overridden to return the
 * page's adContainer.
 */
package com.zz.timeapp.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.AppUtils;
import com.zz.timeapp.base.BaseFragment;
import com.zz.timeapp.databinding.FragmentMineBinding;
import com.zz.timeapp.ui.FeedbackActivity;
import com.zz.timeapp.ui.WebActivity;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    @Override
    protected FragmentMineBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMineBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        binding.llFeedback.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), FeedbackActivity.class));
        });

        // 隐私政策（WebActivity）
        binding.llPrivacy.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            // The privacy row and the agreement row open the same activity and differ only in this
            // "type" extra: 1 here and 0 for the agreement.
            intent.putExtra("type", 1);
            startActivity(intent);
        });

        // 用户协议（WebActivity）
        binding.llAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        // 动态获取并设置版本号
       String currentVersion = AppUtils.getAppVersionName();
        binding.tvVersion.setText(currentVersion);
    }

    @Override
    public FrameLayout getNativeView() {
        // Reads binding, so it returns a valid container only after the view has been inflated.
        return binding.adContainer;
    }

}
