package com.velvolix.autodraw.myinterface;

/**
 * Callbacks from the drawing view to its screen.
 */
public interface AutoDrawInteface {
    /** The user asks to pick a picture. */
    void showSelectDialog();

    /** The animated drawing has finished. */
    void drawFinish();
}
