/*
 * The callback for a switch view that has been turned on or off.
 */
package com.velvolix.autodraw.myinterface;

import android.view.View;

/**
 * Told when a switch changes its state.
 */
public interface OnChangedListener {
    void OnChanged(View view, boolean checkState);
}
