/*
 * Lists the saved birthdays or anniversaries. One screen serves both lists, chosen by the "mode"
 * extra it was started with. initData turns the mode into a storage key, title, row label and
 * empty-state image, then loadData reads that key's list through MMKVUtils and shows either the
 * list or the empty panel. Adding an item or tapping one opens AddBirthdayActivity with the same
 * mode, and an OK result from it reloads the list.
 */
package com.zz.timeapp.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zz.timeapp.R;
import com.zz.timeapp.adapter.BirthdayAdapter;
import com.zz.timeapp.base.BaseActivity;
import com.zz.timeapp.bean.BirthdayBean;
import com.zz.timeapp.databinding.ActivityBirthdayBinding;
import com.zz.timeapp.utils.MMKVUtils;

import java.util.List;

public class BirthdayActivity extends BaseActivity<ActivityBirthdayBinding> {

    private BirthdayAdapter adapter;
    /**
     * Reassigned in initData. The click listeners read it only when clicked, so they pass the
     * resolved mode, not this initial value.
     */
    private String mode = "birthday"; // "birthday" or "anniversary"
    /**
     * Storage key read by loadData. It must stay in step with mode: "anniversary_list" or
     * "birthday_list".
     */
    private String dataKey = "birthday_list";
    private static final int REQ_ADD_EDIT = 1001;

    @Override
    protected ActivityBirthdayBinding getViewBinding() {
        return ActivityBirthdayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.rvBirthday.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BirthdayAdapter();
        binding.rvBirthday.setAdapter(adapter);

        binding.ivBack.setOnClickListener(v -> finish());

        binding.fabAdd.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddBirthdayActivity.class);
            intent.putExtra("mode", mode);
            startActivityForResult(intent, REQ_ADD_EDIT);
        });

        // Unlike the add button, a row tap also passes the tapped bean under "birthday_bean",
        // together with the mode.
        adapter.setOnItemClickListener((a, view, position) -> {
            BirthdayBean item = (BirthdayBean) a.getItem(position);
            Intent intent = new Intent(this, AddBirthdayActivity.class);
            intent.putExtra("birthday_bean", item);
            intent.putExtra("mode", mode);
            startActivityForResult(intent, REQ_ADD_EDIT);
        });
    }

    @Override
    protected void initData() {
        // Any mode other than "anniversary", including a missing extra (null), takes the birthday
        // branch, which also resets mode to "birthday". This method uses adapter, so initView must
        // have run first.
        mode = getIntent().getStringExtra("mode");
        if ("anniversary".equals(mode)) {
            dataKey = "anniversary_list";
            binding.tvTitle.setText("纪念日");
            adapter.setLabel("纪念日");
            binding.ivEmptyB.setImageResource(R.mipmap.emp1);
            binding.tvEmp.setVisibility(View.GONE);
        } else {
            mode = "birthday";
            dataKey = "birthday_list";
            binding.tvTitle.setText("生日");
            adapter.setLabel("生日");
            binding.ivEmptyB.setImageResource(R.mipmap.iv_empty_b);
            binding.tvEmp.setVisibility(View.VISIBLE);
        }
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the add/edit screen reloads. A cancelled result leaves the list
        // as shown.
        if (requestCode == REQ_ADD_EDIT && resultCode == RESULT_OK) {
            loadData();
        }
    }

    private void loadData() {
        List<BirthdayBean> list = MMKVUtils.getList(dataKey, BirthdayBean.class);
        // A null or empty list shows the empty panel. The adapter is only ever handed a non-empty
        // list.
        if (list == null || list.isEmpty()) {
            binding.clEmpty.setVisibility(View.VISIBLE);
            binding.rvBirthday.setVisibility(View.GONE);
        } else {
            binding.clEmpty.setVisibility(View.GONE);
            binding.rvBirthday.setVisibility(View.VISIBLE);
            adapter.setList(list);
        }
    }
}
