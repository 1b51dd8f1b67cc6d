/*
 * Plain holder for the upload reply: a result, a message, and a nested data object carrying
 * imgurl, each exposed through getter and setter pairs for property-based binding. result is an
 * Integer, so it stays null when the reply omits it.
 */
package com.base.task;

/**
 * 日志图片上传（UPLOAD_IMG）的返回：{"result":0,"message":"","data":{"imgurl":"http..."}}
 */
public class PostImgResult {
	private Integer result;
	private String message;
	private ImgData data;

	public Integer getResult() {
		return result;
	}

	public void setResult(Integer result) {
		this.result = result;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public ImgData getData() {
		return data;
	}

	public void setData(ImgData data) {
		this.data = data;
	}

	public static class ImgData {
		private String imgurl;

		public String getImgurl() {
			return imgurl;
		}

		public void setImgurl(String imgurl) {
			this.imgurl = imgurl;
		}
	}
}
