/*
 * Drives the mine tab, the policy web pages and the feedback form. assertPage checks a
 * WebActivity's title and last loaded URL through the WebView shadow, then closes the page with
 * the back arrow. The feedback tests post through OkhttpUtils to a local server that TestSupport
 * starts, and read back what it wrote to TestSupport.feedbackFile through kept. The failure test
 * swaps the API base system property for an unreachable address and restores it afterwards.
 */
package com.zz.timeapp;

import static com.zz.timeapp.TestSupport.follow;
import static com.zz.timeapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zz.timeapp.ui.FeedbackActivity;
import com.zz.timeapp.ui.WebActivity;
import com.zz.timeapp.utils.OkhttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J18 mine tab, J19 feedback to the stand-in server, J20 policy pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFeedbackWebTest {

    /**
     * The kept text is the trimmed content and the contact joined by a newline. The accepted
     * submission below still has " 闹钟不响 " in the field, so the spaces are stripped before sending.
     */
    private static final String SENT = "闹钟不响\n13800000000";

    private static void assertPage(WebActivity web, String title, String url) {
        assertEquals(title, text(web, R.id.tv_title));
        // getLastLoadedUrl gives the URL of the last loadUrl call on the shadowed WebView.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The back arrow must finish the page.
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    /** The feedback contents the stand-in server has kept. */
    private static List<String> kept() throws Exception {
        List<String> contents = new ArrayList<>();
        // Before any accepted post the file may not exist, which counts as nothing kept.
        if (!TestSupport.feedbackFile.exists()) return contents;
        // Each line is one JSON object per kept feedback, and only its content field is compared.
        for (String line : Files.readAllLines(TestSupport.feedbackFile.toPath(), StandardCharsets.UTF_8)) {
            contents.add(new Gson().fromJson(line, JsonObject.class).get("content").getAsString());
        }
        return contents;
    }

    @Test
    public void mineTabShowsVersionAndOpensPolicyPages() throws Exception {
        MainActivity main = TestSupport.openTab(R.id.ll_tab_mine).get();
        assertEquals("1.0.0", text(main, R.id.tv_version));
        TestSupport.screenshot(main.getWindow().getDecorView(), "mine-tab");

        main.findViewById(R.id.ll_agreement).performClick();
        // Each policy link opens a WebActivity with its own title and URL.
        assertPage(follow(main, WebActivity.class), "用户协议", "http://policy.example/xy/user_policy.html?p=YOUR_APP_ID");
        main.findViewById(R.id.ll_privacy).performClick();
        assertPage(follow(main, WebActivity.class), "隐私政策", "http://policy.example/xy/privacy_policy.html?p=YOUR_APP_ID");

        // The public start(context, title, url) shows exactly that title and URL.
        WebActivity.start(main, "帮助", "http://policy.example/help.html");
        assertPage(follow(main, WebActivity.class), "帮助", "http://policy.example/help.html");
    }

    @Test
    public void feedbackIsPostedToServerAndKept() throws Exception {
        // The server must be running before the form submits.
        TestSupport.startStubServer();
        MainActivity main = TestSupport.openTab(R.id.ll_tab_mine).get();
        main.findViewById(R.id.ll_feedback).performClick();
        FeedbackActivity screen = follow(main, FeedbackActivity.class);
        EditText content = screen.findViewById(R.id.et_content);
        EditText contact = screen.findViewById(R.id.et_contact);

        // Either field empty (or blank): a toast, nothing sent.
        contact.setText("13800000000");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请补全信息", ShadowToast.getTextOfLatestToast());
        content.setText(" 闹钟不响 ");
        // A whitespace-only contact counts as blank, even though the content next to it has text.
        contact.setText("  ");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请补全信息", ShadowToast.getTextOfLatestToast());
        // Refused submissions leave the form open.
        assertFalse(screen.isFinishing());

        contact.setText("13800000000");
        // Clears the earlier 请补全信息 toast, so the wait below ends only on this submission's own
        // result.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_submit).performClick();
        // The post completes after the click returns, so the test polls until a toast appears.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Success closes the form.
        assertTrue(screen.isFinishing());
        // Kept once, and nothing from the refused tries.
        assertEquals(List.of(SENT), kept());
    }

    @Test
    public void feedbackFailureKeepsTheText() throws Exception {
        TestSupport.startStubServer();
        // The current API base is saved so the finally block can put it back for later tests.
        String base = System.getProperty(OkhttpUtils.API_BASE_PROPERTY);
        TestSupport.pointAtDeadServer();
        try {
            // Opened directly, not through the mine tab.
            FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
            ((EditText) screen.findViewById(R.id.et_content)).setText("闹钟不响");
            ((EditText) screen.findViewById(R.id.et_contact)).setText("13800000000");
            screen.findViewById(R.id.btn_submit).performClick();
            TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
            // Only the 提交失败 prefix is checked; the rest of the message is not.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("提交失败"));
            assertFalse(screen.isFinishing());
            // A failed post leaves both fields as typed.
            assertEquals("闹钟不响", ((EditText) screen.findViewById(R.id.et_content)).getText().toString());
            assertEquals("13800000000", ((EditText) screen.findViewById(R.id.et_contact)).getText().toString());
        } finally {
            System.setProperty(OkhttpUtils.API_BASE_PROPERTY, base);
        }
    }
}
