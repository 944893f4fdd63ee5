/*
 * Runs the home screen. On first launch it shows a non-cancelable agreement dialog and builds the
 * home only after the user agrees. The home is a grid whose positions map through
 * Constant.ITEM_INFO to a draw type. Depending on that type, VIP status and UiUtil.isMoreTwoDay, a
 * tap starts AutoDrawActivity, HandDrawActivity or the VIP screen, or shows a toast. Positions
 * past ITEM_INFO become draw type 13 with a sub-type counted from the end of ITEM_INFO. When the
 * activity is destroyed, the temp folder under the SD path is emptied.
 */
package com.velvolix.autodraw.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.linecutfeng.lowpoly.LowPoly;
import com.velvolix.autodraw.BaseActivity;
import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.adapter.ImageTypeSelectAdapter;
import com.velvolix.autodraw.bitmaputils.BitmapToAscii;
import com.velvolix.autodraw.constants.Constant;
import com.velvolix.autodraw.styletran_java.StyleBean;
import com.velvolix.autodraw.util.FileUtil;
import com.velvolix.autodraw.util.UiUtil;
import com.velvolix.autodraw.vip.VIPActivity;
import com.velvolix.autodraw.vip.VIPFileUtil;

import java.io.File;

public class MainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Button opus_btn;
    private GridView image_list;
    private boolean isDown = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, so files under the SD path plus Constant.AUTODRAW_TEMP do
        // not outlive the home screen.
        String filePath = UiUtil.getSdPath(Myapp.context) + Constant.AUTODRAW_TEMP;
        FileUtil.deleteFileInFolder(new File(filePath));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first-run agreement comes before the home until the user has agreed once.
        if (!Myapp.mSettings.getBoolean(Myapp.AGREE_SECRET, false)) {
            showAgreement();
            // Returning here leaves the home layout, data and grid unbuilt; showHome runs later
            // from the agree button instead.
            return;
        }
        showHome();
    }

    /**
     * The layout must be set before initView looks up the grid and button. initData runs before
     * the grid gets its click listener.
     */
    private void showHome() {
        setContentView(R.layout.activity_main1);
        initData();
        initView();
        download();
    }

    /**
     * Agreeing stores AGREE_SECRET, reads the screen size (which the grid is sized by) and shows
     * the home; not agreeing closes the app.
     */
    private void showAgreement() {
        setContentView(R.layout.first_layout);
        new AlertDialog.Builder(this)
                .setTitle(R.string.secret_text)
                .setMessage(R.string.protoco_secret_content)
                .setCancelable(false)
                .setPositiveButton(R.string.i_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // commit writes synchronously, so the flag is stored before the home is
                        // built, and later launches skip the dialog in onCreate.
                        Myapp.mSettings.edit().putBoolean(Myapp.AGREE_SECRET, true).commit();
                        Myapp.initRes(MainActivity.this);
                        showHome();
                    }
                })
                .setNegativeButton(R.string.i_not_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Public with a View parameter, the signature of an XML onClick handler; it opens the settings
     * screen.
     */
    public void aboutUs(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    private void initData() {
        StyleBean.get(this);
        // The saved auto-record setting is cached in UiUtil.autoRecord and defaults to off if it
        // was never stored.
        UiUtil.autoRecord = Myapp.mSettings.getBoolean(Myapp.AUTO_RECORD_KEY, false);
        BitmapToAscii.initBase();
        LowPoly.initData();
    }

    private void initView() {
        image_list = findViewById(R.id.image_list);
        image_list.setAdapter(new ImageTypeSelectAdapter(this));
        image_list.setOnItemClickListener(this);
        opus_btn = findViewById(R.id.bottom_opus_btn);
        opus_btn.setOnClickListener(this);

        // Button is a third of the screen wide, keeping its 251:64 image ratio
        int width = Myapp.getmSWidth() / 3;
        // Integer division truncates: a 1080 px wide screen gives width 360 and height 360 * 64 /
        // 251 = 91.
        int height = width * 64 / 251;
        opus_btn.getLayoutParams().width = width;
        opus_btn.getLayoutParams().height = height;


    }

    private void download() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!isDown) {
            isDown = true;
        }
        // Column 2 of the row is the draw type. Types 14 and 1 always open, -1 opens hand drawing
        // and -2 only shows a toast. Any other type is gated.
        if (position < Constant.ITEM_INFO.length) {
            if (Constant.ITEM_INFO[position][2] == 14 || Constant.ITEM_INFO[position][2] == 1) {
                startActivity(Constant.ITEM_INFO[position][2]);
            } else if (Constant.ITEM_INFO[position][2] == -1) {
                startActivity(new Intent(this, HandDrawActivity.class));
            } else if (Constant.ITEM_INFO[position][2] == -2) {
                UiUtil.showToast(this, R.string.image_more_str);
            } else {
                // Gate: the item opens when the user is VIP or while isMoreTwoDay is false;
                // otherwise the VIP screen opens instead.
                if (VIPFileUtil.get().isVip() || !UiUtil.isMoreTwoDay()) {
                    startActivity(Constant.ITEM_INFO[position][2]);
                } else {
                    startActivity(new Intent(this, VIPActivity.class));
                }
            }
        } else {
            // The sub-type is position minus ITEM_INFO.length, and only the first two extra
            // positions skip the gate. With 10 entries, position 11 gives sub-type 1 and opens
            // freely, while position 12 gives sub-type 2 and is gated.
            if (position < Constant.ITEM_INFO.length + 2) {
                startActivity(13, position - Constant.ITEM_INFO.length);
            } else {
                if (VIPFileUtil.get().isVip() || !UiUtil.isMoreTwoDay()) {
                    startActivity(13, position - Constant.ITEM_INFO.length);
                } else {
                    startActivity(new Intent(this, VIPActivity.class));
                }
            }
        }


    }

    /**
     * Always sends both extras, whereas the one-argument overload adds a sub-type only for
     * DRAW_FUDIAO.
     */
    private void startActivity(int drawType, int drawSubType) {
        Intent intent = new Intent(Myapp.context, AutoDrawActivity.class);
        intent.putExtra(AutoDrawActivity.DRAW_TYPE, drawType);
        intent.putExtra(AutoDrawActivity.DRAW_SUB_TYPE, drawSubType);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // Only the bottom works button is registered with this listener; it opens the draft
        // collection.
        if (v.getId() == R.id.bottom_opus_btn) {
            startActivity(new Intent(this, DraftGatherActivity.class));
        }
    }

    private void startActivity(int type) {
        Intent intent = new Intent(this, AutoDrawActivity.class);
        intent.putExtra(AutoDrawActivity.DRAW_TYPE, type);
        // Only DRAW_FUDIAO gets an explicit sub-type of -1; other types are sent without
        // DRAW_SUB_TYPE.
        if (type == Constant.DRAW_FUDIAO) {
            intent.putExtra(AutoDrawActivity.DRAW_SUB_TYPE, -1);
        }
        startActivity(intent);
    }

}
