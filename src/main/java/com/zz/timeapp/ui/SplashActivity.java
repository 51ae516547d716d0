/*
 * Shows the launch screen by building the ad module's splash manager with this screen's ad
 * container and the main screen as its home target, then starting it. The manager's progress
 * callback drives the progress bar and the device info text. Its two policy-link callbacks open
 * WebActivity on the user agreement or the privacy policy.
 */
package com.zz.timeapp.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.sztle.admodule.activity.SplashScreenManager;
import com.sztle.admodule.apiprocessor.OutCommProcessor;
import com.zz.timeapp.MainActivity;
import com.zz.timeapp.base.BaseActivity;
import com.zz.timeapp.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    protected ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        new SplashScreenManager.Builder(this)
                .setAdContainer(binding.adContainer)
                .setHomeClass(MainActivity.class)
                .setCallback(new SplashScreenManager.SplashScreenCallback() {
                    @Override
                    public void onProgressUpdate(int progress) {
                        // The ssid is written only when non-empty, so an unset value never blanks
                        // the info text; the progress bar is updated on every call either way.
                        String ssid = OutCommProcessor.getSsid();
                        if (!TextUtils.isEmpty(ssid)) {
                            binding.tvDevInfo.setText(OutCommProcessor.getSsid());
                        }
                        binding.progressLine.setProgress(progress);
                    }

                    @Override
                    public void onComplete() {
                    }
                })
                .setPolicyClickListener(new SplashScreenManager.PolicyClickListener() {
                    @Override
                    public void onClickUserPolicy() {
                        // WebActivity reads the type extra: 0 selects the user agreement and any
                        // other value the privacy policy, so the 0 and 1 used here must match that
                        // check.
                        Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }

                    @Override
                    public void onClickPrivacyPolicy() {
                        Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                })

                .build().
                start();
    }
}
