// Stand-in for the WeChat open SDK, which can't be had here: the message a share sends (title, description, thumbnail,
// and the object shared).
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    /**
     * Empty here, while the SDK's IMediaObject declares serialize, unserialize, type and
     * checkArgs.
     */
    public interface IMediaObject {
    }
}
