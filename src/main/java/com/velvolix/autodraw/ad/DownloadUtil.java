/*
 * Fetches one HTTP resource into a file on a fresh thread per call and reports progress, success
 * or failure through the listener. The body is streamed into a ".part" sibling in 8 KB chunks.
 * Once the stream ends, the part file is closed, the old target is removed and the part file is
 * renamed over it. Any exception, including a non-200 status, deletes the part file and goes to
 * onDownloadFailed. The finally block always closes the streams and the connection. Nothing is
 * queued or cancelled: every call runs on its own independent thread.
 */
package com.velvolix.autodraw.ad;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into dir/fileName on a background thread. The file is written beside the
 * target first and put in place only once complete, so a failed download leaves the old file.
 * The listener is called on the download thread.
 */
public class DownloadUtil {

    public interface OnDownloadListener {
        /** The file is complete. */
        void onDownloadSuccess(File file);

        /** Percent done, 0 to 100 (stays 0 when the server gives no length). */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    public void download(final String url, final String dir, final String fileName,
                         final OnDownloadListener listener) {
        new Thread() {
            @Override
            public void run() {
                File file = new File(dir, fileName);
                File part = new File(dir, fileName + ".part");
                HttpURLConnection conn = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    // The return value is ignored; if the directory cannot be made, opening the
                    // part file fails and the download ends in onDownloadFailed.
                    new File(dir).mkdirs();
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(20000);
                    // Only 200 counts as success; any other code, such as 206 or 404, goes to the
                    // catch block as an IOException.
                    int code = conn.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + code + " for " + url);
                    }
                    // getContentLengthLong is -1 when the length is unknown, which the progress
                    // expression maps to 0.
                    long total = conn.getContentLengthLong();
                    in = conn.getInputStream();
                    out = new FileOutputStream(part);
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        // The percentage is computed in long, so large files cannot overflow int;
                        // for example, 4096 of 8192 bytes gives 50. The listener is called once
                        // per chunk, so the same percentage may be reported repeatedly.
                        listener.onDownloading(total > 0 ? (int) (sum * 100 / total) : 0);
                    }
                    // The stream is closed before the rename so all bytes are in the file. Setting
                    // out to null keeps finally from closing it a second time.
                    out.close();
                    out = null;
                    // && binds tighter than ||: the call fails if an existing target cannot be
                    // deleted, and the rename is then never tried.
                    if (file.exists() && !file.delete() || !part.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    part.delete();
                    listener.onDownloadFailed(e);
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    /**
     * Close errors are swallowed because the listener has already been told the outcome by this
     * point.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
