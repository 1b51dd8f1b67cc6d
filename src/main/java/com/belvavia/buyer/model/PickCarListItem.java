package com.belvavia.buyer.model;

/**
 * One car of the pick-car list: the same keys and accessors as RespCarListModel.
 */
public class PickCarListItem extends RespCarListModel {
}
