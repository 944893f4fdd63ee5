/*
 * Callback VIPActivity implements to count closed ads toward its reward.
 */
package com.velvolix.autodraw.vip;

public interface VideoAdCallbackForVip {
    public void doAfterClose();
}
