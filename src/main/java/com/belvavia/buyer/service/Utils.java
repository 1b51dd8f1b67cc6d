/*
 * Static constants naming three coordinate types, plus a public, non-final array of five float
 * weights that any caller can change.
 */
package com.belvavia.buyer.service;

public class Utils {
    /** 百度BD09坐标系 */
    public static final String CoorType_BD09LL = "bd09ll";
    /** 百度BD09墨卡托坐标系 */
    public static final String CoorType_BD09MC = "bd09";
    /** 中国国测局GCJ02坐标系 */
    public static final String CoorType_GCJ02 = "gcj02";

    public static float[] EARTH_WEIGHT = {0.1f,0.2f,0.4f,0.6f,0.8f};
}
