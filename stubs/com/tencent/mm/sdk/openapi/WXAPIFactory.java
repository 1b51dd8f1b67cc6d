// Stand-in for the WeChat open SDK, which can't be had here: the WeChat app is a host that is not present, so the API
// made here answers as if WeChat were not installed, unless setInstalled(true) says the device has it (a test or
// the host's choice). It keeps the last request it was sent (getLastRequest) and delivers nothing.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    private static volatile SendMessageToWX.Req lastRequest;
    private static volatile boolean installed;

    /** Whether the device has WeChat (default false: absent). */
    public static void setInstalled(boolean on) {
        installed = on;
    }

    /**
     * context, appId and checkSignature are ignored here, unlike the SDK's factory.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // Always false here; the SDK reports whether registering with WeChat succeeded.
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return installed;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                lastRequest = req;
                return installed;
            }
        };
    }

    /**
     * The last request any API made here was sent, or null.
     */
    public static SendMessageToWX.Req getLastRequest() {
        return lastRequest;
    }
}
