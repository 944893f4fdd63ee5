/*
 * Holds the file path that a subclass sets, and resolves the storage root through UiUtil so that
 * every subclass uses the same base directory.
 */
package com.velvolix.autodraw.vip;

import android.content.Context;

import com.velvolix.autodraw.util.UiUtil;

/**
 * Base of the small files that keep VIP and id data beside the app's storage root.
 */
public class BaseUtil {
    /** The file this helper reads and writes; set by the subclass. */
    protected String filePath;

    protected String getSdPath(Context context) {
        return UiUtil.getSdPath(context);
    }
}
