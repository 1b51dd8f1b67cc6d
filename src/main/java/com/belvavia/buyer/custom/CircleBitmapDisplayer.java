/*
 * Adds nothing to universal-image-loader's circle displayer and only exposes it in this package.
 */
package com.belvavia.buyer.custom;

/**
 * 圆形头像显示：图片裁成圆形显示，使用 universal-image-loader 自带的圆形显示器。
 */
public class CircleBitmapDisplayer extends com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer {

    public CircleBitmapDisplayer() {
        super();
    }
}
