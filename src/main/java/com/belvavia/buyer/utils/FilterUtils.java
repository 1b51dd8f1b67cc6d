/*
 * Returns arr[index] with the index clamped into range: -2 gives the first element, and 9 on a
 * three-element array gives the last.
 */
package com.belvavia.buyer.utils;

public class FilterUtils {

    public static String getVal(String[] arr, int index) {//data type is String[]
                if (index<0){//索引小于0时取第一条。如果大于了最后一条位置，返回最后一条
                    index =0;
                }

        if (index>=arr.length){
            return arr[arr.length-1];
        } else {
            String str = arr[index];
                    return str;
        }



    }

}
