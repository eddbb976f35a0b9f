/*
 * Init callback base whose two hooks do nothing unless overridden.
 */
package com.calralix.game.sdk;

public abstract class SDKInitListener {
    public void onInitSuccess()
    {
    }

    public void onInitFail()
    {
    }
}
