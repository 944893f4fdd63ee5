/*
 * Holds one string, limitDate, taken unparsed from the first line of a small control file.
 * downladActionSwitch reads the copy saved earlier, then downloads a new one into the directory
 * from UiUtil.getSdPath and reads it again when the download succeeds.
 */
package com.velvolix.autodraw.ad;

import android.util.Log;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.util.UiUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class AdControlFileUtil {
    /**
     * Null until a read succeeds. An empty file also sets it to null, because readLine returns
     * null. A missing file leaves the last value.
     */
    public static String limitDate;
    public static final String AD_CONTROL_URL="http://user.example/autodraw/autodraw_contrl_ad4.txt";
    public static final String AD_CONTROL_FILENAME=".symconf_autodraw";

    public static void downladActionSwitch(){
        readAdControlFile();
        final String path= UiUtil.getSdPath(Myapp.context);
        DownloadUtil downloadUtil=new DownloadUtil();
        // Progress and failure are ignored, so a failed download keeps the value from the saved
        // copy.
        downloadUtil.download(AD_CONTROL_URL, path, AD_CONTROL_FILENAME, new DownloadUtil.OnDownloadListener(){
            @Override
            public void onDownloadSuccess(File file) {
                Log.i("xcf","--------onDownloadSuccess--------");
                readAdControlFile();
            }
            @Override
            public void onDownloading(int progress) {

            }
            @Override
            public void onDownloadFailed(Exception e) {

            }
        });
    }
    public static void readAdControlFile(){
        final String scretDir = UiUtil.getSdPath(Myapp.context);
        File file=new File(scretDir,AD_CONTROL_FILENAME);
        BufferedReader bufferedReader=null;
        try{
            bufferedReader=new BufferedReader(new FileReader(file));
            String tempStr=bufferedReader.readLine();
            // The line is stored as is, so nothing here can raise NumberFormatException.
            limitDate=tempStr;
            } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            if(bufferedReader!=null){
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
