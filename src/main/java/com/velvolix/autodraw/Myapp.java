/*
 * Application subclass that, when the process starts, publishes the application context and
 * default preferences through static fields, registers with the WeChat open SDK, and caches screen
 * size and density only if the AGREE_SECRET flag is already stored as true. Other classes read
 * Myapp.context and mSettings statically, so they can use them only after onCreate has run. Until
 * initRes runs, here or when called later, the getters return 0 for width and height and 1 for
 * density.
 */
package com.velvolix.autodraw;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class Myapp extends Application {

    /**
     * Preference keys shared with other code; only AGREE_SECRET is read in this file.
     */
    public static final String AGREE_SECRET="agree_secret";
    public static final  String AUTO_RECORD_KEY="auto_record_key";
    public static final  String FIRST_TRIANGLE="first_triangle";
    public static final  String HAVE_AGREE_VIPPRO="have_agree_vippro";
    public static final  String TOKEN_QINIU="token_qiniu";

    public static SharedPreferences mSettings;
    public static Context context;

    /* 微信API对象*/
    public static IWXAPI wxapi;

    private static int mSWidth;
    private static int mSHeight;
    /**
     * Starts at 1, not 0, until getScreenWH replaces it with the display's densityDpi, for example
     * 480.
     */
    private static int mDensity=1;

    public static int getmSWidth() {
        return mSWidth;
    }

    public static int getmSHeight() {
        return mSHeight;
    }

    public static int getmDensity() {
        return mDensity;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before regToWx, which reads the static context.
        context=getApplicationContext();
        mSettings=PreferenceManager.getDefaultSharedPreferences(context);
        regToWx();
        // Screen metrics are read only after the agreement flag is true; otherwise initRes has to
        // be called later.
        if(mSettings.getBoolean(AGREE_SECRET,false)){
            initRes(this);
        }
    }

    //注册到微信
    private static void regToWx() {
        // 通过WXAPIFactory工厂获取IWXApI的示例
        wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        // 将应用的appId注册到微信
        wxapi.registerApp("YOUR_WX_APP_ID");
        //建议动态监听微信启动广播进行注册到微信
        context.registerReceiver(new BroadcastReceiver() {

            // This receiver is never unregistered here, so it registers the app id again on every
            // refresh broadcast for the life of the process.
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                wxapi.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public static void initRes(Context context){
        getScreenWH(context);
    }
    /**
     * Returns nothing: it stores widthPixels, heightPixels and densityDpi of the default display
     * in the static fields that the getters read.
     */
    public static void getScreenWH(Context context){
        DisplayMetrics metrics=new DisplayMetrics();

        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        mSWidth=metrics.widthPixels;
        mSHeight=metrics.heightPixels;
        mDensity=metrics.densityDpi;
    }

}
