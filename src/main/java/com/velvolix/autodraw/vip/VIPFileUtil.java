/*
 * Tracks the membership deadline as epoch milliseconds, copied in app settings and in a file under
 * getSdPath. Reads take settings first, then the file; openVip extends the deadline and writes
 * both. lastTime and isVip compare the deadline with the current clock. get() builds the single
 * instance, and clear() resets it.
 */
package com.velvolix.autodraw.vip;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.util.UiUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

public class VIPFileUtil extends BaseUtil {
    /**
     * One day in milliseconds, 86,400,000, which fits in int arithmetic before widening.
     */
    public static final long TIME_DITANCE = 1000*60*60*24;
    private static final String VIP_DEADLINE = "vip_deadline";
    private static VIPFileUtil vipFileUtil = null;
    private static final String VIPFILE_PATH = ".arvfile_ad";
    /**
     * 0 means no deadline known, and lastTime reads again while it stays 0.
     */
    private long deadlineDate = 0;

    private VIPFileUtil(){
        filePath = getSdPath(Myapp.context)+"/"+VIPFILE_PATH;
        readFile();
    }
    public static VIPFileUtil get(){
        if(vipFileUtil == null){
            vipFileUtil = new VIPFileUtil();
        }
        return vipFileUtil;
    }

    public static void clear(){
        vipFileUtil = null;
    }

    public void readFile() {
        deadlineDate =  Myapp.mSettings.getLong(VIP_DEADLINE,0);
        // A nonzero settings value wins, and the file is only a fallback.
        if(deadlineDate != 0) return;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(filePath));
            String tmp = reader.readLine();
            if(!UiUtil.isStringNull(tmp)){
                // Parses the decimal text writeFile stores, e.g. "1700000000000".
                deadlineDate = Long.decode(tmp);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(reader != null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public String getVipText(){
        if(isVip()){
            return "永久";
        }else {
            return "0天";
        }
    }


    public boolean isVip(){
        // Member while days remain or while UiUtil.isMoreTwoDay() is false.
        return (lastTime() > 0 || !UiUtil.isMoreTwoDay());
    }


    /**
     * 获取体验时间
     */
    public int lastTime(){
        // Partial days round up: 1.5 days left gives 129,600,000 / 86,400,000 = 1, plus 1 = 2. Any
        // time left gives at least 1.
        if(deadlineDate == 0){
            readFile();
        }
        if(deadlineDate == 0 || deadlineDate < System.currentTimeMillis()){
            return 0;
        }else {
            return (int)((deadlineDate - System.currentTimeMillis())/TIME_DITANCE+1);
        }
    }

    public boolean openVip(long time){
        // An active deadline is extended from itself; an expired or missing one starts from now.
        // E.g. 3 days left plus TIME_DITANCE leaves 4.
        if(deadlineDate != 0 && deadlineDate >= System.currentTimeMillis()){
            deadlineDate += time;
        }else {
            deadlineDate = System.currentTimeMillis()+time;
        }
        // Settings are saved first, and the return value covers only the file write.
        Myapp.mSettings.edit().putLong(VIP_DEADLINE,deadlineDate).commit();
        return writeFile();
    }

    /**
     * Counts now as a new day when its day of month differs from last's, or when the two times are
     * at least a day apart.
     */
    private boolean isNextDay(long last,long now){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(last);
        int a = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_YEAR,1);
        calendar.setTimeInMillis(now);
        int b = calendar.get(Calendar.DAY_OF_MONTH);
        return (a != b || Math.abs(now-last)>=TIME_DITANCE);
    }

    public boolean writeFile(){
        FileWriter writer = null;
        boolean success = false;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            writer = new FileWriter(file);
            // FileWriter replaces the old contents with the deadline as decimal text.
            writer.write(deadlineDate+"");
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(writer != null){
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }
}
