/*
 * Shows the tools menu, where each of the eight cards or items opens one tool screen. Every click
 * first calls DataManager.processName with "function_btn", and the tool activity starts only
 * inside that call's onEnd callback, so navigation waits for it. Birthday and anniversary share
 * BirthdayActivity and differ only in the "mode" extra. getNativeView is overridden to return the
 * adContainer from the layout.
 */
package com.zz.timeapp.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sztle.admodule.activity.DataManager;
import com.sztle.admodule.apiprocessor.listener.IOutDataCallback;
import com.zz.timeapp.base.BaseFragment;
import com.zz.timeapp.databinding.FragmentToolsBinding;
import com.zz.timeapp.ui.BirthdayActivity;
import com.zz.timeapp.ui.CalendarActivity;
import com.zz.timeapp.ui.FestivalActivity;
import com.zz.timeapp.ui.HolidayActivity;
import com.zz.timeapp.ui.PomodoroActivity;
import com.zz.timeapp.ui.ScheduleActivity;
import com.zz.timeapp.ui.TimerActivity;

public class ToolsFragment extends BaseFragment<FragmentToolsBinding> {

    @Override
    protected FragmentToolsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentToolsBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // Opens the birthday list, and the activity reads "mode" to tell it apart from the
        // anniversary entry below.
        binding.cardBirthday.setOnClickListener(v -> {
            DataManager.processName(getActivity(), "function_btn", new IOutDataCallback() {
                @Override
                public void onEnd() {
                    Intent intent = new Intent(getContext(), BirthdayActivity.class);
                    // Set to "birthday" here and "anniversary" in the next handler, so it is the
                    // only thing that separates the two entries.
                    intent.putExtra("mode", "birthday");
                    startActivity(intent);
                }
            });
        });

        // Same target activity as the birthday card, but with the anniversary mode.
        binding.cardAnniversary.setOnClickListener(v -> {
            DataManager.processName(getActivity(), "function_btn", new IOutDataCallback() {
                @Override
                public void onEnd() {
                    Intent intent = new Intent(getContext(), BirthdayActivity.class);
                    intent.putExtra("mode", "anniversary");
                    startActivity(intent);
                }
            });
        });

        // Starts the schedule screen with no extras, after processName has finished.
        binding.cardSchedule.setOnClickListener(v -> {
            DataManager.processName(getActivity(), "function_btn", new IOutDataCallback() {
                @Override
                public void onEnd() {
                    startActivity(new Intent(getContext(), ScheduleActivity.class));
                }
            });
        });

        // The holiday, pomodoro, festival, timer and calendar items below all follow the same
        // pattern: gate the click on processName, then open one activity from onEnd.
        binding.itemHoliday.setOnClickListener(v -> {
            DataManager.processName(getActivity(), "function_btn", new IOutDataCallback() {
                @Override
                public void onEnd() {
                    startActivity(new Intent(getContext(), HolidayActivity.class));
                }
            });
        });

        binding.itemPomodoro.setOnClickListener(v -> {
            DataManager.processName(getActivity(), "function_btn", new IOutDataCallback() {
                @Override
                public void onEnd() {
                    startActivity(new Intent(getContext(), PomodoroActivity.class));
                }
            });
        });

        binding.itemFestival.setOnClickListener(v -> {
            DataManager.processName(getActivity(), "function_btn", new IOutDataCallback() {
                @Override
                public void onEnd() {
                    startActivity(new Intent(getContext(), FestivalActivity.class));
                }
            });
        });
        // Opens the timer tool once the callback ends.
        binding.itemTimer.setOnClickListener(v -> {
            DataManager.processName(getActivity(), "function_btn", new IOutDataCallback() {
                @Override
                public void onEnd() {
                    startActivity(new Intent(getContext(), TimerActivity.class));
                }
            });
        });
        // Opens the calendar, the last of the eight gated entries.
        binding.itemCalendar.setOnClickListener(v -> {
            DataManager.processName(getActivity(), "function_btn", new IOutDataCallback() {
                @Override
                public void onEnd() {
                    startActivity(new Intent(getContext(), CalendarActivity.class));
                }
            });
        });

    }

    @Override
    protected void initData() {

    }
    @Override
    public FrameLayout getNativeView() {
        // Depends on binding, so it is usable only while the fragment's view exists.
        return binding.adContainer;
    }
}
