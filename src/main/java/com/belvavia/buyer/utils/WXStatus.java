/*
 * Shares an auction, or any web page, through IWXAPI as a web-page message with a small thumbnail.
 * Each updateWXStatus call fills the static msg, api, wxScene and context, then downloads the
 * image on a new thread. If the image decodes, it is scaled to 90x90 and the handler sends the
 * message. If the decode gives null, the handler uses the app logo. If an exception is thrown, the
 * download thread sends with the logo itself. The statics hold one share at a time, because each
 * call overwrites what a pending thread later reads.
 */
package com.belvavia.buyer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespGetAuctionDetail;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.net.URL;

public class WXStatus {

	public static IWXAPI api;
	public static int wxScene;
	public static Context context;

	public static WXMediaMessage msg;

	/**
	 * The no-argument Handler binds to the looper of the thread that initializes WXStatus, so that
	 * thread must have a looper.
	 */
	static public Handler handler = new Handler() {
		public void handleMessage(Message msg1) {
			// what 1 means the download decoded to null, so the logo becomes the thumbnail;
			// otherwise the download thread has already set thumbData.
			if (msg1.what == 1) {
				Bitmap tbp = BitmapFactory.decodeResource(
						context.getResources(), R.mipmap.login_logo);
				msg.thumbData = bmpToByteArray(tbp, true);
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("web");
				req.message = msg;
				req.scene = wxScene;
				api.sendReq(req);
			} else {
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("web");
				req.message = msg;
				req.scene = wxScene;
				api.sendReq(req);
			}
		};
	};

	public static boolean isWXAppInstalledAndSupported(IWXAPI api) {
		// Both the install check and the API-support check must pass.
		return api.isWXAppInstalled() && api.isWXAppSupportAPI();
	}

