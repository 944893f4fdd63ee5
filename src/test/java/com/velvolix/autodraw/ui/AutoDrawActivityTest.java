/*
 * Exercises the automatic drawing screen end to end under native graphics on a 200x300dp screen.
 * Each test opens it with a draw type, picks a picture through the source dialog and a gallery
 * result, and waits for the background threads to finish drawing. Later steps save, share, record,
 * change speed or feed in failures. The test acts as host: it gives the outline view a fake
 * surface whose canvas paints into a bitmap, and it answers started activities with canned
 * results. Static state shared with the app is reset around each test, so nothing carries over
 * between tests.
 */
package com.velvolix.autodraw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.linecutfeng.lowpoly.LowPoly;
import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.service.ScreenRecordService;
import com.velvolix.autodraw.util.UiUtil;
import com.velvolix.autodraw.view.DrawOutlineView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w200dp-h300dp-mdpi")
public class AutoDrawActivityTest {
    /**
     * Set by start; tests that destroy it themselves set it to null so that tearDown does not
     * destroy it a second time.
     */
    private ActivityController<AutoDrawActivity> controller;
    private AutoDrawActivity activity;
    private DrawOutlineView outline;

    @Before
    public void setUp() throws Exception {
        // Keeps the first-use guide from covering the screen; only the guide test turns it back
        // on.
        Myapp.mSettings.edit().putBoolean("show_auto_guide", false).commit();
        Myapp.initRes(RuntimeEnvironment.getApplication());
        // FileProvider caches its roots statically: they would be a former test's data folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so reflection is needed to clear it, and get(null) reads
        // the static value.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        // onDestroy clears the static isStart that the next screen needs.
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Most tests use sub-type 1; the style transfer test passes 0 through the two-argument form.
     */
    private void start(int drawType) {
        start(drawType, 1);
    }

    /** Opens the screen and, as the host, gives the outline view a surface over a bitmap. */
    private void start(int drawType, int drawSubType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoDrawActivity.class)
                .putExtra(AutoDrawActivity.DRAW_TYPE, drawType)
                .putExtra(AutoDrawActivity.DRAW_SUB_TYPE, drawSubType);
        // setup runs create, start and resume, so the layout exists before the outline view is
        // looked up.
        controller = Robolectric.buildActivity(AutoDrawActivity.class, intent).setup();
        activity = controller.get();
        outline = activity.findViewById(R.id.outline);
        // Bitmap.createBitmap rejects a zero size, so this relies on setup having given the
        // outline view its measured size.
        final Bitmap screen = Bitmap.createBitmap(outline.getWidth(), outline.getHeight(), Bitmap.Config.ARGB_8888);
        // A dynamic proxy stands in for SurfaceHolder: any lockCanvas call returns a canvas over
        // the screen bitmap, so whatever the view draws lands in a bitmap the test can read.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(screen) : null);
        // Calling surfaceChanged by hand plays the system's part of handing over a ready surface
        // with its size.
        outline.surfaceChanged(holder, PixelFormat.RGBA_8888, screen.getWidth(), screen.getHeight());
    }

    /** Picks "gallery" in the source list that opens with the screen; returns the host's request. */
    private Intent pickFromGallery() {
        // The source list dialog opens with the screen; position 1 and id 1 are the gallery entry.
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        sources.performItemClick(null, 1, 1);
        // The shadow records activities started for a result instead of launching them; the
        // returned request is what callers answer with receiveResult.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        return request;
    }

    /** A picture (a dark block on white) in the cache folder. */
    private File pictureFile() throws IOException {
        // A 120x160 white picture with a dark blue rectangle from (30,40) to (90,120), which gives
        // the filters clear edges to find.
        Bitmap picture = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.rgb(40, 40, 120));
        new Canvas(picture).drawRect(30, 40, 90, 120, ink);
        File file = new File(activity.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the gallery with the picture and waits for drawFinish. */
    private void drawPicture() throws Exception {
        // The picture comes back as a file Uri, and the screen is expected to show its progress
        // dialog at once while it loads.
        shadowOf(activity).receiveResult(pickFromGallery(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pictureFile())));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Loading, the filter thread, then the drawing thread; drawFinish shows the top bar again.
        View top = activity.findViewById(R.id.auto_top_root);
        // The worker threads run in real time while the main looper is paused. Each pass advances
        // the looper by 100 ms so their posted work runs, then sleeps 20 ms of wall time. The loop
        // gives up after 60 seconds and leaves the asserts below to report the state.
        long end = System.currentTimeMillis() + 60000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while ((progress.isShowing() || top.getVisibility() != View.VISIBLE)
                && System.currentTimeMillis() < end);
        assertFalse(progress.isShowing());
        assertEquals(View.VISIBLE, top.getVisibility());
        // One loaded picture adds exactly one thumbnail to the image grid.
        assertEquals(1, ((GridView) activity.findViewById(R.id.draw_img_grid)).getAdapter().getCount());
        // Counts non-white pixels on every second row and column of the outline view's working
        // bitmap; more than 20 shows that real strokes were drawn.
        int inked = 0;
        Bitmap drawn = outline.getmTmpBmp();
        for (int x = 0; x < drawn.getWidth(); x += 2) {
            for (int y = 0; y < drawn.getHeight(); y += 2) {
                inked += drawn.getPixel(x, y) != Color.WHITE ? 1 : 0;
            }
        }
        assertTrue(inked > 20);
    }

