/*
 * Builds the four tab fragments once in initView and switches among them by hiding the current one
 * and showing or adding the chosen one in fragment_container, so each fragment is created once and
 * kept after its first visit. The fragments array and the tab rows, icons and texts are matched by
 * index 0 to 3, and selectTab(0) opens the first tab. initData does nothing.
 */
package com.zz.timeapp;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zz.timeapp.base.BaseActivity;
import com.zz.timeapp.databinding.ActivityMainBinding;
import com.zz.timeapp.fragment.AlarmFragment;
import com.zz.timeapp.fragment.MineFragment;
import com.zz.timeapp.fragment.SleepFragment;
import com.zz.timeapp.fragment.ToolsFragment;

/**
 * Home screen: a bottom bar of four tabs, each showing its fragment in fragment_container.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Same order as the tab rows: 0 alarm, 1 sleep, 2 tools, 3 mine.
     */
    private Fragment[] fragments;
    /**
     * The fragment now shown; null until the first selectTab call.
     */
    private Fragment current;

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        fragments = new Fragment[]{new AlarmFragment(), new SleepFragment(), new ToolsFragment(), new MineFragment()};
        LinearLayout[] tabs = {binding.llTabAlarm, binding.llTabSleep, binding.llTabTools, binding.llTabMine};
        for (int i = 0; i < tabs.length; i++) {
            // A copy of i, because the lambda can only capture an effectively final variable.
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    @Override
    protected void initData() {
    }

    private void selectTab(int index) {
        Fragment target = fragments[index];
        // Tapping the open tab returns early, so no empty transaction runs and the bar is not
        // redrawn.
        if (target == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            // Only on the first visit; later visits show this same instance instead of adding a
            // second copy.
            transaction.add(binding.fragmentContainer.getId(), target);
        }
        // commitNow applies the hide and show at once, before current is moved to the target.
        transaction.commitNow();
        current = target;

        ImageView[] icons = {binding.ivTabAlarm, binding.ivTabSleep, binding.ivTabTools, binding.ivTabMine};
        TextView[] texts = {binding.tvTabAlarm, binding.tvTabSleep, binding.tvTabTools, binding.tvTabMine};
        // The chosen tab gets full alpha and green text, the others 40% alpha and translucent
        // white; for example, index 2 highlights only tools.
        for (int i = 0; i < texts.length; i++) {
            boolean selected = i == index;
            icons[i].setSelected(selected);
            icons[i].setAlpha(selected ? 1f : 0.4f);
            texts[i].setSelected(selected);
            texts[i].setTextColor(selected ? Color.parseColor("#5CDA97") : Color.parseColor("#99FFFFFF"));
        }
    }
}
