/*
 * Pairs the int rightsCount with an optional OwnerInfoEntity holding application time, phone,
 * applicant, card ID and application state, all as strings set and read back unchanged.
 */
package com.belvavia.buyer.model;

public class PhysicalExaminationBean {

    /**
     * Stays 0 until setRightsCount is called.
     */
    private int rightsCount;
    /**
     * Null until set, so callers of getOwnerInfo must check for null before reading its fields.
     */
    private OwnerInfoEntity ownerInfo;

    public void setRightsCount(int rightsCount) {
        this.rightsCount = rightsCount;
    }

    public void setOwnerInfo(OwnerInfoEntity ownerInfo) {
        this.ownerInfo = ownerInfo;
    }

    public int getRightsCount() {
        return rightsCount;
    }

    public OwnerInfoEntity getOwnerInfo() {
        return ownerInfo;
    }

    /**
     * Static, so an OwnerInfoEntity can be built and filled on its own and then handed to
     * setOwnerInfo without an outer instance.
     */
    public static class OwnerInfoEntity {

        private String applyTime;
        private String phone;
        private String applyPerson;
        private String cardID;
        private String applyState;

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setApplyPerson(String applyPerson) {
            this.applyPerson = applyPerson;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getPhone() {
            return phone;
        }

        public String getApplyPerson() {
            return applyPerson;
        }

        public String getCardID() {
            return cardID;
        }

        public String getApplyState() {
            return applyState;
        }
    }
}
