/*
 * Runs the settings screen. It toggles whether recommendations are shown, shows or hides the VIP
 * entry, and opens the agreement, privacy, feedback, recommendation and VIP screens. The top-right
 * text flips the flag in RecommendUtil, and setShowRec redraws the label, the recommendation row
 * and its divider from that flag. Each public method taking a View matches an XML onClick handler.
 * The two document handlers pick a channel-specific page and pass it to SimpleWebView under the
 * "url" extra.
 */
package com.velvolix.autodraw.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvolix.autodraw.BaseActivity;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.util.RecommendUtil;
import com.velvolix.autodraw.util.UiUtil;
import com.velvolix.autodraw.vip.VIPActivity;

public class SettingActivity extends BaseActivity {

    TextView top_right_text, recommend_layout;
    ImageView line7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        initView();
    }

    private void initView() {
        recommend_layout = findViewById(R.id.recommend_layout);
        line7 = findViewById(R.id.line7);
        findViewById(R.id.top_return).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.top_title)).setText(R.string.str_setting);
        top_right_text = findViewById(R.id.top_right_text);
        top_right_text.setVisibility(View.VISIBLE);
        // This first call syncs the views with the stored flag; false suppresses the toast, so
        // opening the screen is silent.
        setShowRec(false);

        top_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag flips first, so setShowRec reads the new value and toasts the state now
                // in effect.
                RecommendUtil.setShowRecommend(!RecommendUtil.isShowRecommend());

                setShowRec(true);
            }
        });

        TextView vip_layout = (TextView) findViewById(R.id.vip_layout);
        ImageView line8 = (ImageView) findViewById(R.id.line8);
        // The VIP row and its divider line8 appear only once UiUtil.isMoreTwoDay is true, the same
        // condition under which the home grid starts gating items.
        if (UiUtil.isMoreTwoDay()) {
            vip_layout.setVisibility(View.VISIBLE);
            line8.setVisibility(View.VISIBLE);
        } else {
            vip_layout.setVisibility(View.GONE);
            line8.setVisibility(View.GONE);
        }

    }

    private void setShowRec(boolean ischeck) {
        // Runs before the flag is read on every refresh, including the first one from initView.
        RecommendUtil.setCsjRecommend();

        // When the flag is on, the label offers to dismiss and the row plus line7 are visible;
        // when it is off, the reverse. ischeck only decides whether a toast is shown.
        if (RecommendUtil.isShowRecommend()) {
            if(ischeck) {
                Toast.makeText(this, R.string.show_recommend, Toast.LENGTH_SHORT).show();
            }
            top_right_text.setText(R.string.dismiss_rec);
            recommend_layout.setVisibility(View.VISIBLE);
            line7.setVisibility(View.VISIBLE);
        } else {
            if(ischeck) {
                Toast.makeText(this, R.string.close_recommend, Toast.LENGTH_SHORT).show();
            }
            top_right_text.setText(R.string.show_rec);
            recommend_layout.setVisibility(View.GONE);
            line7.setVisibility(View.GONE);
        }
    }

    public void userProtoco(View view) {
        // Because the literal is on the left of equals, any other channel name, null included,
        // falls back to the second page.
        String url = "vivo".equals(UiUtil.getChannelName(this)) ? "http://docs.example/ql/autodraw_user_vivo.html" :
                "http://docs.example/ql/autodraw_user_huawei.html";
        Intent intent = new Intent(this, SimpleWebView.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void userSecret(View view) {
        String url = "vivo".equals(UiUtil.getChannelName(this)) ? "http://docs.example/ql/autodraw_secret_vivo.html" :
                "http://docs.example/ql/autodraw_secret_huawei.html";
        Intent intent = new Intent(this, SimpleWebView.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void feedback(View view) {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    public void appRecommend(View view) {
        startActivity(new Intent(this, AppRecommend.class));
    }

    public void startVip(View view) {
        startActivity(new Intent(this, VIPActivity.class));
    }
}
