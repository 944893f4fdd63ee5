/*
 * Boots the app in Robolectric, accepts the first-run dialog, lets queued main-thread work run for
 * a while, then draws the launcher activity's window into a bitmap and writes it as a PNG.
 * Everything happens in order in one method. Native graphics mode makes drawing produce real
 * pixels. The qualifiers fix a 360 by 640 dp screen at xhdpi, which is 720 by 1280 pixels.
 */
package com.velvolix.autodraw;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its host and writes a screenshot of the home to a PNG file
 * (target/home.png, or the file named by -Dstart.png). It is no test: surefire runs it only when
 * asked, `mvn -B -q test -Dtest=StartExample`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        // The host creates the Application that the manifest names (Myapp) and starts the
        // manifest's launcher activity.
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and the
        // next line then throws a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, so the decor view
        // is laid out and has a size before it is drawn below.
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        // The user agrees at the first-run screen.
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The thumbnails load on Glide's threads and arrive through the main looper.
        for (int i = 0; i < 40; i++) {
            // Forty rounds of draining the main looper with 50 ms sleeps give background loads
            // about two seconds to post results; anything slower does not appear in the picture.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        View root = home.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File(System.getProperty("start.png", "target/home.png"));
        // getAbsoluteFile is needed because a bare name such as home.png has no parent, so
        // getParentFile on it would return null.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Home screenshot: " + out.getAbsolutePath());
    }
}
