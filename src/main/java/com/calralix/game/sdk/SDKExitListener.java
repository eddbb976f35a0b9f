/*
 * Exit callback base whose two hooks do nothing unless overridden.
 */
package com.calralix.game.sdk;

public abstract class SDKExitListener {
    public void onExitSuccess()
    {
    }

    public void onExitFail()
    {
    }
}
