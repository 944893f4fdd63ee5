/*
 * Keeps one short device id, reading it first from app settings and then from the first line of a
 * file under getSdPath, and making a new one only when neither holds a value. The single instance
 * from get() reads on construction, and getUuid reads again while the id is still empty. writeFile
 * stores a fresh id in both settings and the file.
 */
package com.velvolix.autodraw.vip;

import android.util.Log;

import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.util.UiUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class UUIDUtil extends BaseUtil {
    /**
     * Built lazily by get(); clear() drops it so the next get() builds a new instance that reads
     * settings and file again.
     */
    private static UUIDUtil uuidUtil = null;
    private static final String UUID_KEY = "my_uuid_key";
    private static final String FILENAME = "/.qrufile";
    private String uuid;

    public String getUuid() {
        if(UiUtil.isStringNull(uuid)){
            readFile();
        }
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public static void clear(){
        uuidUtil = null;
    }
    public static UUIDUtil get(){
        if(uuidUtil==null){
            uuidUtil = new UUIDUtil();
        }
        return uuidUtil;
    }

    private UUIDUtil(){
        // filePath comes from BaseUtil and must be set before readFile runs.
        filePath = getSdPath(Myapp.context)+FILENAME;
        readFile();
    }

    private String getMyUUID(){
        String randomUUID = UUID.randomUUID().toString();
        String result = "";
        if(randomUUID!=null && randomUUID.length()>=8){
            // A UUID string is 36 characters, so this keeps the last 8 hex digits, e.g.
            // "123e4567-e89b-12d3-a456-426614174000" gives "14174000".
            result = randomUUID.substring(randomUUID.length()-8);
        }
        Log.i("xcf","----------randomUUID:"+randomUUID+",shortId:"+result);
        return result;
    }

    public String readFile() {
        // Settings win; the file is read only when settings hold no id. readLine gives null for an
        // empty file, so uuid can end up null.
        uuid = Myapp.mSettings.getString(UUID_KEY,"");
        if(!UiUtil.isStringNull(uuid)) return uuid;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(filePath));
            uuid = reader.readLine();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return uuid;
    }

    public boolean writeFile() {
        // An existing id is never replaced. The uuid field is not set here; the new id reaches
        // callers on the next readFile, which finds it in settings.
        if(!UiUtil.isStringNull(uuid)) return false;
        String myUUID = getMyUUID();
        // commit saves settings before the file attempt, so the result reflects only the file
        // write.
        Myapp.mSettings.edit().putString(UUID_KEY,myUUID).commit();
        FileWriter writer = null;
        boolean success = false;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            writer = new FileWriter(file);
            writer.write(myUUID);
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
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
