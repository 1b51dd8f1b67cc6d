/*
 * Carries certification data: company details, identity card values, license and qualification
 * strings with companion item lists, a branch link, rejection details, certification states and
 * several codes. Each field has a getter and setter that store and return the value unchanged.
 * Fields are declared in several places, some after the methods that use them, which Java allows.
 * It implements Serializable, so the whole record, lists included, can go through Java object
 * serialization. No method checks one field against another, e.g. certificationType against which
 * item list is filled.
 */
package com.belvavia.buyer.model;

import java.io.Serializable;
import java.util.List;

public class RespCrmDetail implements Serializable {

    /**
     * An int code whose values are not listed in this class; an unset record reads 0.
     */
    private int commpanyCategory;
    private int mainProject;// 主营业务
    private String commpanyName;
    private String commpanyShortName;
    private String companyRegistrationNumber;// 信用代码
    private String companyLegal;
    private String companyAddress;

    /**
     * The five identity card fields are plain Strings. Three of them, identityCardFront,
     * identityCardehind and identityCardWith, each have a matching Items list at the end of the
     * class that is set separately.
     */
    private String identityCardFront;
    private String identityCardehind;
    private String identityCardName;
    private String identityCardCode;
    private String identityCardWith;

    /**
     * The boolean field is named isReject, but its accessors are isReject() and
     * setReject(boolean), so bean tools see the property as reject. It is false on a new instance.
     */
    private boolean isReject;
    // 业务规模及类型
    private String businessLicense;
    /**
     * Each String from businessLicense through outboundPartsAuthorization has a companion list
     * with an Items suffix declared at the end of the class; setting one never touches the other.
     */
    private String maintenanceQualification;
    private String brokerageFirmQualification;
    private String specialIndustryLicense;
    private String hostsAuthorization;
    private String outboundPartsAuthorization;


    // 关联门店
    private String branchCompanyName;
    /**
     * An int id, so an unset record reads 0 rather than null; it sits beside the branch company
     * name but is not derived from it.
     */
    private int branchId;
    // 附加组件
    private String attentionBrand;
    private String carSourcePlace;
    // 来源
    private int source;
    // 备注
    private String remark;

    // 驳回信息
    private String rejectModule;
    /**
     * Rejection details are kept as text next to the isReject flag; nothing here clears them when
     * setReject(false) is called.
     */
    private String rejectType;

    // 认证列表 / 认证状态
    private int personCertificationState;
    /**
     * The person and company states are separate ints with no value set defined in this class;
     * each defaults to 0.
     */
    private int companyCertificationState;

    /**
     * Unlike the qualification strings above, these four license strings have no Items list
     * partner.
     */
    private String repairLicense;//修理经营许可证
    private String secondHandLicense; // 二手经营许可证
    private String disintegrateLicense;//  报废,拆解资质
    private String carPartsLicense; // 二手车配件经营许可证
    /**
     * A public field with an upper-case first letter. getOldMemberType and setOldMemberType read
     * and write it, but any class can also access it directly.
     */
    public int OldMemberType; //福利来源
    /**
     * Stored and returned unchanged by the accessors that follow.
     */
    private String refereeInfo;
    public String getRefereeInfo() {
        return refereeInfo;
    }

    public void setRefereeInfo(String refereeInfo) {
        this.refereeInfo = refereeInfo;
    }

    public int getOldMemberType() {
        return OldMemberType;
    }

    public void setOldMemberType(int oldMemberType) {
        OldMemberType = oldMemberType;
    }
    /**
     * Returns enterpriseTips, which is declared just after these accessors; a method may use a
     * field declared later in the class. It is null until set.
     */
    public String getEnterpriseTips() {
        return enterpriseTips;
    }

    public void setEnterpriseTips(String enterpriseTips) {
        this.enterpriseTips = enterpriseTips;
    }
    private String enterpriseTips;



    private int certificationType;//1为企业，2为个人


    /**
     * Returns the raw code. Only 1 and 2 are described, and any other int, including the default
     * 0, is passed through.
     */
    public int getCertificationType() {
        return certificationType;
    }

    public void setCertificationType(int certificationType) {
        this.certificationType = certificationType;
    }

    public List<String> getPersionItems() {
        return persionItems;
    }

    public void setPersionItems(List<String> persionItems) {
        this.persionItems = persionItems;
    }

    public List<String> getCorporateItems() {
        return corporateItems;
    }

    public void setCorporateItems(List<String> corporateItems) {
        this.corporateItems = corporateItems;
    }

    /**
     * Two separate lists, one for person items and one for corporate items. Both are declared
     * after their accessors and are null until set, and nothing ties either one to
     * certificationType.
     */
    private List<String> persionItems;
    private List<String> corporateItems;



    /**
     * Three receipt codes are kept apart: person-company, person and company. Each has its own
     * accessor pair, and none is derived from another.
     */
    private String personCompanyReceiptCode;
    public String getPersonCompanyReceiptCode() {
        return personCompanyReceiptCode;
    }

