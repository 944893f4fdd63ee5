/*
 * Shows a bottom panel offering two share targets for either an image path or a text. The caller
 * supplies the path, an optional title string resource, a flag choosing image or text, and the
 * text through the public extra keys. onCreate reads them and builds the grid from shareImgRes, a
 * table of icon and label pairs. Tapping an item calls the matching ShareUtil1 method and
 * finishes. The close button and back both just finish.
 */
package com.velvolix.autodraw.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvolix.autodraw.R;
import com.velvolix.autodraw.util.ShareUtil1;
import com.velvolix.autodraw.util.UiUtil;

public class ShareActivity extends Activity implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    public static final String PATH_KEY = "path";
    public static final String TITLE_KEY = "title";
    public static final String SHARE_IMG_KEY = "share_img";
    public static final String SHARE_TEXT_KEY = "share_text";
    private LayoutInflater inflater;
    /**
     * A value of 0 means no title extra was given, and setView then keeps the layout's own text.
     */
    private int titleStr = 0;
    private String imgPath, shareText;
    /**
     * Defaults to image sharing when SHARE_IMG_KEY is absent; text mode sends shareText and
     * ignores imgPath.
     */
    private boolean isShareImg = true;
    int[][] shareImgRes;
    TextView shareTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window attributes are set before the content view is inflated.
        setWindow();
        setContentView(R.layout.share_pop_layout1);
        imgPath = getIntent().getStringExtra(PATH_KEY);
        titleStr = getIntent().getIntExtra(TITLE_KEY, 0);
        isShareImg = getIntent().getBooleanExtra(SHARE_IMG_KEY, true);
        shareText = getIntent().getStringExtra(SHARE_TEXT_KEY);
        // Each row is {drawable, string}, and its index is the grid position. onItemClick
        // hard-codes positions 0 and 1 to these rows, so reordering the table means changing both
        // places.
        shareImgRes = new int[][]{{R.drawable.share_qq, R.string.share_qq_str}, {R.drawable.share_wechat, R.string.share_wechat_str}};
        setView();
    }

    // Shows the activity as a full-width panel docked at the bottom
    private void setWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is fixed at 200 dp, converted to pixels by UiUtil.dp2px, while the width
        // spans the screen.
        lp.height = UiUtil.dp2px(this, 200.0F);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private void setView() {
        inflater = LayoutInflater.from(this);
        GridView shareGirdview = findViewById(R.id.share_girdview);
        shareGirdview.setAdapter(new ShareAdapter());
        shareGirdview.setOnItemClickListener(this);
        shareTitleView = findViewById(R.id.share_text);
        if (titleStr != 0) {
            shareTitleView.setText(titleStr);
        }
        findViewById(R.id.share_close).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions other than 0 and 1 do nothing and leave the panel open.
        if (position == 0) {
            if (isShareImg) {
                ShareUtil1.shareForQQ(this, imgPath);
            } else {
                ShareUtil1.shareForQQText(this, shareText);
            }
            finish();
        } else if (position == 1) {
            if (isShareImg) {
                ShareUtil1.shareForWechat(this, imgPath);
            } else {
                ShareUtil1.shareForWechatText(this, shareText);
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.share_close) {
            onBackPressed();
        }

    }

    @Override
    public void onBackPressed() {
        // Overridden so back and the close button take the same path: finish with no result set.
        finish();
    }

    class ShareAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shareImgRes.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the {icon, label} int pair for that row.
            return shareImgRes[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.beautity_item_layout, null);
            ImageView item_image = view.findViewById(R.id.item_image);
            TextView item_text = view.findViewById(R.id.item_text);
            // Guard so a position at or beyond getCount leaves the item's image and text unset
            // instead of indexing past the table.
            if (position < shareImgRes.length) {
                item_image.setImageResource(shareImgRes[position][0]);
                item_text.setText(shareImgRes[position][1]);
            }
            return view;
        }
    }
}
