/*
 * Holds a popup list row's text view; the adapter stores it as the row's tag and fills it.
 */
package com.belvavia.buyer.custom.simpleListPopWindow;

import android.widget.TextView;

public class SlpwViewHolderBase {
    public TextView SlpwTv;
}
