/*
 * Shows the stored alarms in a list and lets the user add, edit and switch them on or off. On
 * every onResume, loadAlarms reads the list saved under "alarm_list" in MMKV and shows either the
 * list or the empty view. The add button and item taps both go through DataManager.processName
 * with "function_btn", and AddAlarmActivity opens only when that call reports onEnd. A toggle
 * writes the shared alarmList back to storage, then schedules or cancels that one alarm through
 * AlarmManagerUtils.
 */
package com.zz.timeapp.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sztle.admodule.activity.DataManager;
import com.sztle.admodule.apiprocessor.listener.IOutDataCallback;
import com.zz.timeapp.adapter.AlarmAdapter;
import com.zz.timeapp.base.BaseFragment;
import com.zz.timeapp.bean.AlarmBean;
import com.zz.timeapp.databinding.FragmentAlarmBinding;
import com.zz.timeapp.service.RingService;
import com.zz.timeapp.ui.AddAlarmActivity;
import com.zz.timeapp.utils.AlarmManagerUtils;
import com.zz.timeapp.utils.MMKVUtils;

import java.util.List;

public class AlarmFragment extends BaseFragment<FragmentAlarmBinding> {

    private AlarmAdapter adapter;
    /**
     * Holds the list last read by loadAlarms, and the toggle listener saves this same reference,
     * so toggles persist whatever list was loaded at the latest resume.
     */
    private List<AlarmBean> alarmList;

    @Override
    protected FragmentAlarmBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAlarmBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        binding.rvAlarm.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AlarmAdapter();
        binding.rvAlarm.setAdapter(adapter);

        // The new screen is opened only from the onEnd callback, so it waits until
        // DataManager.processName has finished with "function_btn".
        binding.fabAdd.setOnClickListener(v -> {
            DataManager.processName(getActivity(), "function_btn", new IOutDataCallback() {
                @Override
                public void onEnd() {
                    startActivity(new Intent(getContext(), AddAlarmActivity.class));
                }
            });
        });

        // The lambda's first parameter hides the adapter field, so getItem is called on the
        // adapter passed to the listener, using the position captured at tap time.
        adapter.setOnItemClickListener((adapter, view, position) -> {

            DataManager.processName(getActivity(), "function_btn", new IOutDataCallback() {
                @Override
                public void onEnd() {
                    AlarmBean bean = (AlarmBean) adapter.getItem(position);
                    Intent intent = new Intent(getContext(), AddAlarmActivity.class);
                    intent.putExtra("alarm_bean", bean);
                    startActivity(intent);
                }
            });

        });

        adapter.setOnItemToggleListener((alarmBean, isChecked) -> {
            // The whole list is stored before scheduling, so the next loadAlarms in onResume shows
            // the new on/off state.
            MMKVUtils.put("alarm_list", alarmList); // 保存开关状态
            if (isChecked) {
                AlarmManagerUtils.setAlarm(getContext(), alarmBean);
            } else {
                AlarmManagerUtils.cancelAlarm(getContext(), alarmBean);
                // 主动关闭当前在响的闹钟服务
                getContext().stopService(new Intent(getContext(), RingService.class));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up alarms that were added or edited in AddAlarmActivity once the
        // user comes back to this fragment.
        loadAlarms();
    }

    private void loadAlarms() {
        alarmList = MMKVUtils.getList("alarm_list", AlarmBean.class);
        // On a null or empty list, setList is skipped and the adapter keeps its earlier items, but
        // the RecyclerView is hidden.
        if (alarmList == null || alarmList.isEmpty()) {
            binding.clEmpty.setVisibility(View.VISIBLE);
            binding.rvAlarm.setVisibility(View.GONE);
        } else {
            binding.clEmpty.setVisibility(View.GONE);
            binding.rvAlarm.setVisibility(View.VISIBLE);
            adapter.setList(alarmList);
        }
    }
}
