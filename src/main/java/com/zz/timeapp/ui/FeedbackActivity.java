/*
 * Collects a feedback message and a contact entry and posts them to a remote feedback endpoint
 * through OkhttpUtils. The submit click requires both trimmed fields to be non-empty before
 * submitFeedback sends them. On success it shows a toast and closes the screen. On failure it
 * shows the error message and stays open, keeping the typed text so the user can submit again.
 */
package com.zz.timeapp.ui;

import android.widget.Toast;

import com.zz.timeapp.base.BaseActivity;
import com.zz.timeapp.databinding.ActivityFeedbackBinding;
import com.zz.timeapp.utils.OkhttpUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    @Override
    protected ActivityFeedbackBinding getViewBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        
        binding.btnSubmit.setOnClickListener(v -> {
            String content = binding.etContent.getText().toString().trim();
            String contact = binding.etContact.getText().toString().trim();
            // Both fields are required, and whitespace-only input counts as empty because of the
            // trim.
            if (content.isEmpty() || contact.isEmpty()) {
                Toast.makeText(this, "请补全信息", Toast.LENGTH_SHORT).show();
                return;
            }
            submitFeedback(content, contact);
        });
    }

    private void submitFeedback(String content, String contact) {
        Map<String, String> params = new HashMap<>();
        // The server receives a single "content" field: the message and the contact joined by a
        // newline.
        params.put("content", content + "\n" + contact);

        OkhttpUtils.getInstance().post("https://api.feedback-host.example/api/bus/addFeedback", params, new OkhttpUtils.ICallback() {
            @Override
            public void onSuccess(String result) {
                Toast.makeText(FeedbackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                // The screen closes only on success.
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(FeedbackActivity.this, "提交失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
