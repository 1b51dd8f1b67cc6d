/*
 * Reorders hall rounds so started ones come before those not yet started, and marks the first item
 * of each group to show a title.
 */
package com.belvavia.buyer.model;

import java.util.ArrayList;
import java.util.List;

public class HallHelper {

    /**
     * Rounds with getIsStart 1 or 0 keep their input order within their group; any other value is
     * dropped. With A(0), B(1), C(2), D(1) as input, the result is B(title), D, A(title). Null or
     * empty input gives a new empty list. The HallModel objects themselves are changed by
     * setShowTitle.
     */
    public static List<HallModel> convertHallModelListToTemp(List<HallModel> hallModelList) {
        List<HallModel> allRound = new ArrayList<>();
        List<HallModel> hallModelStartList = new ArrayList<>();
        List<HallModel> hallModelNotStartList = new ArrayList<>();

        if (hallModelList != null && hallModelList.size() > 0) {
            for (HallModel hallModel:
                    hallModelList) {
                if (hallModel.getIsStart() == 1) {
                    hallModelStartList.add(hallModel);
                } else if (hallModel.getIsStart() == 0) {
                    hallModelNotStartList.add(hallModel);
                }
            }
        }
        if (hallModelStartList.size() > 0) {
            hallModelStartList.get(0).setShowTitle(true);
        }
        allRound.addAll(hallModelStartList);

        if (hallModelNotStartList.size() > 0) {
            hallModelNotStartList.get(0).setShowTitle(true);
        }
        allRound.addAll(hallModelNotStartList);

        return allRound;
    }
}
