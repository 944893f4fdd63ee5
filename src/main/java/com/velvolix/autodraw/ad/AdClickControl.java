/*
 * Counts ad clicks and records a click time, keeps both in two small files in the directory from
 * UiUtil.getSdPath, and uses them to decide whether ads may still load. A lazily created singleton
 * reads both files when it is built. getNetTime records a click and, on the first click of a
 * window, stores the time from a web response's Date header. When the count is above MAX_COUNT,
 * isLoadAd(Activity) refuses ads and starts a background check that resets the count once more
 * than 12 hours have passed since the stored time. Network calls run on new threads, and their
 * results are applied on the UI thread.
 */
package com.velvolix.autodraw.ad;

import android.app.Activity;
import android.util.Log;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.util.UiUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;

public class AdClickControl {
    /**
     * The tests use count > MAX_COUNT, so the limit is reached at the sixth recorded click (count
     * 6).
     */
    public static final int MAX_COUNT=5;//超过5次不再加载广告
    private static AdClickControl adClickControl;
    private static final String fileNameCount=".system_click_auto1";
    private int count=0;//点击次数
    /**
     * Epoch milliseconds from the server's Date header; 0 while nothing has been stored.
     */
    private long date=0;//点击广告当日时间
    private static final String fileNameDate=".system_click_auto2";

    /**
     * Drops the cached instance so the next instance reads both files again.
     */
    public static void refresh(){
        adClickControl=null;
        get();
    }
    /**
     * Returns the single shared instance, creating it and reading both files on first use.
     */
    public static AdClickControl get(){
        if(adClickControl==null){
            adClickControl=new AdClickControl();
        }
        return adClickControl;
    }
    private AdClickControl(){
        readCount();
        readDate();
    }

    public int getCount() {
        return count;
    }

    public boolean saveCount(){
        count++;
        // The in-memory count goes up even if the write fails; the result only reports the write.
        return writeCount();
    }
    public boolean refreshCount(){
        count=0;
        return writeCount();
    }

    public boolean writeCount()
    {
        File saveFile = new File(UiUtil.getSdPath(Myapp.context), fileNameCount);
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(saveFile);
            // The count is stored as decimal text and replaces the whole file.
            fileWriter.write(count+"");// 写入保存到本地的数据
        } catch (IOException e1) {
            e1.printStackTrace();
            return false;
        }finally {
            if(fileWriter!=null){
                try {
                    fileWriter.flush();
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
    public void readCount()
    {
        File file = new File(UiUtil.getSdPath(Myapp.context), fileNameCount);
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader
                    (new FileReader(file));
            String tempStr = bufferedReader.readLine();
            // If the file is missing or its line is empty or not a number, count keeps its current
            // value, which is 0 for a new instance.
            count=Integer.parseInt(tempStr);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (NumberFormatException e2){
            e2.printStackTrace();
        }finally {
            if(bufferedReader!=null){
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public long getDate() {
        return date;
    }

    public boolean writeDate(long date)
    {
        this.date=date;
        File saveFile = new File(UiUtil.getSdPath(Myapp.context), fileNameDate);
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(saveFile);
            fileWriter.write(this.date+"");// 写入保存到本地的数据
        } catch (IOException e1) {
            e1.printStackTrace();
            return false;
        }finally {
            if(fileWriter!=null){
                try {
                    fileWriter.flush();
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
    public void readDate()
    {
        File file = new File(UiUtil.getSdPath(Myapp.context), fileNameDate);
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader
                    (new FileReader(file));
            String tempStr = bufferedReader.readLine();
            // As in readCount, a missing or unreadable file leaves date at 0 for a new instance.
            date=Long.parseLong(tempStr);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (NumberFormatException e2){
            e2.printStackTrace();
        }finally {
            if(bufferedReader!=null){
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 是否加载广告
     */
    public boolean isLoadAd(Activity activity){
        Log.i("xcf","---------------getCount():"+getCount()+",MAX_COUNT:"+MAX_COUNT);
        // Example: with count 6 this returns false right away while compareTime runs in the
        // background, so a reset it makes affects only later calls.
        if(getCount()>MAX_COUNT){
            compareTime(activity);
            return false;
        }
        return true;
    }
    public void getNetTime(final Activity activity) {
        get().saveCount();
        // Only the click that brings the count to 1 fetches the network time, so the stored date
        // marks the start of the current counting window.
        if(count>1){
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                try{
                    URL url=new URL("http://www.baidu.com");//取得资源对象
                    URLConnection uc=url.openConnection();//生成连接对象
                    uc.connect(); //发出连接
                    // getDate gives the Date header in epoch milliseconds, or 0 if there is none.
                    // Passing it through Calendar leaves the value unchanged.
                    long ld=uc.getDate(); //取得网站日期时间
                    Calendar calendar = Calendar.getInstance();//取得时间
                    calendar.setTimeInMillis(ld);
                    final long time  = calendar.getTimeInMillis();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            get().writeDate(time);
                        }
                    });
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void autoClose(Activity activity){
        // Uses the same threshold as isLoadAd, then finishes the activity and ends the whole
        // process.
        if(count>MAX_COUNT){
            activity.finish();
            System.exit(0);
        }
    }

    public void compareTime(final Activity activity){
        new Thread() {
            @Override
            public void run() {
                super.run();
                try{
                    URL url=new URL("http://www.baidu.com");//取得资源对象
                    URLConnection uc=url.openConnection();//生成连接对象
                    uc.connect(); //发出连接
                    long ld=uc.getDate(); //取得网站日期时间
                    Calendar calendar = Calendar.getInstance();//取得时间
                    calendar.setTimeInMillis(ld);
                    final long time  = calendar.getTimeInMillis();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("xcf","----time:"+time+",getDate:"+get().getDate());
                            // 1000*60*60*12 = 43,200,000 ms. Example: date stored at 09:00 and
                            // server time 21:00:01 gives just over 12 hours, so the count is reset
                            // to 0 and saved. If the header was missing, time is 0 and no reset
                            // happens.
                            if(time-get().getDate()>1000*60*60*12){
                                get().refreshCount();
                            }
                        }
                    });
                }catch(Exception e){
                    // A network failure leaves the count unchanged, and the next isLoadAd call
                    // tries again.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Uses the device clock and a timestamp from the caller, and changes no state. It returns true
     * only when strictly more than 12 hours have passed.
     */
    public boolean isLoadAd(long lastClickDate) {
        if(System.currentTimeMillis()-lastClickDate>1000*60*60*12){
            return true;
        }
        return false;
    }
}
