package cn.galnenor.android.scanner;

// 解析二维码导出
public interface OnResultListener {
	/**
	 * 解析IM二维码
	 * @param value
	 */
	public void OnScanner(String value);

	/**
	 * 解析图片二维码/识别图片文字
	 */
	public void OnPhoto(String value);

}
