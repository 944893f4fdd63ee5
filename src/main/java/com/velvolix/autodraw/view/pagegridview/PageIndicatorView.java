/*
 * Only the two-argument constructor exists, so the view can be built by layout inflation but not
 * in code from a Context alone.
 */
package com.velvolix.autodraw.view.pagegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page indicator under a paged grid. Only the view binding of drawimg_layout1 names it, and
 * nothing sets its pages, so it is the plain view that the layout inflates.
 */
public class PageIndicatorView extends View {

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
