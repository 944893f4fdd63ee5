/*
 * Uploads a local file through the Qiniu Android SDK. The key is built from the current time and
 * the upload token is kept in the app settings; the upload's outcome is only logged.
 */
package com.velvolix.autodraw.util;

import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.velvolix.autodraw.Myapp;

import org.json.JSONObject;

public class QiniuUtil {
    static UploadManager manager;

    public static void uploadFile(String path) {
        // The configuration is built on every call but only used when the shared manager is first
        // created. Later calls reuse that first manager.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)           // 链接超时
                .zone(FixedZone.zone2)        // 设置区域
                .responseTimeout(60)          // 服务器响应超时
                .build();
        if (manager == null) {
            manager = new UploadManager(config, 3);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // If no token is stored, null is passed as the token.
        manager.put(path, UiUtil.formatDate(currentTimeMillis), Myapp.mSettings.getString(Myapp.TOKEN_QINIU, null),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        Log.i("xcf", "--------upload " + path + ",key:" + key + ",info:" + info);
                    }
                }, null);
    }
}
