/*
 * encrypt and GetCrc16 are independent: encrypt works through the shared instance from
 * getInstance, created on first use, while GetCrc16 is static. encrypt turns both null input and
 * any failure into an empty string, so a caller cannot tell the two apart.
 */
package com.base.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密（DES/ECB/PKCS5Padding，结果 Base64）及 websocket 帧用的 CRC16
 */
public class DESUtils {
	/** 8 字节密钥 */
	private static final String KEY = "lbbuyer1";

	private static DESUtils instance = null;

	public static DESUtils getInstance() {
		if (instance == null) {
			instance = new DESUtils();
		}
		return instance;
	}

	/**
	 * 加密
	 * @param str 明文
	 * @return Base64 密文，失败时返回空串
	 */
	public String encrypt(String str) {
		if (str == null) {
			return "";
		}
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
					.generateSecret(new DESKeySpec(KEY.getBytes("UTF-8"))));
			// NO_WRAP keeps the Base64 text on one line with no trailing newline.
			return Base64.encodeToString(cipher.doFinal(str.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * CRC16（MODBUS：多项式 0xA001 反射，初值 0xFFFF）
	 * @param bytes 数据
	 * @return 校验值（按有符号 short 返回）
	 */
	public static short GetCrc16(byte[] bytes) {
		int crc = 0xFFFF;
		if (bytes != null) {
			for (byte b : bytes) {
				crc ^= (b & 0xFF);
				for (int i = 0; i < 8; i++) {
					if ((crc & 0x0001) != 0) {
						crc = (crc >> 1) ^ 0xA001;
					} else {
						crc = crc >> 1;
					}
				}
			}
		}
		// The loop keeps crc within 16 bits, so the cast only reinterprets it. Values from 0x8000
		// up come out negative, and null or empty input returns (short) 0xFFFF, which is -1.
		return (short) crc;
	}
}
