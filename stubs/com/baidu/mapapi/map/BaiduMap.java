// Stand-in for the Baidu map SDK, which can't be had here: no map is drawn; the map records the status, type and
// overlays it is given so they can be read back.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private MapStatus mapStatus;
    private int mapType = MAP_TYPE_NORMAL;
    private final List<OverlayOptions> overlays = new ArrayList<>();

    BaiduMap() {
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mapStatus = update.status;
        }
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /**
     * The overlays added so far, in the order they were added.
     */
    public List<OverlayOptions> getOverlayOptions() {
        return overlays;
    }
}
