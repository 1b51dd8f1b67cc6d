// Stand-in for the WeChat open SDK, which can't be had here: the request that shares a message to a chat (scene 0)
// or to the moments timeline (scene 1).
package com.tencent.mm.sdk.modelmsg;

public class SendMessageToWX {

    /**
     * Unlike the SDK's Req, this extends no BaseReq and has no checkArgs.
     */
    public static class Req {
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
