/*
 * Holds one order id, fixed at construction with no setter.
 */
package com.calralix.game.sdk;

public class SDKPayInfo {
    private String orderId;

    public SDKPayInfo(String orderId)
    {
        this.orderId = orderId;
    }

    public String getOrderId()
    {
        return orderId;
    }
}
