/*
 * Keeps the user's choice about personalized recommendation ads as a boolean in the app's shared
 * settings, and turns it into a JSON string for an ad configuration.
 */
package com.velvolix.autodraw.util;

import android.content.SharedPreferences;

import com.velvolix.autodraw.Myapp;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendUtil {

    private static final String SHOW_RECOMMEND_KEY = "show_recommend";

    /**
     * 是否允许个性化推荐广告
     */
    public static boolean isShowRecommend() {
        // Defaults to true, so personalized ads count as allowed until setShowRecommend(false) has
        // been saved.
        return Myapp.mSettings.getBoolean(SHOW_RECOMMEND_KEY, true);
    }

    /**
     * 设置个性化推荐权限
     */
    public static void setShowRecommend(boolean showRecommend) {
        SharedPreferences.Editor edit = Myapp.mSettings.edit();
        edit.putBoolean(SHOW_RECOMMEND_KEY, showRecommend);
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        edit.commit();
    }

    /**
     * 穿山甲设置个性化广告
     */
    public static void setRecommend() {
        setCsjRecommend();
    }

    public static void setCsjRecommend() {
        isShowRecommend();
    }

    private static String getData(String type) {
        String result = "";
        try {
            JSONArray data = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("personal_ads_type", type);
            data.put(jsonObject);
            result = data.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 个性化推荐广告数据，1 允许 0 不允许
     */
    public static String getData() {
        // With the setting on, the result is [{"personal_ads_type":"1"}]; with it off, the value
        // is "0". On a JSON error the empty string is returned.
        String type;
        if (isShowRecommend()) { // 打开个性化推荐
            type = "1";
        } else {
            type = "0";
        }
        String result = "";
        try {
            JSONArray data = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("personal_ads_type", type);
            data.put(jsonObject);
            result = data.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