    public void setPersonCompanyReceiptCode(String personCompanyReceiptCode) {
        this.personCompanyReceiptCode = personCompanyReceiptCode;
    }

    private String personReceiptCode;
    public String getPersonReceiptCode() {
        return personReceiptCode;
    }

    public void setPersonReceiptCode(String personReceiptCode) {
        this.personReceiptCode = personReceiptCode;
    }

    private String companyReceiptCode;



    public String getCompanyReceiptCode() {
        return companyReceiptCode;
    }

    public void setCompanyReceiptCode(String companyReceiptCode) {
        this.companyReceiptCode = companyReceiptCode;
    }

    /**
     * An int id, so an unset record reads 0 rather than null.
     */
    private int memberCertificationId;
    public int getMemberCertificationId() {
        return memberCertificationId;
    }

    public void setMemberCertificationId(int memberCertificationId) {
        this.memberCertificationId = memberCertificationId;
    }



    /**
     * An int code rather than a boolean; its values are not defined in this class.
     */
    private int hasRecharge;
    public int getHasRecharge() {
        return hasRecharge;
    }

    public void setHasRecharge(int hasRecharge) {
        this.hasRecharge = hasRecharge;
    }
    public String getIdentityCardFront() {
        return identityCardFront;
    }

    public void setIdentityCardFront(String identityCardFront) {
        this.identityCardFront = identityCardFront;
    }

    public String getIdentityCardehind() {
        return identityCardehind;
    }

    public void setIdentityCardehind(String identityCardehind) {
        this.identityCardehind = identityCardehind;
    }

    public String getIdentityCardName() {
        return identityCardName;
    }

    public void setIdentityCardName(String identityCardName) {
        this.identityCardName = identityCardName;
    }

    public String getIdentityCardCode() {
        return identityCardCode;
    }

    public void setIdentityCardCode(String identityCardCode) {
        this.identityCardCode = identityCardCode;
    }

    public String getIdentityCardWith() {
        return identityCardWith;
    }

    public void setIdentityCardWith(String identityCardWith) {
        this.identityCardWith = identityCardWith;
    }

    public String getBranchCompanyName() {
        return branchCompanyName;
    }