    @Test
    public void lineTypeDrawsThenSavesAsDraftAndShares() throws Exception {
        start(2);
        drawPicture();

        // Saving is expected to write one draft file under the app's storage path and show the
        // success toast.
        activity.findViewById(R.id.draw_save).performClick();
        assertEquals(activity.getString(R.string.save_success_str), ShadowToast.getTextOfLatestToast());
        File[] drafts = new File(UiUtil.getSdPath(activity) + "/autodraw/draft/").listFiles();
        assertEquals(1, drafts.length);
        assertTrue(drafts[0].length() > 0);

        // No recording yet: the picture goes straight to the system share sheet.
        activity.findViewById(R.id.draw_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // EXTRA_STREAM must hold the Uri of the picture being shared.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Pixels of pure-looking green, the line colour below. */
    private static int greenPixels(Bitmap drawn) {
        // Scans every pixel. A pixel counts when green is above 200 and red and blue are both
        // below 60. Color.GREEN (0,255,0) counts, while white and the picture's rgb(40,40,120) do
        // not.
        int n = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int c = drawn.getPixel(x, y);
                n += Color.green(c) > 200 && Color.red(c) < 60 && Color.blue(c) < 60 ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void lowPolyBitmapTypeDrawsLinesInLineColorOnlyWhenAsked() throws Exception {
        // As SimpleSettingDialog sets them: lines only, in green; then blocks only.
        LowPoly.fillMode = 0;
        LowPoly.lineColor = Color.GREEN;
        // The LowPoly fields are static, so finally restores their defaults even when an assertion
        // fails.
        try {
            start(14);
            drawPicture();
            // More than 50 green pixels shows that lines were drawn in the chosen line colour.
            assertTrue(greenPixels(outline.getmTmpBmp()) > 50);
            // The first screen is destroyed before starting again, or the static start flag would
            // make the new screen skip its setup.
            controller.destroy();

            LowPoly.fillMode = 1;
            start(14);
            drawPicture();
            // With blocks only, no pixel may look like the line colour.
            assertEquals(0, greenPixels(outline.getmTmpBmp()));
        } finally {
            LowPoly.initData();
        }
    }

    @Test
    public void recordingStartsTheServiceWithTheProjectionResult() {
        start(2);
        // Granted up front so the record tap is expected to go straight to the screen capture
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ImageView video = activity.findViewById(R.id.draw_video);
        video.performClick();
        // The capture request is answered with a made-up extra, token 7, so the test can check
        // that the same data reaches the service.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent projection = new Intent().putExtra("token", 7);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, projection);

        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(ScreenRecordService.class.getName(), service.getComponent().getClassName());
        assertEquals(ScreenRecordService.ACTION_START, service.getAction());
        Intent passed = service.getParcelableExtra(ScreenRecordService.EXTRA_RESULT_DATA);
        assertEquals(7, passed.getIntExtra("token", 0));
        // Once the service is started, the record button's icon switches to the recording
        // drawable.
        assertEquals(R.drawable.draw_videoing, shadowOf(video.getDrawable()).getCreatedFromResId());

        // The service goes foreground at once, with the launcher icon on its notification.
        ScreenRecordService recorder = Robolectric.buildService(ScreenRecordService.class, service).create().get();
        Notification notification = shadowOf(recorder).getLastForegroundNotification();
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        // Restarted by the system after its process was killed: no intent, nothing to record.
        assertEquals(Service.START_NOT_STICKY, recorder.onStartCommand(null, 0, 2));
        assertTrue(shadowOf(recorder).isStoppedBySelf());
    }

    @Test
    public void styleTransferDrawsOnceWithItsResult() throws Exception {
        // With autoRecord on, a drawing asks for screen capture when it begins; the flag is
        // static, so finally resets it.
        UiUtil.autoRecord = true;
        try {
            start(13, 0);
            drawPicture();
            // One drawing asks for the projection once.
            assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
            // An empty queue after one request shows that the drawing did not start a second time.
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
        } finally {
            UiUtil.autoRecord = false;
        }
    }

    @Test
    public void closingDropsThePendingLoadAndASecondInstanceLeavesTheFirstAlone() throws Exception {
        start(2);
        Intent intent = activity.getIntent();
        // A screen built while the first is still alive skips its setup, so its layout has no
        // outline view.
        ActivityController<AutoDrawActivity> second = Robolectric.buildActivity(AutoDrawActivity.class, intent).setup();
        assertNull(second.get().findViewById(R.id.outline));
        second.destroy();
        // The first screen still holds the flag: a third one skips setup too.
        ActivityController<AutoDrawActivity> third = Robolectric.buildActivity(AutoDrawActivity.class, intent).setup();
        assertNull(third.get().findViewById(R.id.outline));
        third.destroy();

        // A picture is chosen, and the screen is closed before its load runs.
        shadowOf(activity).receiveResult(pickFromGallery(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pictureFile())));
        // Read before destroy so the grid can still be checked once the screen is gone.
        GridView grid = activity.findViewById(R.id.draw_img_grid);
        controller.destroy();
        // Set to null so that tearDown does not destroy it again.
        controller = null;
        // Moves the main looper on by a second; a load still pending would add a thumbnail by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Zero thumbnails shows that the pending load was dropped when the screen closed.
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void firstUseGuideTapHidesGuideAndBackdropAndOpensTheSourceList() {
        // Two rounds: the first taps the guide and the second taps the backdrop. Each round sets
        // the flag again so the guide shows on every start.
        for (int tapBackdrop = 0; tapBackdrop < 2; tapBackdrop++) {
            Myapp.mSettings.edit().putBoolean("show_auto_guide", true).commit();
            start(2);
            View guide = activity.findViewById(R.id.guide);
            View backdrop = activity.findViewById(R.id.guide_bg);
            assertEquals(View.VISIBLE, backdrop.getVisibility());
            // A tap beside the guide counts as a tap on it.
            (tapBackdrop == 1 ? backdrop : guide).performClick();
            assertNotEquals(View.VISIBLE, guide.getVisibility());
            assertNotEquals(View.VISIBLE, backdrop.getVisibility());
            // pickFromGallery fails unless the tap also opened the source list dialog.
            pickFromGallery();
            controller.destroy();
            controller = null;
        }
    }

    @Test
    public void autoRecordStopsTheRecordingWhenTheDrawingEnds() throws Exception {
        UiUtil.autoRecord = true;
        try {
            start(2);
            drawPicture();
            // The drawing asked for the projection when it began; the host answers it.
            Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
            assertEquals(ScreenRecordService.ACTION_START, shadowOf(activity).getNextStartedService().getAction());
            // Tapping draw_play starts a drawing run. The loop polls for up to 30 seconds for the
            // toast that marks the saved video.
            activity.findViewById(R.id.draw_play).performClick();
            long end = System.currentTimeMillis() + 30000;
            while (!activity.getString(R.string.save_success_str_video).equals(ShadowToast.getTextOfLatestToast())
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // The next started service intent must be the stop request sent when the drawing
            // ended.
            assertEquals(ScreenRecordService.ACTION_STOP, shadowOf(activity).getNextStartedService().getAction());
        } finally {
            UiUtil.autoRecord = false;
        }
    }

    @Test
    public void speedCyclesTwoFourEightOne() {
        start(2);
        TextView label = activity.findViewById(R.id.draw_quick_text);
        View quick = activity.findViewById(R.id.draw_quick);
        StringBuilder seen = new StringBuilder();
        // Starting from x2, four taps give x4, x8, the speed-one label of four spaces, and x2
        // again.
        for (int i = 0; i < 4; i++) {
            quick.performClick();
            seen.append(label.getText()).append('|');
        }
        assertEquals("x4|x8|    |x2|", seen.toString());
    }

    @Test
    public void unreadableGalleryPathShowsToastAndLoadsNothing() {
        start(2);
        // The host's provider has the picture no longer.
        final Uri gone = Uri.parse("content://media/external/images/media/404");
        // The registered stream throws on its first read, as a provider would for an item it no
        // longer has.
        shadowOf(activity.getContentResolver()).registerInputStream(gone, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new FileNotFoundException(gone.toString());
            }
        });
        shadowOf(activity).receiveResult(pickFromGallery(), Activity.RESULT_OK, new Intent().setData(gone));
        // A second of main looper time lets any posted load work and the toast run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.get_path_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((GridView) activity.findViewById(R.id.draw_img_grid)).getAdapter().getCount());
        // The outline view's current style holds no picture data, so there is nothing to draw.
        assertFalse(outline.getCurrStyle().haveData());
    }
}
