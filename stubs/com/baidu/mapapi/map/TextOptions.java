// Stand-in for the Baidu map SDK, which can't be had here: a text label at a point, with its colours, size and rotation.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class TextOptions extends OverlayOptions {
    private int bgColor;
    private int fontSize = 12;
    private int fontColor = 0xFF000000;
    private String text;
    private float rotate;
    private LatLng position;

    public TextOptions bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions rotate(float rotate) {
        this.rotate = rotate;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getFontColor() {
        return fontColor;
    }

    public String getText() {
        return text;
    }

    public float getRotate() {
        return rotate;
    }

    public LatLng getPosition() {
        return position;
    }
}
