/*
 * Holds a single shared CharacterParser, created on the first getInstance call; the private
 * constructor blocks any other construction.
 */
package com.belvavia.buyer.utils;

/**
 * 汉字转拼音首字母，用于品牌、城市等按字母排序和索引（调用方只取得实例）。
 */
public class CharacterParser {

    private static CharacterParser instance;

    /**
     * Synchronized so that two threads making the first call can't each build an instance.
     */
    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    private CharacterParser() {
    }
}
