/*
 * Models a member's level, upgrade and relegation progress, and a list of held rights. The outer
 * class and both nested static classes implement Serializable, so Java serialization can write an
 * instance as a whole when the list holds MemberRights. upgrade and relegation share the
 * MemberRightsInfo shape and differ only in which field holds them.
 */
package com.belvavia.buyer.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RespMemberRightsInfo implements Serializable {
    private int level; // 等级
    private MemberRightsInfo upgrade;// 升级信息
    private MemberRightsInfo relegation;// 降级信息

    /**
     * Returns the stored list itself, which is null until setMemberHaveInterests is called.
     */
    public ArrayList<MemberRights> getMemberHaveInterests() {
        return memberHaveInterests;
    }

    private ArrayList<MemberRights> memberHaveInterests;// 拥有的权益(appMemberUpgrade里面数据)

    public RespMemberRightsInfo() {

    }

    public void setMemberHaveInterests(ArrayList<MemberRights> memberHaveInterests) {
        this.memberHaveInterests = memberHaveInterests;
    }

    /**
     * One right: an int type code and its count. Both default to 0 when unset.
     */
    static public class MemberRights implements Serializable {
        private int type;
        private int count;//数量

        public void setType(int type) {
            this.type = type;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }
    }
    /**
     * Progress figures toward a level change. Every value is an int, so money amounts and rates
     * have no fractional part.
     */
    static public class MemberRightsInfo implements Serializable {


        private int needDealCount;// 距离升级需要成交车辆
        private int haveDealCount;// 已经成交车辆

        private int needDealMoney;// 距离升级累计成交金额
        private int haveDealMoney;// 已经累计成交金额

        /**
         * Stored as given, not computed from the have and need values. Setting haveDealCount or
         * needDealCount does not change either rate.
         */
        private int countRate;//车辆百分比
        private int moneyRate;//金额百分比

        public void setNeedDealCount(int needDealCount) {
            this.needDealCount = needDealCount;
        }

        public void setHaveDealCount(int haveDealCount) {
            this.haveDealCount = haveDealCount;
        }

        public void setNeedDealMoney(int needDealMoney) {
            this.needDealMoney = needDealMoney;
        }

        public void setHaveDealMoney(int haveDealMoney) {
            this.haveDealMoney = haveDealMoney;
        }

        public void setCountRate(int countRate) {
            this.countRate = countRate;
        }

        public void setMoneyRate(int moneyRate) {
            this.moneyRate = moneyRate;
        }

        public int getNeedDealCount() {
            return needDealCount;
        }

        public int getHaveDealCount() {
            return haveDealCount;
        }

        public int getNeedDealMoney() {
            return needDealMoney;
        }

        public int getHaveDealMoney() {
            return haveDealMoney;
        }

        public int getCountRate() {
            return countRate;
        }

        public int getMoneyRate() {
            return moneyRate;
        }
    }


    public void setLevel(int level) {
        this.level = level;
    }

    public void setRelegation(MemberRightsInfo relegation) {
        this.relegation = relegation;
    }

    public void setUpgrade(MemberRightsInfo upgrade) {
        this.upgrade = upgrade;
    }

    public MemberRightsInfo getRelegation() {
        return relegation;
    }

    public MemberRightsInfo getUpgrade() {
        return upgrade;
    }

    public int getLevel() {
        return level;
    }
}
