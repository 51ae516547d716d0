/*
 * Shows the holidays of the current year in a vertical list. initView sets up the back button and
 * the adapter before initData sends the request, so the adapter field is ready when the callback
 * arrives. The request posts the year as its only parameter. A good reply replaces the adapter's
 * list, and any other outcome only shows a short toast.
 */
package com.zz.timeapp.ui;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zz.timeapp.adapter.HolidayAdapter;
import com.zz.timeapp.base.BaseActivity;
import com.zz.timeapp.bean.HolidayResponse;
import com.zz.timeapp.databinding.ActivityHolidayBinding;
import com.zz.timeapp.utils.OkhttpUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class HolidayActivity extends BaseActivity<ActivityHolidayBinding> {

    private HolidayAdapter adapter;

    @Override
    protected ActivityHolidayBinding getViewBinding(){
        return ActivityHolidayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(){
        binding.ivBack.setOnClickListener(v -> finish());

        adapter = new HolidayAdapter();
        binding.rvHoliday.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHoliday.setAdapter(adapter);
    }

    @Override
    protected void initData(){
        fetchHolidayData();
    }

    private void fetchHolidayData(){
        // Only the device's current calendar year is queried; this screen offers no way to pick
        // another year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);

        OkhttpUtils.getInstance().post("https://api.holiday-data.example/api/cg/queryHolidayExt", params, new OkhttpUtils.SimpleCallback<HolidayResponse>() {
            @Override
            public void onSuccess(HolidayResponse response) {
                // All three checks must pass before the list is replaced. A null response falls
                // back to a fixed failure text, while a non-null one with another code or null
                // data shows the server's own message.
                if (response != null && response.getCode() == 200 && response.getData() != null) {
                    adapter.setList(response.getData());
                } else {
                    String msg = response != null ? response.getMsg() : "获取数据失败";
                    Toast.makeText(HolidayActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(HolidayActivity.this, "网络请求失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
