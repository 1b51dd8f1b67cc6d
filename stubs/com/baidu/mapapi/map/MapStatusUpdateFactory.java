// Stand-in for the Baidu map SDK, which can't be had here: makes the status updates BaiduMap.setMapStatus takes.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
