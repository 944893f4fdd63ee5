/*
 * The callback that a draw style calls when its drawing run ends.
 */
package com.velvolix.autodraw.myinterface;

/**
 * Told by a draw style when its drawing run has finished.
 */
public interface DrawModeInterface {
    void playFinish();
}
