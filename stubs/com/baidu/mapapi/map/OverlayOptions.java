// Stand-in for the Baidu map SDK, which can't be had here: the options of one overlay (marker, text) added to a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
