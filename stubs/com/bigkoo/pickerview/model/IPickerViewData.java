// Small working replacement for the Android-PickerView library (com.bigkoo.pickerview), which can't be had here: an
// option item that names its own text; other items are shown by toString().
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
