/*
 * Keeps a table of ad switch strings, five "0" entries by default, that is refreshed from a
 * pipe-separated text file. downladActionSwitch first loads any copy saved earlier, then downloads
 * a fresh one to the same place and reloads the table if the download succeeds. Callers read
 * entries through getADStr, which gives "0" for an index at or past the end of the table.
 */
package com.velvolix.autodraw.ad;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.util.UiUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class AdChangeFileUtil {
    /**
     * readAdChangeFile replaces the whole array, so a file line with more than five fields makes
     * it longer.
     */
    public static String[] adChange={"0","0","0","0","0"};
    public static String getADStr(int i){
        if(adChange!=null&&adChange.length>i){
            return adChange[i];
        }
        return "0";
    }
    public static final String AD_URL_DETAIL="http://user.example/autodraw/autodraw_change_ad.txt";
    public static final String DISMISS_FILE=".autoadfile";


    public static void downladActionSwitch(){
        // The saved copy is read first so the table shows the last successful download even if
        // this download fails or is slow.
        readAdChangeFile();
        final String path=getSdPath(Myapp.context);
        DownloadUtil downloadUtil=new DownloadUtil();
        // Progress and failure callbacks do nothing, so a failed download leaves the table as it
        // was.
        downloadUtil.download(AD_URL_DETAIL, path, DISMISS_FILE, new DownloadUtil.OnDownloadListener(){
            @Override
            public void onDownloadSuccess(File file) {
                Log.i("xcf","--------onDownloadSuccess--------");
                readAdChangeFile();
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(Exception e) {

            }
        });
    }
    public static void readAdChangeFile(){
        final String scretDir = getSdPath(Myapp.context);
        File file=new File(scretDir,DISMISS_FILE);
        BufferedReader bufferedReader=null;
        try{
            bufferedReader=new BufferedReader(new FileReader(file));
            String tempStr=bufferedReader.readLine();
            // Only the first line is used. Example: "1|0|1|1|0" splits into five fields and
            // replaces the table, while "1|0" (two fields) or a line with no "|" leaves it
            // unchanged.
            if(!UiUtil.isStringNull(tempStr) && tempStr.contains("|")){
                String[] tempStrs=tempStr.split("\\|");
                if(tempStrs!=null&&tempStrs.length>=5){//至少5段才刷新
                    adChange=tempStrs;
                }

                // String concatenation of arrays logs their references, not their contents.
                Log.i("xcf","tempStrs:"+tempStrs+",adChange:"+adChange);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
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
     * 获取sd卡路径
     * @param mContext
     * @return
     */
    private static String getSdPath(Context mContext) {
        String path = null;
        // Uses the app's external Downloads folder when storage is mounted or not removable, and
        // the internal cache folder otherwise. Writing and reading both go through this method, so
        // the downloaded file is found again.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())//判断sd卡是否存在
                || !isExternalStorageRemovable()) { //如果不可移除
            path = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        } else {
            path = mContext.getCacheDir().getAbsolutePath();
        }
        return path;
    }
    private static boolean isExternalStorageRemovable() {
        // Before Gingerbread, storage counts as removable, so only the mounted state selects
        // external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return Environment.isExternalStorageRemovable();
        }
        return true;
    }
}