	public static void updateWXStatus(Context _context, int _wxScene,
			final RespGetAuctionDetail respGetAuctionDetail, IWXAPI _api,String _key) {

		api = _api;
		wxScene = _wxScene;
		context = _context;
		WXWebpageObject webpageUrl = new WXWebpageObject();

		// The link carries the caller's session key plus the round id and auction id from the
		// detail.
		String toUrl = Config.URL_Root + "Help/VehicleReport.aspx?sessionKey=" + _key
				+ "&roundId=" + respGetAuctionDetail.getRoundId()
				+ "&auctionId=" + respGetAuctionDetail.getAuctionId();
		webpageUrl.webpageUrl = toUrl;

		msg = new WXMediaMessage();
		msg.mediaObject = webpageUrl;

		// Scene 0 uses a fixed title. The description joins location, auction title, then the type
		// for the two listed types or the licence number otherwise, then register date and colour,
		// e.g. "L|T|X|D|C". getType() must be non-null, and scenes other than 0 and 1 leave title
		// and description unset.
		if (wxScene == 0) { // 微信好友
			msg.title = "示例拍卖车辆";
			if (respGetAuctionDetail.getType().equals("拆解车")
					|| respGetAuctionDetail.getType().equals("零配件")) {
				msg.description = respGetAuctionDetail.getLocation() + "|"
						+ respGetAuctionDetail.getAuctionTitle() + "|"
						+ respGetAuctionDetail.getType() + "|"
						+ respGetAuctionDetail.getRegisterDate() + "|"
						+ respGetAuctionDetail.getColor();
			} else {
				msg.description = respGetAuctionDetail.getLocation() + "|"
						+ respGetAuctionDetail.getAuctionTitle() + "|"
						+ respGetAuctionDetail.getLisenceNo() + "|"
						+ respGetAuctionDetail.getRegisterDate() + "|"
						+ respGetAuctionDetail.getColor();
			}
		} else if (wxScene == 1) {// 微信朋友圈
			// Scene 1 puts every field into the title after the fixed prefix; in this branch the
			// description leaves out the type.
			if (respGetAuctionDetail.getType().equals("拆解车")
					|| respGetAuctionDetail.getType().equals("零配件")) {
				msg.title = "示例拍卖车辆|" + respGetAuctionDetail.getLocation()
						+ "|" + respGetAuctionDetail.getAuctionTitle() + "|"
						+ respGetAuctionDetail.getType() + "|"
						+ respGetAuctionDetail.getRegisterDate() + "|"
						+ respGetAuctionDetail.getColor();

				msg.description = "示例拍卖车辆|"
						+ respGetAuctionDetail.getLocation() + "|"
						+ respGetAuctionDetail.getAuctionTitle() + "|"
						+ respGetAuctionDetail.getRegisterDate() + "|"
						+ respGetAuctionDetail.getColor();
			} else {
				msg.title = "示例拍卖车辆|" + respGetAuctionDetail.getLocation()
						+ "|" + respGetAuctionDetail.getAuctionTitle() + "|"
						+ respGetAuctionDetail.getLisenceNo() + "|"
						+ respGetAuctionDetail.getRegisterDate() + "|"
						+ respGetAuctionDetail.getColor();

				msg.description = "示例拍卖车辆|"
						+ respGetAuctionDetail.getLocation() + "|"
						+ respGetAuctionDetail.getAuctionTitle() + "|"
						+ respGetAuctionDetail.getLisenceNo() + "|"
						+ respGetAuctionDetail.getRegisterDate() + "|"
						+ respGetAuctionDetail.getColor();
			}
		}

		new Thread() {
			public void run() {
				try {
					Bitmap bmp = BitmapFactory.decodeStream(new URL(
							respGetAuctionDetail.getCarPhoto()).openStream());
					// decodeStream returns null for data it cannot decode, and the handler then
					// swaps in the logo.
					if (bmp == null) {
						Message msg1 = handler.obtainMessage();
						msg1.what = 1;
						msg1.obj = "";
						handler.sendMessage(msg1);
					} else {
						Bitmap thumbBmp = Bitmap.createScaledBitmap(
								bmp, 90, 90, true);
						// The thumbnail bytes are set before the message is posted, so the handler
						// only has to send.
						msg.thumbData = bmpToByteArray(thumbBmp, true);
						Message msg1 = handler.obtainMessage();
						msg1.what = 2;
						msg1.obj = "";
						handler.sendMessage(msg1);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Bitmap tbp = BitmapFactory.decodeResource(
							context.getResources(), R.mipmap.login_logo);
					msg.thumbData = bmpToByteArray(tbp, true);
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.transaction = buildTransaction("web");
					req.message = msg;
					req.scene = wxScene;
					api.sendReq(req);
				}
			}
		}.start();

	}
	
	/**
	 * Same download-and-send flow as the auction variant, but title, description and link come
	 * from the caller and are set for any scene.
	 */
	public static void updateWXStatus(Context _context, int _wxScene,final String _title,final String _desc,final String _toUrl,final String _imgUrl, IWXAPI _api) {
		
		api = _api;
		wxScene = _wxScene;
		context = _context;
		WXWebpageObject webpageUrl = new WXWebpageObject();
		
		webpageUrl.webpageUrl = _toUrl;
		
		msg = new WXMediaMessage();
		msg.mediaObject = webpageUrl;
		
		msg.title = _title;
		msg.description = _desc;
		
		new Thread() {
			public void run() {
				try {
					Bitmap bmp = BitmapFactory.decodeStream(new URL(
							_imgUrl).openStream());
					if (bmp == null) {
						Message msg1 = handler.obtainMessage();
						msg1.what = 1;
						msg1.obj = "";
						handler.sendMessage(msg1);
					} else {
						Bitmap thumbBmp = Bitmap.createScaledBitmap(
								bmp, 90, 90, true);
						msg.thumbData = bmpToByteArray(thumbBmp, true);
						Message msg1 = handler.obtainMessage();
						msg1.what = 2;
						msg1.obj = "";
						handler.sendMessage(msg1);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Bitmap tbp = BitmapFactory.decodeResource(
							context.getResources(), R.mipmap.login_logo);
					msg.thumbData = bmpToByteArray(tbp, true);
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.transaction = buildTransaction("web");
					req.message = msg;
					req.scene = wxScene;
					api.sendReq(req);
				}
			}
		}.start();
		
	}

	public static String buildTransaction(final String type) {
		// Returns "web" plus the current milliseconds, or just the milliseconds when type is null;
		// two calls in the same millisecond give the same id.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	public static byte[] bmpToByteArray(final Bitmap bmp,
			final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality of 100 is ignored. The bitmap is recycled only after
		// compressing, and the caller must not use it afterwards when needRecycle is true.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			// Closing a ByteArrayOutputStream has no effect, so result is already complete.
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
