/*
 * Turns a chosen photo into a drawing that is played back step by step, with optional screen
 * recording, saving, editing and sharing. The user picks a camera shot or gallery image from a
 * list dialog, and onActivityResult passes its path to sendMessage. mHandler then adds a thumbnail
 * to the grid and starts a worker thread, which filters a view-sized copy into sobelBmp according
 * to drawType. Message 1 then calls draw, which hands the result to DrawOutlineView, and
 * DrawOutlineView calls back drawFinish when playback ends. The static isStart flag lets only one
 * instance at a time set up its views and state.
 */
package com.velvolix.autodraw.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.linecutfeng.lowpoly.LowPoly;
import com.velvolix.autodraw.BaseActivity;
import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.adapter.ImgGridAdapter;
import com.velvolix.autodraw.bean.SetInfo;
import com.velvolix.autodraw.bitmaputils.BitmapLoadUtil;
import com.velvolix.autodraw.bitmaputils.BitmapToAscii;
import com.velvolix.autodraw.bitmaputils.OilPaintFilter;
import com.velvolix.autodraw.bitmaputils.UnitBitmapCompose;
import com.velvolix.autodraw.constants.Constant;
import com.velvolix.autodraw.dialog.ListDialog;
import com.velvolix.autodraw.dialog.MoreFuncPopWindow;
import com.velvolix.autodraw.dialog.MyProgressDialog;
import com.velvolix.autodraw.dialog.SettingDialog;
import com.velvolix.autodraw.dialog.SimpleSettingDialog;
import com.velvolix.autodraw.dialog.TwoButtonDialog;
import com.velvolix.autodraw.drawstyle.BaseDrawStyle;
import com.velvolix.autodraw.myinterface.AutoDrawInteface;
import com.velvolix.autodraw.service.ScreenRecordService;
import com.velvolix.autodraw.styletran_java.MainViewModel;
import com.velvolix.autodraw.styletran_java.StyleBean;
import com.velvolix.autodraw.styletran_java.StyleTransferHelper;
import com.velvolix.autodraw.util.CommenUtils;
import com.velvolix.autodraw.util.FileUtil;
import com.velvolix.autodraw.util.ImageFilters;
import com.velvolix.autodraw.util.PermissionUtil;
import com.velvolix.autodraw.util.SobelUtils;
import com.velvolix.autodraw.util.SystemShareUtil;
import com.velvolix.autodraw.util.UiUtil;
import com.velvolix.autodraw.util.UriPathConvert;
import com.velvolix.autodraw.view.DrawOutlineView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.opencv.android.OpenCVLoader;

/**
 * Receives callbacks from three places: deleteImg from the thumbnail adapter, drawFinish and
 * showSelectDialog from DrawOutlineView through AutoDrawInteface, and settingConfirm from the
 * settings dialogs.
 */
