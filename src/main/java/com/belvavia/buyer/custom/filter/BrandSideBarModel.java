/*
 * Holds one side-bar entry: the label text to draw and an int position stored with it.
 * BrandSideBar reads the label, and listeners get the whole model back.
 */
package com.belvavia.buyer.custom.filter;

public class BrandSideBarModel {
    private String indexChar;  // 标示
    private int position;      // 标示在ListView中位置

    /**
     * The no-argument form starts with an empty label at position 0.
     */
    public BrandSideBarModel() {
        this.setIndexChar("");
        this.setPosition(0);
    }

    public BrandSideBarModel(String indexChar, int position) {
        this.indexChar = indexChar;
        this.position = position;
    }

    public String getIndexChar() {
        return indexChar;
    }

    public void setIndexChar(String indexChar) {
        this.indexChar = indexChar;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
