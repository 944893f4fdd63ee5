package com.velvolix.autodraw.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvolix.autodraw.BaseActivity;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.databinding.AppRecommendItemBinding;
import com.velvolix.recommend.RecommendService;

import java.util.List;

/**
 * The apps that the recommendation service recommends; each row's button opens its app's page.
 */
public class AppRecommend extends BaseActivity {

    List<RecommendService.App> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_recommend_layout);
        findViewById(R.id.top_return).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.top_title)).setText(R.string.str_apprecommend);
        // The list is read only once, in onCreate, so the adapter shows this snapshot and does not
        // reflect later changes.
        apps = RecommendService.getApps();
        ((ListView) findViewById(R.id.app_recommend)).setAdapter(new AppAdapter());
    }

    void openPage(RecommendService.App app) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    class AppAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they are not stable if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused.
            AppRecommendItemBinding binding = AppRecommendItemBinding.inflate(
                    LayoutInflater.from(AppRecommend.this), parent, false);
            // This is final so the click listener keeps the app of this row.
            final RecommendService.App app = apps.get(position);
            binding.appText.setText(app.name);
            binding.appBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPage(app);
                }
            });
            return binding.getRoot();
        }
    }
}
