/*
 * Plain holder for one draft: its name, its path and, for a video, its content Uri. It has no
 * behaviour or validation; callers fill it through the setters.
 */
package com.velvolix.autodraw.bean;

import android.net.Uri;

/**
 * One saved draft (picture or video) in the drafts gallery.
 */
public class DraftBean {
    private String draftName;
    private String draftPath;
    /**
     * Only written here; no getter is shown.
     */
    private Uri videoUri;

    public String getDraftName() {
        return draftName;
    }

    public void setDraftName(String draftName) {
        this.draftName = draftName;
    }

    public String getDraftPath() {
        return draftPath;
    }

    public void setDraftPath(String draftPath) {
        this.draftPath = draftPath;
    }

    public void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
    }
}
