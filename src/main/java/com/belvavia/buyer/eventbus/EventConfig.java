/*
 * Distinct integer codes, 1 to 3, that label event kinds.
 */
package com.belvavia.buyer.eventbus;

public class EventConfig {
    public static final int LU_BAO_BI_TAB_FRAGMENT =1;
    public static final int HAD_CLICK_RECOGINSE =2;
   
    public static final int PAY_SUCCESS =3;
}
