/*
 * Receives the model of the list item the user picked.
 */
package com.belvavia.buyer.custom.simpleListPopWindow;

public interface ISlpwCallback<T extends SlpwBaseModel> {
    void callback(T t);
}
