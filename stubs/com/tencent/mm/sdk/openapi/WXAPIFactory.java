// Stand-in for the WeChat open SDK, which can't be had here: the WeChat app is a host that is not present, so the API
// made here answers as if WeChat were not installed. It keeps the last request it was sent (getLastRequest) and
// delivers nothing.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    private static volatile SendMessageToWX.Req lastRequest;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return false;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                lastRequest = req;
                return false;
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
