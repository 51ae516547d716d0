/*
 * Base screen that turns a view binding supplied by the subclass into the content view and hooks
 * ad-module calls into the lifecycle. onCreate styles the status bar first, then creates and
 * installs the binding, then calls initView, initData and checkIntAd in that order, so both init
 * hooks can already read binding. onResume runs checkNativeAd, which does nothing unless a
 * subclass returns a container from getNativeView. The binding field is usable from onCreate until
 * onDestroy sets it to null.
 */
package com.zz.timeapp.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.sztle.admodule.activity.DataManager;
import com.sztle.admodule.apiprocessor.OutNativeApi;
import com.zz.timeapp.MainActivity;
import com.zz.timeapp.ui.SplashActivity;
import com.zz.timeapp.ui.WebActivity;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        binding = getViewBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
        checkIntAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkNativeAd();
    }

    protected void initStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // The layout flags let content draw behind the now transparent status bar, so the content
        // starts under the status bar area.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // 默认白色图标
        setStatusBarTextColor(false);
    }

    protected void setStatusBarTextColor(boolean isDark) {
        View decor = getWindow().getDecorView();
        // Starting from the current flags keeps the layout flags set in initStatusBar, and only
        // the light-status-bar bit changes: it is set for dark icons and cleared for light ones.
        int flags = decor.getSystemUiVisibility();
        if (isDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    protected abstract VB getViewBinding();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    protected void checkIntAd() {
        // SplashActivity, MainActivity and WebActivity skip this call, and every other subclass
        // makes it once per onCreate, including when the activity is recreated after a
        // configuration change.
        if (!(this instanceof SplashActivity) && !(this instanceof MainActivity)
                && !(this instanceof WebActivity)) {
            DataManager.processName(this, "switch_tab");
        }
    }

    protected void checkNativeAd() {
        // 获取 Native 广告容器，如果没有布局直接返回
        FrameLayout nativeAdContainer = getNativeView();
        if (nativeAdContainer == null) {
            return;
        }

        DataManager.processName(this, "ban");
        OutNativeApi.showNativeAd(this, nativeAdContainer, "nat");
    }

    // 提供一个获取 Native 广告容器的方法，子类如果不需要广告可以不实现
    public FrameLayout getNativeView() {
        return null;
    }
}
