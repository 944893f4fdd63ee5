/*
 * Reports whether WeChat is installed, returning false rather than failing when Myapp has not
 * created its API object.
 */
package com.velvolix.autodraw.vip;

import android.content.Context;

import com.velvolix.autodraw.Myapp;

public class PayUtil {

    /**
     * Asks the WeChat open SDK whether WeChat is installed.
     */
    public static boolean isWeChatAppInstalled(Context context) {
        return Myapp.wxapi != null && Myapp.wxapi.isWXAppInstalled();
    }
}
