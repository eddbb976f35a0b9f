/*
 * Forwards the application's create, base-context attach and terminate callbacks to the SDKProxy
 * singleton, so the SDK layer follows the lifecycle of the whole process.
 */
package com.calralix.game;

import android.app.Application;
import android.content.Context;

import com.calralix.game.sdk.SDKProxy;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        System.out.println("----------------- MainApplication -------------------");
        super.onCreate();
        // 应用创建
        SDKProxy.getInstance().onAppCreate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The SDK hook runs before super.attachBaseContext, so it receives the base context before
        // the application itself is attached to it.
        SDKProxy.getInstance().onAttachBaseContext(base);
        super.attachBaseContext(base);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // 应用终止
        SDKProxy.getInstance().onAppTerminate(this);
    }

}
