/*
 * Exercises SettingActivity's recommend toggle and its agreement link. The toggle is the
 * top_right_text view, and each click flips the flag read by RecommendUtil.isShowRecommend(). The
 * same click swaps the label between dismiss_rec and show_rec and shows or hides recommend_layout.
 * The second test follows the started Intent into SimpleWebView, which loads the url extra into
 * its simple_web WebView and finishes on close.
 */
package com.velvolix.autodraw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.util.RecommendUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void recommendToggleFlipsTheStoredSettingAndItsLabel() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView toggle = activity.findViewById(R.id.top_right_text);
        // In the default, shown state the label offers to dismiss recommendations.
        assertEquals(activity.getString(R.string.dismiss_rec), toggle.getText().toString());

        toggle.performClick();
        assertFalse(RecommendUtil.isShowRecommend());
        assertEquals(activity.getString(R.string.show_rec), toggle.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.recommend_layout).getVisibility());
        // The close_recommend toast is checked only when recommendations are turned off.
        assertEquals(activity.getString(R.string.close_recommend), ShadowToast.getTextOfLatestToast());

        toggle.performClick();
        assertTrue(RecommendUtil.isShowRecommend());
        assertEquals(activity.getString(R.string.dismiss_rec), toggle.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recommend_layout).getVisibility());
    }

    @Test
    public void userProtocoOpensTheAgreementPage() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Called directly, as a click handler would be, with no view.
        activity.userProtoco(null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimpleWebView.class.getName(), intent.getComponent().getClassName());
        String url = "http://docs.example/ql/autodraw_user_huawei.html";
        assertEquals(url, intent.getStringExtra("url"));

        // Builds the page from the very Intent the settings screen started, so the url extra
        // reaches it as in a real launch.
        SimpleWebView page = Robolectric.buildActivity(SimpleWebView.class, intent).setup().get();
        // Robolectric's WebView shadow records the last URL handed to loadUrl, and it must match
        // the extra.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.simple_web)).getLastLoadedUrl());
        page.findViewById(R.id.close).performClick();
        assertTrue(page.isFinishing());
    }
}
