package com.belvavia.buyer.utils;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母，用于品牌、城市等按字母排序和索引。
 * 一级汉字在 GB2312 中按拼音排列，按区位码所在的区段即可得到首字母；二级汉字按部首排列，不在表内，记为 "#"。
 */
public class CharacterParser {

    /**
     * 各字母第一个汉字的区位码（区号*100+位号），最后一项是一级汉字的末尾之后。
     */
    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] FIRST_LETTER = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    private static CharacterParser instance;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    private CharacterParser() {
    }

    /**
     * 单个字符的首字母（大写）：英文字母转大写，一级汉字取拼音首字母，其它为 '#'。
     */
    private char getFirstLetter(char c) {
        if (c < 128) {
            return Character.isLetter(c) ? Character.toUpperCase(c) : '#';
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return '#';
        }
        if (bytes.length < 2) {
            return '#';
        }
        int secPos = ((bytes[0] & 0xFF) - 160) * 100 + ((bytes[1] & 0xFF) - 160);
        for (int i = 0; i < FIRST_LETTER.length; i++) {
            if (secPos >= SEC_POS_VALUE[i] && secPos < SEC_POS_VALUE[i + 1]) {
                return FIRST_LETTER[i];
            }
        }
        return '#';
    }

    /**
     * 每个字符的首字母连成的字符串，如 "北京" 得 "BJ"。
     */
    public String getFirstLetters(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            sb.append(getFirstLetter(chs.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * 索引用的字母：第一个字符的首字母，空串或非字母、汉字开头时为 "#"。
     */
    public String getSortLetter(String chs) {
        if (chs == null || chs.trim().length() == 0) {
            return "#";
        }
        return String.valueOf(getFirstLetter(chs.trim().charAt(0)));
    }
}
