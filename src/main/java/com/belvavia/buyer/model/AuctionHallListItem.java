package com.belvavia.buyer.model;

/**
 * One car of the auction hall list: the same keys and accessors as RespCarListModel.
 */
public class AuctionHallListItem extends RespCarListModel {
}
