/*
 * Lists stored schedules sorted by start time and opens AddScheduleActivity for adding or editing.
 * Both paths use the same request code. The list is reloaded from storage only when that screen
 * returns RESULT_OK, so a cancelled add or edit leaves the shown list untouched.
 */
package com.zz.timeapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zz.timeapp.adapter.ScheduleAdapter;
import com.zz.timeapp.base.BaseActivity;
import com.zz.timeapp.bean.ScheduleBean;
import com.zz.timeapp.databinding.ActivityScheduleBinding;
import com.zz.timeapp.utils.MMKVUtils;

import java.util.Collections;
import java.util.List;

public class ScheduleActivity extends BaseActivity<ActivityScheduleBinding> {

    private static final int REQ_ADD_EDIT = 2001;
    private ScheduleAdapter adapter;

    @Override
    protected ActivityScheduleBinding getViewBinding(){
        return ActivityScheduleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(){
        binding.rvSchedule.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScheduleAdapter();
        binding.rvSchedule.setAdapter(adapter);

        binding.ivBack.setOnClickListener(v -> finish());

        binding.fabAdd.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddScheduleActivity.class);
            startActivityForResult(intent, REQ_ADD_EDIT);
        });

        adapter.setOnItemClickListener(bean -> {
            Intent intent = new Intent(this, AddScheduleActivity.class);
            // Editing differs from adding only by passing the clicked item as the schedule_bean
            // extra.
            intent.putExtra("schedule_bean", bean);
            startActivityForResult(intent, REQ_ADD_EDIT);
        });
    }

    @Override
    protected void initData(){
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQ_ADD_EDIT && resultCode == Activity.RESULT_OK){
            loadData();
        }
    }

    private void loadData(){
        // Reads the whole list from storage on each load; a null or empty result shows the empty
        // view instead of the list.
        List<ScheduleBean> list = MMKVUtils.getList("schedule_list", ScheduleBean.class);
        if(list == null || list.isEmpty()){
            binding.clEmpty.setVisibility(View.VISIBLE);
            binding.rvSchedule.setVisibility(View.GONE);
        }else{
            // 按开始时间排序
            Collections.sort(list, (a, b) -> {
                String t1 = a.getStartTime() != null ? a.getStartTime() : "";
                String t2 = b.getStartTime() != null ? b.getStartTime() : "";
                return t1.compareTo(t2);
            });
            binding.clEmpty.setVisibility(View.GONE);
            binding.rvSchedule.setVisibility(View.VISIBLE);
            // The adapter receives the sorted list only when it is non-empty; an empty result just
            // hides the list.
            adapter.setData(list);
        }
    }
}
