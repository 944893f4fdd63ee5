/*
 * Serves switch files from a local HTTP server and downloads them the way the app does, then
 * checks that AdChangeFileUtil.adChange takes a file of five or more fields and ignores one with
 * fewer. A failed download must leave both the cached file and the values read from it unchanged.
 */
package com.velvolix.autodraw.ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;
import com.velvolix.autodraw.Myapp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdChangeFileUtilTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // adChange is static, so each test first resets it to five zeros.
        AdChangeFileUtil.adChange = new String[]{"0", "0", "0", "0", "0"};
        // Port 0 lets the system choose a free port, and download reads that port back when it
        // builds the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/five", "1|0|1|0|1|9\n");
        serve("/two", "1|1\n");
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void serve(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** Downloads as downladActionSwitch does, re-reading the file on success; the result. */
    private Object[] download(String path) throws Exception {
        // result[0] ends up holding the downloaded File or the failure's Exception, and result[1]
        // holds the last progress value reported.
        final Object[] result = new Object[2];
        // The latch makes the test wait for onDownloadSuccess or onDownloadFailed, however late
        // the listener is called.
        final CountDownLatch done = new CountDownLatch(1);
        String dir = Myapp.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        new DownloadUtil().download(url, dir, AdChangeFileUtil.DISMISS_FILE, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                AdChangeFileUtil.readAdChangeFile();
                result[0] = file;
                done.countDown();
            }

            @Override
            public void onDownloading(int progress) {
                result[1] = progress;
            }

            @Override
            public void onDownloadFailed(Exception e) {
                result[0] = e;
                done.countDown();
            }
        });
        // A download that reports neither outcome within 10 seconds fails the test here.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result;
    }

    @Test
    public void fiveFieldsOrMoreReplaceTheValuesFewerAreIgnored() throws Exception {
        Object[] r = download("/five");
        assertTrue(r[0] instanceof File);
        // The last progress value reported for a complete download is 100.
        assertEquals(100, r[1]);
        assertArrayEquals(new String[]{"1", "0", "1", "0", "1", "9"}, AdChangeFileUtil.adChange);
        assertEquals("9", AdChangeFileUtil.getADStr(5));
        // Asking for index 6 of a six-entry array gives "0", not an exception.
        assertEquals("0", AdChangeFileUtil.getADStr(6));

        assertTrue(download("/two")[0] instanceof File);
        assertEquals("1", AdChangeFileUtil.getADStr(4));
        // The two-field file leaves the six values in place, which the unchanged index 4 and
        // length confirm.
        assertEquals(6, AdChangeFileUtil.adChange.length);
    }

    @Test
    public void failedDownloadKeepsTheOldFileAndValues() throws Exception {
        download("/five");
        // No context is registered for /missing, so the server answers 404 and the download ends
        // in onDownloadFailed.
        Object[] r = download("/missing");
        assertNotNull(r[0]);
        assertTrue(r[0] instanceof Exception);
        // The next start reads the cached file again: still the old values.
        AdChangeFileUtil.adChange = new String[]{"0", "0", "0", "0", "0"};
        AdChangeFileUtil.readAdChangeFile();
        assertEquals("9", AdChangeFileUtil.getADStr(5));
    }
}