public class AutoDrawActivity extends BaseActivity implements View.OnClickListener, ImgGridAdapter.ImgCloseCallback,
        AutoDrawInteface, SettingDialog.SettingCallback {
    private GridView draw_img_grid;
    private ImgGridAdapter adapter;
    private DrawOutlineView drawOutlineView;
    private ImageView draw_video;
    private TextView draw_quick_text;
    private ImageView draw_play;
    private ImageView draw_quick;
    private ImageView draw_setting;
    private ImageView draw_setting_top;
    private ImageView draw_edit;
    private ImageView draw_save;
    private ImageView draw_share;
    private ImageView select_pic;
    private ListDialog mListDialog;
    private File tempFile;
    /**
     * Chosen from the DRAW_TYPE intent extra in initData, before initView and every style branch
     * read it; 0 is the fallback when the extra is absent.
     */
    private int drawType = 0;
    /**
     * From the DRAW_SUB_TYPE extra, with 1 as the fallback. In the DRAW_FUDIAO style, -1 selects
     * the relief filter and any other value is used as an index into StyleBean's style list.
     */
    private int drawSubType = 1;
    boolean secondBmp = false;
    private ListDialog shareListDialog;
    private String fileName;

    private static final int PHOTO_REQUEST_TAKEPHOTO = 10;
    private static final int PHOTO_SELECT_PIC = 11;
    private static final int UPDATE_VIDEO = 100;
    /**
     * Playback speed multiplier. Each tap on draw_quick doubles it, and it wraps back to 1 once it
     * passes 8.
     */
    int speed = 2;
    private MediaProjectionManager projectionManager;
    private boolean isRecording = false;
    private static final int RECORD_REQ_KEY = 1000;
    boolean isRecord = false;
    String videoName;
    /**
     * Set when a recording service is started and never cleared afterwards, so once any recording
     * has begun, share offers a choice between the image and the video.
     */
    String videoPath;
    /**
     * Path of the last loaded image. settingConfirm reuses it to reprocess the picture when a
     * setting change asks for a reset.
     */
    String imgPath;
    /**
     * Processed picture that DrawOutlineView plays back. It is written on the worker thread or by
     * the style transfer callback, and read on the main thread only after message 1 arrives.
     */
    private Bitmap sobelBmp;
    private static final String SHOW_GUIDE = "show_auto_guide";
    private ImageView guide;
    private ImageView guide_bg;
    private View auto_top_root;
    private View auto_img_root;
    private View auto_bottom_root;
    private MyProgressDialog progressDialog;
    /**
     * Intent extra keys that callers use to choose the drawing style and sub-style for this
     * screen.
     */
    public static final String DRAW_TYPE = "draw_type";
    public static final String DRAW_SUB_TYPE = "draw_sub_type";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("xcf", "-------AutoDrawActivity,onDestroy--------");
        // A second instance skipped setup (see onCreate): it owns nothing, and the live one
        // keeps isStart.
        if (draw_video == null) {
            return;
        }
        // Pending loads and draw retries would otherwise run on for this closed screen.
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        stopRecording(false);
        isStart = false;
        if (drawOutlineView != null) {
            drawOutlineView.clear();
        }
        if (adapter != null) {
            adapter.clear();
        }
        UiUtil.clearBmp(sobelBmp);
    }

    /**
     * Retry handler for draw: message 0 calls draw again, which keeps rescheduling itself every
     * 200 ms until drawOutlineView reports isReady.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    draw();
                    break;
            }
        }
    };


    @Override
    protected void onStop() {
        super.onStop();
    }

    static boolean isStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads OpenCV's native libraries from the app package. This runs on every creation,
        // including for a second instance that skips setup.
        OpenCVLoader.initDebug();
        // isStart is static, so a second instance created while one is alive skips all setup and
        // shows a blank activity. onDestroy of the instance that set up resets it, allowing the
        // next launch to initialise.
        if (!isStart) {
            setContentView(R.layout.auto_draw_layout);
            isStart = true;
            initData();
            initView();
            // The first-run guide image is shown only while the SHOW_GUIDE preference is still
            // true and the style is not one of the six excluded ones. Otherwise the image source
            // list opens straight away.
            if (Myapp.mSettings.getBoolean(SHOW_GUIDE, true) && drawType != Constant.DRAW_TRIANGLE
                    && drawType != Constant.DRAW_FUDIAO && drawType != Constant.DRAW_OIL
                    && drawType != Constant.DRAW_OIL_2 && drawType != Constant.DRAW_OIL_3
                    && drawType != Constant.DRAW_CARTOON) {
                UiUtil.setGuide(this, SHOW_GUIDE, R.drawable.auto_draw_guide, guide, guide_bg);
                // Tapping the guide hides it and its backdrop, then opens the same image source
                // list, so the guide only delays the first pick.
                guide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guide.setVisibility(View.INVISIBLE);
                        guide_bg.setVisibility(View.INVISIBLE);
                        showGuideDialog();
                    }
                });
            } else {
                showGuideDialog();
            }
        }
    }

    /**
     * From Android R on, this sends the user to the system screen for granting access to all
     * files; on older versions it does nothing.
     */
    private void requestManageExternalStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
        }
    }

    private void initData() {
        projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        drawType = getIntent().getIntExtra(DRAW_TYPE, 0);
        drawSubType = getIntent().getIntExtra(DRAW_SUB_TYPE, 1);
        // SetInfo is set up for the chosen style here, because later branches such as
        // getDrawBitmap read isColorful from it.
        SetInfo.get().initData(drawType);
    }

    private void initView() {
        progressDialog = new MyProgressDialog(this);
        guide = findViewById(R.id.guide);
        guide_bg = findViewById(R.id.guide_bg);
        auto_top_root = findViewById(R.id.auto_top_root);
        auto_img_root = findViewById(R.id.auto_img_root);
        auto_bottom_root = findViewById(R.id.auto_bottom_root);
        drawOutlineView = findViewById(R.id.outline);
        drawOutlineView.setDrawInteface(this);
        drawOutlineView.setDrawType(drawType);
        drawOutlineView.setOnClickListener(this);
        select_pic = findViewById(R.id.select_pic);
        select_pic.setOnClickListener(this);
        draw_img_grid = findViewById(R.id.draw_img_grid);
        // The thumbnail grid uses four columns, and ImgGridAdapter reports closed items back
        // through deleteImg.
        draw_img_grid.setNumColumns(4);
        adapter = new ImgGridAdapter(this, this);
        draw_img_grid.setAdapter(adapter);
        draw_video = findViewById(R.id.draw_video);
        draw_video.setOnClickListener(this);
        draw_play = findViewById(R.id.draw_play);
        draw_play.setOnClickListener(this);
        draw_quick_text = findViewById(R.id.draw_quick_text);
        draw_quick = findViewById(R.id.draw_quick);
        draw_quick.setOnClickListener(this);
        draw_setting = findViewById(R.id.draw_setting);
        draw_setting.setOnClickListener(this);
        draw_setting_top = findViewById(R.id.draw_setting_top);
        draw_setting_top.setOnClickListener(this);
        if (drawType == Constant.DRAW_TRIANGLE) {
            draw_setting_top.setVisibility(View.VISIBLE);
        }
        // Cartoon, relief and low-poly styles hide recording, playback, speed, settings and the
        // whole bottom bar. showBottoom keeps the bottom bar hidden for the same three styles.
        if (drawType == Constant.DRAW_CARTOON || drawType == Constant.DRAW_FUDIAO || drawType == Constant.DRAW_TRIANGLE) {
            draw_video.setVisibility(View.INVISIBLE);
            draw_play.setVisibility(View.INVISIBLE);
            draw_quick.setVisibility(View.INVISIBLE);
            draw_setting.setVisibility(View.INVISIBLE);
            draw_quick_text.setVisibility(View.INVISIBLE);
            auto_bottom_root.setVisibility(View.INVISIBLE);
        }
        draw_edit = findViewById(R.id.draw_edit);
        draw_save = findViewById(R.id.draw_save);
        draw_share = findViewById(R.id.draw_share);
        draw_share.setOnClickListener(this);
        draw_edit.setOnClickListener(this);
        draw_save.setOnClickListener(this);
    }

    /**
     * Tapping the drawing area toggles the overlay bars, using the top bar's visibility as the
     * current state.
     */
    private void showDismissBottom() {
        if (auto_top_root.isShown()) {
            dismissBottom();
        } else {
            showBottoom();
        }
    }

    private void showBottoom() {
        auto_top_root.setVisibility(View.VISIBLE);
        auto_img_root.setVisibility(View.VISIBLE);
        if (drawType == Constant.DRAW_CARTOON || drawType == Constant.DRAW_FUDIAO || drawType == Constant.DRAW_TRIANGLE) {
            auto_bottom_root.setVisibility(View.INVISIBLE);
        } else {
            auto_bottom_root.setVisibility(View.VISIBLE);
        }
    }

    private void dismissBottom() {
        auto_top_root.setVisibility(View.INVISIBLE);
        auto_img_root.setVisibility(View.INVISIBLE);
        auto_bottom_root.setVisibility(View.INVISIBLE);
    }

    @Override
    public void deleteImg(int pos) {
        // Keeps the drawing view's data in step with the thumbnail the user closed in the grid,
        // using the same position.
        drawOutlineView.removeData(pos);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_pic:
                secondBmp = true;
                showGuideDialog();
                break;
            case R.id.draw_play:
                clickToPlay();
                break;
            case R.id.draw_quick:
                // Starting from 2, taps step through 4, 8, then 16, which is above 8 and so wraps
                // to 1, then 2 again. At 1 the label is blanked with spaces; otherwise it reads,
                // for example, x4.
                speed *= 2;
                if (speed > 8) {
                    speed = 1;
                }
                drawOutlineView.setSpeed(speed);
                if (speed == 1) {
                    draw_quick_text.setText("    ");
                } else {
                    draw_quick_text.setText("x" + speed);
                }
                break;
            case R.id.draw_setting:
                SettingDialog dialog = new SettingDialog(this, this, drawType);
                dialog.show();
                break;
            case R.id.draw_setting_top:
                SimpleSettingDialog ssDialog = new SimpleSettingDialog(this, this);
                ssDialog.show();
                // Opening the simple settings dialog marks the tip as seen, so drawFinish stops
                // showing MoreFuncPopWindow for the low-poly style.
                if (!Myapp.mSettings.getBoolean("have_show_more_pop", false)) {
                    Myapp.mSettings.edit().putBoolean("have_show_more_pop", true).commit();
                }
                break;
            case R.id.draw_edit:
                // The current image zone is saved to a temporary file named from the current time.
                // Its path is passed to HandDrawActivity as img_path for manual editing.
                String path = UiUtil.saveTemp(drawOutlineView.getImgZoneBmp(),
                        UiUtil.formatDate(System.currentTimeMillis()),
                        true);
                Intent intent = new Intent(this, HandDrawActivity.class);
                intent.putExtra("img_path", path);
                startActivity(intent);
                break;
            case R.id.draw_save:
                int result = UiUtil.saveDraft(drawOutlineView.getImgZoneBmp(), UiUtil.createDraftName(this));
                // saveDraft returns a status code, and each code gets its own toast: 3 success, 0
                // failure, 1 missing storage permission, 2 no space. Any other value shows
                // nothing.
                if (result == 3) {
                    UiUtil.showToast(this, R.string.save_success_str);
                } else if (result == 0) {
                    UiUtil.showToast(this, R.string.save_failed_str);
                } else if (result == 1) {
                    UiUtil.showToast(this, R.string.no_sdcard_permission);
                } else if (result == 2) {
                    UiUtil.showToast(this, R.string.no_space);
                }
                break;
            case R.id.draw_share:
                initPermission_share();
                break;
            case R.id.draw_video:
                if (isRecording) {
                    stopRecording(true);
                } else {
                    startRecording();
                }
                break;
            case R.id.outline:
                showDismissBottom();
                break;
            default:
                break;
        }
    }

    private void startRecording() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android M and later, the screen capture consent screen opens only if
            // PermissionUtil reports that RECORD_AUDIO is already granted. Otherwise the request
            // uses code 2, and a grant re-enters this method through onRequestPermissionsResult.
            if (PermissionUtil.initPermission(this, R.string.permission_str10, Manifest.permission.RECORD_AUDIO, 2)) {
                startActivityForResult(projectionManager.createScreenCaptureIntent(), RECORD_REQ_KEY);
            }
        } else {
            startActivityForResult(projectionManager.createScreenCaptureIntent(), RECORD_REQ_KEY);
        }
    }

    /**
     * Sends ACTION_STOP to the recording service whether or not a recording is running; onDestroy
     * relies on this with isShare false. When isShare is true, the video at videoPath is shared
     * afterwards.
     */
    private void stopRecording(boolean isShare) {
        Intent service = new Intent(this, ScreenRecordService.class);
        service.setAction(ScreenRecordService.ACTION_STOP);
        startService(service);
        isRecording = false;
        draw_video.setImageResource(R.drawable.draw_stop_video);
        mHandler.sendEmptyMessage(UPDATE_VIDEO);
        if (isShare) {
            sharePop(videoPath);
        }
    }

    private void startRecordService(Intent data) {
        // The file name carries the current epoch milliseconds, for example
        // recording_1700000000000.mp4, so successive recordings do not overwrite each other.
        videoName = "recording_" + System.currentTimeMillis() + ".mp4";
        File saveFile = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), Constant.AUTODRAW_VIDEO + videoName);
        videoPath = saveFile.getAbsolutePath();
        Intent service = new Intent(this, ScreenRecordService.class);
        service.setAction(ScreenRecordService.ACTION_START);
        service.putExtra(ScreenRecordService.EXTRA_RESULT_DATA, data);
        service.putExtra("name", videoName);
        // From Android O on, the service has to be launched with startForegroundService; older
        // versions use a plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }
    }

    /**
     * Reports true only when both microphone and external storage write permissions are granted;
     * before Android M it always reports true.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses request code 2, the same code as the recording request.
            // onRequestPermissionsResult checks only the first result (RECORD_AUDIO) before
            // calling startRecording again.
            requestPermissions(
                    new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2);
        }
    }

    private void initPermission_share() {
        share();
    }

    private void share() {
        // With no recording path yet, the drawing is shared directly as an image. Otherwise a list
        // lets the user choose between image and video.
        if (!UiUtil.isStringNull(videoPath)) {
            showShareListDialog();
        } else {
            sharePop(null);
        }
    }

    private void startScreenRecord() {
        // Used for automatic recording when playback starts. The isRecording check stops a second
        // consent request while one capture is already active.
        if (!isRecording) {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager)
                    getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
            startActivityForResult(captureIntent, RECORD_REQ_KEY);
        }
    }

    private void stopScreenRecord(boolean isShare) {
        // Does nothing unless a recording is running. It stops the service, confirms the saved
        // video with a toast and, when isShare is true, shares it.
        if (isRecording) {
            stopRecording(false);
            Toast.makeText(this, R.string.save_success_str_video, Toast.LENGTH_SHORT).show();
            draw_video.setImageResource(R.drawable.draw_stop_video);
            mHandler.sendEmptyMessage(UPDATE_VIDEO);
            if (isShare) {
                sharePop(videoPath);
            }
        }
    }

    private void stopRecord() {
        Intent service = new Intent(this, ScreenRecordService.class);
        stopService(service);
        isRecord = false;
    }

    private void clickToPlay() {
        // The result of playPause is inverted, so a true return is treated as paused and the
        // button then shows the play icon.
        boolean isPlaying = !drawOutlineView.playPause();
        setPlayButton(isPlaying);
    }

    private void setPlayButton(boolean isPlaying) {
        if (isPlaying) {
            draw_play.setImageResource(R.drawable.img_pause);//当前播放，则显示图标为暂停
        } else {
            draw_play.setImageResource(R.drawable.img_play);
        }
    }

    @Override
    public void back(View v) {
        finish();
    }


    /**
     * One listener class serves both list dialogs. Type 0 is the image source list (0 camera, 1
     * gallery) and any other type is the share list (0 image, 1 video); the positions follow the
     * order of the label row in each operate list.
     */
    class OperateItemListener implements AdapterView.OnItemClickListener {
        int type;

        OperateItemListener(int type) {
            this.type = type;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            if (type == 0) {
                mListDialog.dismiss();
                switch (i) {
                    case 0:
                        initPermission();
                        break;
                    case 1:
                        initPermission1();
                        break;
                }
            } else {
                shareListDialog.dismiss();
                switch (i) {
                    case 0:
                        sharePop(null);
                        break;
                    case 1:
                        sharePop(videoPath);
                        break;
                }
            }
        }
    }

    private void showShareListDialog() {
        // The first row of the operate list holds the item icons, both transparent here; the
        // second holds the labels, whose order fixes the item positions used by
        // OperateItemListener.
        int[][] operateList = {{R.color.transparent, R.color.transparent}, {R.string.share_img, R.string.share_video}};
        shareListDialog = new ListDialog(this);
        shareListDialog.setOperate(operateList, new OperateItemListener(1));
    }

    private void showGuideDialog() {
        // A new dialog is built on every call and kept in mListDialog, so the item listener can
        // dismiss the instance that is currently open.
        mListDialog = new ListDialog(this);
        mListDialog.setListTitle(R.string.load_image_toast);
        // Character mode adds a red hint that the mode suits people, and the three oil modes add a
        // red hint that they suit objects.
        if (drawType == Constant.DRAW_CHAR) {
            mListDialog.setSecondTitle(R.string.mode_select_man, Color.RED);
        } else if (drawType == Constant.DRAW_OIL || drawType == Constant.DRAW_OIL_2 || drawType == Constant.DRAW_OIL_3) {
            mListDialog.setSecondTitle(R.string.mode_select_thing, Color.RED);
        }
        int[][] operateList = {{R.color.transparent, R.color.transparent}, {R.string.note_camera_str, R.string.library_select}};
        mListDialog.setOperate(operateList, new OperateItemListener(0));
    }

    @Override
    public void drawFinish() {
        // This callback is posted to mHandler, which was created on the main thread with the
        // activity, so the UI updates below always run on the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (UiUtil.autoRecord) {
                    stopScreenRecord(true);
                }
                setPlayButton(false);
                showBottoom();
                showMutiImgDialog(drawType);
                // For the low-poly style, the tips popup anchors to the top settings button after
                // every finished drawing until have_show_more_pop is set.
                if (drawType == Constant.DRAW_TRIANGLE && !Myapp.mSettings.getBoolean("have_show_more_pop", false)) {
                    MoreFuncPopWindow mfpw = new MoreFuncPopWindow(AutoDrawActivity.this);
                    mfpw.show(draw_setting_top);
                }
            }
        });
    }

    private void showMutiImgDialog(int drawType) {
        try {
            // Shown once per style, and only for horizontal line, vertical line and point-space
            // styles. The preference key appends the style number to haveShowMuti, so each style
            // is tracked separately.
            if ((drawType == Constant.DRAW_HORIZAL_LINE || drawType == Constant.DRAW_VERTICAL_LINE
                    || drawType == Constant.DRAW_POINT_SPACE) &&
                    !Myapp.mSettings.getBoolean("haveShowMuti" + drawType, false)) {
                int resId = R.string.muti_add_str;
                if (drawType == Constant.DRAW_POINT_SPACE) {
                    resId = R.string.muti_add_str1;
                }
                TwoButtonDialog dialog = new TwoButtonDialog(this);
                dialog.setShowAd(false);
                // The confirm button reopens the image source list so the user can add another
                // picture to the same drawing.
                dialog.commonOperate(2, resId, 0, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showGuideDialog();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                Myapp.mSettings.edit().putBoolean("haveShowMuti" + drawType, true).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSelectDialog() {
        showGuideDialog();
    }

    @Override
    public void settingConfirm(boolean isReset) {
        // With a loaded image and a reset request, the whole pipeline reruns from the saved path.
        // Otherwise playback simply resumes, and a return of 1 from toStartPlay switches the
        // button to its playing state.
        if (!UiUtil.isStringNull(imgPath) && isReset) {
            sendMessage(imgPath);
        } else {
            if (drawOutlineView != null) {
                int res = drawOutlineView.toStartPlay();
                if (res == 1) {
                    setPlayButton(true);
                }
            }
        }
    }

    private void initPermission1() {
        startSelectPic();
    }

    private void startSelectPic() {
        Intent intent = new Intent();
        // The data URI points through FileProvider at files/images/default.jpg, the same file the
        // camera path writes on Android N and later. onActivityResult ignores that URI and reads
        // the one the picker returns.
        Uri uri = FileProvider.getUriForFile(this, SystemShareUtil.AUTHORITY,
                new File(getFilesDir(), "images/default.jpg"));
        intent.setDataAndType(uri, "image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra("crop", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_SELECT_PIC);
    }

    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Camera permission uses request code 0, which onRequestPermissionsResult maps back to
            // startCapture once it is granted.
            if (PermissionUtil.initPermission(this, R.string.permission_str4,
                    Manifest.permission.CAMERA, 0)) {
                startCapture();
            }
        } else {
            startCapture();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {//相机权限
            if (UiUtil.hasAllPermissionsGranted(grantResults)) {
                startCapture();
            } else {
                Toast.makeText(this, R.string.create_camera_failed1, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1) {
            if (UiUtil.hasAllPermissionsGranted(grantResults)) {
                startSelectPic();
            } else {
                Toast.makeText(this, R.string.sdcard_per_str, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        }
    }

    private void sharePop(String videoP) {
        // Without a video path, the current image zone is written as a full-quality PNG under the
        // app's temp folder and that file is shared. With a path, the share passes videoName
        // rather than the full path.
        if (UiUtil.isStringNull(videoP)) {
            String path = UiUtil.getSdPath(this) + Constant.AUTODRAW_TEMP;
            String fileName = UiUtil.createDraftName(this);
            FileUtil.mkDirs(path);
            UiUtil.saveBitmap(this, drawOutlineView.getImgZoneBmp(), path,
                    fileName, Bitmap.CompressFormat.PNG, 100, true);
            SystemShareUtil.shareImage(this, path + fileName);
        } else {
            SystemShareUtil.shareVideo(this, videoName);
        }
    }

    public void startCapture() {
        // Checked again here because onRequestPermissionsResult also calls this method, so every
        // route into the camera confirms the grant first.
        if (!UiUtil.havePermission(this, Manifest.permission.CAMERA)) {
            Toast.makeText(this, R.string.no_camera_str, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean needFileProvider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        if (!needFileProvider) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            tempFile = new File(getPhotoFilePath());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = new File(getFilesDir(), "images");
            dir.mkdirs();
            // Every capture on Android N and later overwrites the same default.jpg, so imgPath
            // always names the most recent photo.
            tempFile = new File(dir, "default.jpg");
            Uri uri = FileProvider.getUriForFile(
                    this, SystemShareUtil.AUTHORITY, tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled camera, picker or capture consent
        // leaves the current state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST_TAKEPHOTO:
                    if (tempFile != null) {
                        imgPath = tempFile.getAbsolutePath();
                        sendMessage(imgPath);
                    }
                    break;
                case PHOTO_SELECT_PIC:
                    if (data != null) {
                        Uri uri = data.getData();
                        // The picker's content URI is converted into a file path, because the
                        // loading pipeline and settingConfirm both work from paths. A null or
                        // empty result shows a toast instead.
                        imgPath = UriPathConvert.getPath(this, uri);
                        if (!UiUtil.isStringNull(imgPath)) {
                            sendMessage(imgPath);
                        } else {
                            UiUtil.showToast(this, R.string.get_path_failed);
                        }
                    }
                    break;
                case RECORD_REQ_KEY:
                    if (resultCode == Activity.RESULT_OK) {
                        startRecordService(data);
                        isRecording = true;
                        draw_video.setImageResource(R.drawable.draw_videoing);
                    } else {
                        isRecord = false;
                        Toast.makeText(this, "录屏失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    private void sendMessage(String path) {
        // The progress dialog opened here is dismissed in message 1, after processing finishes.
        // The 500 ms delay holds the load back before mHandler starts work on the main thread.
        progressDialog.show();
        Message message = Message.obtain();
        message.obj = path;
        message.what = 0;
        mHandler.sendMessageDelayed(message, 500);
    }

    private void refreshListData(Bitmap bitmap) {
        // The line styles and point-space style, the ones that can take extra pictures, update the
        // grid through refreshLastData with counts 2 and 4. Every other style goes through
        // refreshList.
        if (drawType == Constant.DRAW_HORIZAL_LINE || drawType == Constant.DRAW_VERTICAL_LINE) {
            adapter.refreshLastData(2, bitmap);
        } else if (drawType == Constant.DRAW_POINT_SPACE) {
            adapter.refreshLastData(4, bitmap);
        } else {
            adapter.refreshList(bitmap);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String path = msg.obj.toString();
                    // The same file is decoded twice: once at 150 by 200 for the thumbnail, and
                    // once at the drawing view's current size as the input to the filter thread.
                    Bitmap bitmap = BitmapLoadUtil.get().getBitmap(path);
                    bitmap = BitmapLoadUtil.zoomBitmap(bitmap, 150, 200);
                    refreshListData(bitmap);
                    adapter.notifyDataSetChanged();
                    bitmap = BitmapLoadUtil.zoomBitmap(BitmapLoadUtil.get().getBitmap(path),
                            drawOutlineView.getWidth(), drawOutlineView.getHeight());
                    asyncCreateBitmap(path, bitmap);
                    break;
                case 1:
                    // Arrives from the worker thread or from the style transfer result once
                    // sobelBmp is ready. After starting playback it hides the bars, starts
                    // automatic recording if enabled and closes the progress dialog.
                    draw();
                    setPlayButton(true);
                    // 收起下方区域
                    dismissBottom();
                    if (UiUtil.autoRecord) {
                        startScreenRecord();
                    }
                    progressDialog.dismiss();
                    break;
            }
        }
    };

    private void draw() {
        // When the view is not ready yet, nothing is drawn now and the retry handler tries again
        // after 200 ms, repeating until isReady holds.
        if (drawOutlineView.isReady) {
            //draw 参数传道所有的画完了的下标，如果adapter加了第一个默认图就要减去1
            drawOutlineView.startDraw(adapter.getListSize() - 1, getArrayWithColor(sobelBmp), sobelBmp);
        } else {
            handler.sendEmptyMessageDelayed(0, 200);
        }
    }

    /**
     * Builds a column-major mask indexed as [x][y], where any pixel not exactly Color.WHITE is
     * true. For example, 0xFFFEFEFE counts as ink even though it looks white.
     */
    private boolean[][] getArray(Bitmap bitmap) {
        boolean[][] a = new boolean[bitmap.getWidth()][bitmap.getHeight()];

        for (int i = 0; i < bitmap.getWidth(); i++) {

            for (int j = 0; j < bitmap.getHeight(); j++) {
                if (bitmap.getPixel(i, j) != Color.WHITE) {
                    a[i][j] = true;
                } else {
                    a[i][j] = false;
                }
            }
        }
        return a;
    }

    /**
     * Same layout as getArray but keeps colour. A 3 by 2 bitmap yields int[3][2]; opaque pure
     * white becomes BaseDrawStyle.BG_PIXEL, and every other pixel keeps its ARGB value for
     * DrawOutlineView to paint.
     */
    private int[][] getArrayWithColor(Bitmap bitmap) {
        int[][] a = new int[bitmap.getWidth()][bitmap.getHeight()];

        for (int i = 0; i < bitmap.getWidth(); i++) {

            for (int j = 0; j < bitmap.getHeight(); j++) {
                if (bitmap.getPixel(i, j) != Color.WHITE) {
                    a[i][j] = bitmap.getPixel(i, j);
                } else {
                    a[i][j] = BaseDrawStyle.BG_PIXEL;
                }
            }
        }
        return a;
    }

    private void asyncCreateBitmap(final String path, final Bitmap bitmap) {
        //开启线程来处理图片
        new Thread() {
            // getDrawBitmap writes sobelBmp from this thread. Message 1 is sent only after it
            // returns, or by the style transfer once its result is in, so the main thread reads
            // the finished field.
            @Override
            public void run() {
                super.run();
                getDrawBitmap(path, bitmap);
                // A style transfer (type 13 with a style) sends message 1 itself with its result.
                if (drawType != Constant.DRAW_FUDIAO || drawSubType == -1) {
                    mHandler.sendEmptyMessage(1);
                }
            }
        }.start();
    }

    /**
     * Runs on the worker thread. It releases the previous result through UiUtil.clearBmp and then
     * fills sobelBmp according to drawType; a style without a case leaves it unchanged.
     */
    private void getDrawBitmap(final String path, Bitmap bitmap) {
        UiUtil.clearBmp(sobelBmp);
        switch (drawType) {
            case Constant.DRAW_SKETCH:
            case Constant.DRAW_LINE:
            case Constant.DRAW_SCAN:
                // In colourful mode, a mutable ARGB_8888 copy of the source is mixed with the
                // Sobel result, so the lines keep the photo's colours.
                if (SetInfo.get().isColorful()) {
                    sobelBmp = BitmapLoadUtil.mixTwoBitmapForAscii(bitmap.copy(Bitmap.Config.ARGB_8888, true),
                            sobelBmp = SobelUtils.Sobel(bitmap, drawType));
                } else {
                    sobelBmp = SobelUtils.Sobel(bitmap, drawType);
                }
                break;
            case Constant.DRAW_CHAR:
                if (SetInfo.get().isColorful()) {
                    // Character mode builds its ASCII picture from the file path rather than from
                    // the scaled bitmap. The colourful variant then mixes that picture with a copy
                    // of the bitmap.
                    sobelBmp = BitmapToAscii.createAsciiPic(path, this);
                    sobelBmp = BitmapLoadUtil.mixTwoBitmapForAscii(bitmap.copy(Bitmap.Config.ARGB_8888, true), sobelBmp);
                } else {
                    sobelBmp = BitmapToAscii.createAsciiPic(path, this);
                }
                break;
            case Constant.DRAW_HORIZAL_LINE:
            case Constant.DRAW_VERTICAL_LINE:
            case Constant.DRAW_HV_LINE:
            case Constant.DRAW_POINT_SPACE:
            case Constant.DRAW_PIXEL_FILL:
            case Constant.DRAW_CIRCLE:
                if (SetInfo.get().isColorful()) {
                    // Colourful pattern styles use the scaled bitmap itself with no copy.
                    // Otherwise they use a grayscale version.
                    sobelBmp = bitmap;
                } else {
                    sobelBmp = CommenUtils.toGrayscale(bitmap);
                }
                break;
            case Constant.DRAW_BLACK:
                sobelBmp = CommenUtils.toBlack(bitmap);
                break;
            case Constant.DRAW_OIL:
                sobelBmp = new OilPaintFilter().oilFilter(bitmap);
                // The oil filter's output replaces the input, so the scaled source is released
                // once it has been used.
                UiUtil.clearBmp(bitmap);
                break;
            case Constant.DRAW_CARTOON:
                sobelBmp = ImageFilters.getCartoon(bitmap, 2);
                break;
            case Constant.DRAW_FUDIAO:
                if (drawSubType == -1) {// 3d效果
                    sobelBmp = com.velvolix.autodraw.bitmaputils.ImageFilters.getInstance().reliefImage(bitmap);
                } else {
                    // The style transfer finishes asynchronously. sobelBmp is set only in its
                    // onResult callback, which is why asyncCreateBitmap skips sending message 1
                    // for this case.
                    doTransfer(bitmap, drawSubType);
                }
                break;
            case Constant.DRAW_TRIANGLE:
                try {
                    // If the low-poly generator throws IOException, the stack trace is printed and
                    // no new image is assigned.
                    sobelBmp = LowPoly.generate(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case Constant.DRAW_OIL_2:
                sobelBmp = UnitBitmapCompose.drawBitmapByUnity(bitmap);
                UiUtil.clearBmp(bitmap);
                break;
            case Constant.DRAW_OIL_3:
                sobelBmp = CommenUtils.toOil(new OilPaintFilter().oilFilter(bitmap));
                break;
            default:
                break;
        }
    }

    private void doTransfer(Bitmap bitmap, int drawSubType) {
        // The helper takes its thread count, delegate and model from MainViewModel's defaults. The
        // listener below receives the stylised bitmap.
        MainViewModel viewModel = new MainViewModel();
        StyleTransferHelper helper = new StyleTransferHelper(
                viewModel.defaultModelNumThreads,
                viewModel.defaultModelDelegate,
                viewModel.defaultModel,
                this,
                new StyleTransferHelper.StyleTransferListener() {
                    /**
                     * 风格化结束
                     *
                     * @param scaledStyleBitmap 缩放后的风格图片
                     * @param inferenceTime     推理时间 ms
                     */
                    @Override
                    public void onResult(Bitmap scaledStyleBitmap, long inferenceTime) {
                        // Scales the result to the screen width and keeps the aspect ratio with
                        // integer arithmetic. For a 384 by 512 result on a 1080-wide screen, the
                        // height is 1080 * 512 / 384 = 1440.
                        sobelBmp = Bitmap.createScaledBitmap(scaledStyleBitmap, Myapp.getmSWidth(),
                                Myapp.getmSWidth() * scaledStyleBitmap.getHeight() / scaledStyleBitmap.getWidth(), true);
                        mHandler.sendEmptyMessage(1);
                    }

                    /**
                     * 风格转换失败回调
                     *
                     * @param error 失败信息
                     */
                    @Override
                    public void onError(@NonNull String error) {

                    }
                });
        // The style reference image is loaded from assets/thumbnails using the path of the style
        // at index drawSubType. If it cannot be loaded, the transfer runs without setting a style
        // image.
        Bitmap b = getBitmapFromAssets("thumbnails/" + StyleBean.get(this).
                getStyles().get(drawSubType).imagePath);
        if (b != null) {
            helper.setStyleImage(b);
        }
        helper.transfer(bitmap);
    }

    /**
     * Returns null when the asset cannot be opened or read, so the caller has to check the result
     * before using it.
     */
    private Bitmap getBitmapFromAssets(String fileName) {
        AssetManager assetManager = getAssets();
        InputStream is = null;
        Bitmap bitmap = null;
        try {
            is = assetManager.open(fileName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            return null;
        }
        return bitmap;
    }

    private String getPhotoFilePath() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted 'IMG' is literal text in the pattern, so names have the form
        // IMG_yyyyMMdd_HHmmss.jpg with the current local time. Two captures within the same second
        // produce the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        String path = UiUtil.getSdPath(this) + "/drawcard/";
        File destDir = new File(path);
        // Creates the drawcard folder on first use so the camera app can write the photo into it.
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        return new StringBuffer(path).append(dateFormat.format(date))
                .append(".jpg").toString();
    }
}
