/*
 * Checks the feedback screen. Whitespace-only input is refused with a toast and the screen stays
 * open. Real text is written to a feedback_ file in the app's files folder and handed to the
 * upload helper, and then the screen finishes. Static fields of UploadManager and QiniuUtil are
 * set through reflection, so the run stays off the network and starts from a fresh manager.
 */
package com.velvolix.autodraw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.qiniu.android.storage.UploadManager;
import com.velvolix.autodraw.R;
import com.velvolix.autodraw.util.QiniuUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Returns a private field made accessible; for statics, get(null) and set(null, value) read
     * and write the class-wide value.
     */
    private static Field staticField(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Test
    public void emptyInputIsRefusedAndTextGoesToQiniuAsAFile() throws Exception {
        // No DNS prefetch from Qiniu's UploadManager: the test stays off the network.
        ((AtomicBoolean) staticField(UploadManager.class, "atomicLocalPrefetch").get(null)).set(true);
        // Clearing manager lets the later assertion show that this submit created it, rather than
        // another test.
        staticField(QiniuUtil.class, "manager").set(null, null);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.text_edit);

        // Three spaces are refused just like empty text.
        input.setText("   ");
        activity.findViewById(R.id.confirm_button).performClick();
        assertEquals(activity.getString(R.string.string_not_null), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        input.setText("more brushes please");
        activity.findViewById(R.id.confirm_button).performClick();
        // Only files starting with feedback_ are counted, so exactly one must have been written by
        // the submit.
        File[] files = activity.getFilesDir().listFiles((dir, name) -> name.startsWith("feedback_"));
        assertEquals(1, files.length);
        assertEquals("more brushes please", new String(Files.readAllBytes(files[0].toPath()), "UTF-8"));
        assertNotNull(staticField(QiniuUtil.class, "manager").get(null));
        // The file reaches UploadManager.put: with no token stored, its handler answers at once.
        String path = files[0].getAbsolutePath();
        // The upload is traced through log tag xcf; its message is expected to name the file and
        // say "no token".
        assertTrue(ShadowLog.getLogsForTag("xcf").stream()
                .anyMatch(log -> log.msg.contains(path) && log.msg.contains("no token")));
        assertTrue(activity.isFinishing());
    }
}
