/*
 * Lazily builds one shared list of styles, one per file name in the assets thumbnails folder, and
 * hands the same list to every caller.
 */
package com.velvolix.autodraw.styletran_java;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StyleBean {
    private static StyleBean bean;
    List<StyleAdapter.Style> styles;
    public List<StyleAdapter.Style> getStyles(){
        return styles;
    }

    private StyleBean(Context context){
        styles = getListStyle(context);
    }

    public static StyleBean get(Context context){
        // Only the first call's context is used; later calls return the existing instance and its
        // list.
        if (bean == null)
            bean = new StyleBean(context);
        return bean;
    }

    private List<StyleAdapter.Style> getListStyle(Context context){
        List<StyleAdapter.Style> styles = new ArrayList<>();
        AssetManager am = context.getAssets();
        try {
            String[] thumbs = am.list("thumbnails");
            if (thumbs != null) {
                for (String thumb : thumbs) {
                    styles.add(new StyleAdapter.Style(thumb));
                }
            }
        } catch (IOException e) {
            // If listing fails the list stays empty, and it is not rebuilt while the instance
            // lives.
            e.printStackTrace();
        }
        return styles;
    }
}
