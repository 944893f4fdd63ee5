package com.velvolix.autodraw.util;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

public class QiniuUtil {
    /**
     * Built once and shared by every later call, so a config passed after the first call has no
     * effect.
     */
    static UploadManager manager;

    public static void uploadFile(String path) {
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)           // 链接超时
                .zone(FixedZone.zone2)        // 设置区域
                .responseTimeout(60)          // 服务器响应超时
                .build();
        if (manager == null) {
            // The manager is created on the first call only.
            manager = new UploadManager(config, 3);
        }
        long currentTimeMillis = System.currentTimeMillis();
        UiUtil.formatDate(currentTimeMillis);
    }
}