    public void setBranchCompanyName(String branchCompanyName) {
        this.branchCompanyName = branchCompanyName;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public int getCommpanyCategory() {
        return commpanyCategory;
    }

    public void setCommpanyCategory(int commpanyCategory) {
        this.commpanyCategory = commpanyCategory;
    }

    public int getMainProject() {
        return mainProject;
    }

    public void setMainProject(int mainProject) {
        this.mainProject = mainProject;
    }

    public String getCommpanyName() {
        return commpanyName;
    }

    public void setCommpanyName(String commpanyName) {
        this.commpanyName = commpanyName;
    }

    public String getCommpanyShortName() {
        return commpanyShortName;
    }

    public void setCommpanyShortName(String commpanyShortName) {
        this.commpanyShortName = commpanyShortName;
    }

    public String getCompanyRegistrationNumber() {
        return companyRegistrationNumber;
    }

    public void setCompanyRegistrationNumber(String companyRegistrationNumber) {
        this.companyRegistrationNumber = companyRegistrationNumber;
    }

    public String getCompanyLegal() {
        return companyLegal;
    }

    public void setCompanyLegal(String companyLegal) {
        this.companyLegal = companyLegal;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getMaintenanceQualification() {
        return maintenanceQualification;
    }

    public void setMaintenanceQualification(String maintenanceQualification) {
        this.maintenanceQualification = maintenanceQualification;
    }

    public String getBrokerageFirmQualification() {
        return brokerageFirmQualification;
    }

    public void setBrokerageFirmQualification(String brokerageFirmQualification) {
        this.brokerageFirmQualification = brokerageFirmQualification;
    }

    public String getSpecialIndustryLicense() {
        return specialIndustryLicense;
    }

    public void setSpecialIndustryLicense(String specialIndustryLicense) {
        this.specialIndustryLicense = specialIndustryLicense;
    }

    public String getHostsAuthorization() {
        return hostsAuthorization;
    }

    public void setHostsAuthorization(String hostsAuthorization) {
        this.hostsAuthorization = hostsAuthorization;
    }

    public String getOutboundPartsAuthorization() {
        return outboundPartsAuthorization;
    }

    public void setOutboundPartsAuthorization(String outboundPartsAuthorization) {
        this.outboundPartsAuthorization = outboundPartsAuthorization;
    }

    public String getAttentionBrand() {
        return attentionBrand;
    }

    public void setAttentionBrand(String attentionBrand) {
        this.attentionBrand = attentionBrand;
    }

    public String getCarSourcePlace() {
        return carSourcePlace;
    }

    public void setCarSourcePlace(String carSourcePlace) {
        this.carSourcePlace = carSourcePlace;
    }

    public int getPersonCertificationState() {
        return personCertificationState;
    }

    public void setPersonCertificationState(int personCertificationState) {
        this.personCertificationState = personCertificationState;
    }

    public int getCompanyCertificationState() {
        return companyCertificationState;
    }

    public void setCompanyCertificationState(int companyCertificationState) {
        this.companyCertificationState = companyCertificationState;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRejectModule() {
        return rejectModule;
    }

    public void setRejectModule(String rejectModule) {
        this.rejectModule = rejectModule;
    }

    public String getRejectType() {
        return rejectType;
    }

    public void setRejectType(String rejectType) {
        this.rejectType = rejectType;
    }

    /**
     * Getter for the isReject field, named without a get prefix because the field is a boolean.
     */
    public boolean isReject() {
        return isReject;
    }

    public void setReject(boolean reject) {
        isReject = reject;
    }

    public String getRepairLicense() {
        return repairLicense;
    }

    public void setRepairLicense(String repairLicense) {
        this.repairLicense = repairLicense;
    }

    public String getSecondHandLicense() {
        return secondHandLicense;
    }

    public void setSecondHandLicense(String secondHandLicense) {
        this.secondHandLicense = secondHandLicense;
    }

    public String getDisintegrateLicense() {
        return disintegrateLicense;
    }

    public void setDisintegrateLicense(String disintegrateLicense) {
        this.disintegrateLicense = disintegrateLicense;
    }

    public String getCarPartsLicense() {
        return carPartsLicense;
    }

    public void setCarPartsLicense(String carPartsLicense) {
        this.carPartsLicense = carPartsLicense;
    }

    /**
     * The Items getters return the stored list object itself, so changes made through a returned
     * list show up in this record. Each list is null until its setter runs.
     */
    public List<String> getIdentityCardFrontItems() {
        return identityCardFrontItems;
    }

    public void setIdentityCardFrontItems(List<String> identityCardFrontItems) {
        this.identityCardFrontItems = identityCardFrontItems;
    }

    public List<String> getIdentityCardehindItems() {
        return identityCardehindItems;
    }

    public void setIdentityCardehindItems(List<String> identityCardehindItems) {
        this.identityCardehindItems = identityCardehindItems;
    }

    public List<String> getIdentityCardWithItems() {
        return identityCardWithItems;
    }

    public void setIdentityCardWithItems(List<String> identityCardWithItems) {
        this.identityCardWithItems = identityCardWithItems;
    }

    public List<String> getBusinessLicenseItems() {
        return businessLicenseItems;
    }

    public void setBusinessLicenseItems(List<String> businessLicenseItems) {
        this.businessLicenseItems = businessLicenseItems;
    }

    public List<String> getMaintenanceQualificationItems() {
        return maintenanceQualificationItems;
    }

    public void setMaintenanceQualificationItems(List<String> maintenanceQualificationItems) {
        this.maintenanceQualificationItems = maintenanceQualificationItems;
    }

    public List<String> getBrokerageFirmQualificationItems() {
        return brokerageFirmQualificationItems;
    }

    public void setBrokerageFirmQualificationItems(List<String> brokerageFirmQualificationItems) {
        this.brokerageFirmQualificationItems = brokerageFirmQualificationItems;
    }

    public List<String> getSpecialIndustryLicenseItems() {
        return specialIndustryLicenseItems;
    }

    public void setSpecialIndustryLicenseItems(List<String> specialIndustryLicenseItems) {
        this.specialIndustryLicenseItems = specialIndustryLicenseItems;
    }

    public List<String> getHostsAuthorizationItems() {
        return hostsAuthorizationItems;
    }

    public void setHostsAuthorizationItems(List<String> hostsAuthorizationItems) {
        this.hostsAuthorizationItems = hostsAuthorizationItems;
    }

    public List<String> getOutboundPartsAuthorizationItems() {
        return outboundPartsAuthorizationItems;
    }

    public void setOutboundPartsAuthorizationItems(List<String> outboundPartsAuthorizationItems) {
        this.outboundPartsAuthorizationItems = outboundPartsAuthorizationItems;
    }

    /**
     * Companion lists for the single-value fields above, matched by name only: identityCardFront
     * to identityCardFrontItems, and so on through outboundPartsAuthorization. For example,
     * setBusinessLicense leaves businessLicenseItems as it was.
     */
    private List<String> identityCardFrontItems;
    private List<String> identityCardehindItems;
    private List<String> identityCardWithItems;
    private List<String> businessLicenseItems;
    private List<String> maintenanceQualificationItems;
    private List<String> brokerageFirmQualificationItems;
    private List<String> specialIndustryLicenseItems;
    private List<String> hostsAuthorizationItems;
    private List<String> outboundPartsAuthorizationItems;


}
