/*
 * Groups a LiftCarInfoModel, PersonInfoModel, ByPrincipalInfoModel, CarGuardInfoModel, a TelList
 * list and an int canEdit into one object. All accessors are plain except those for the principal
 * info, which is stored under two field names.
 */
package com.belvavia.buyer.model;

import java.util.List;

public class LiftCarEchoModel {

    private LiftCarInfoModel liftCarInfoModel;
    private PersonInfoModel personInfoModel;
    private ByPrincipalInfoModel byPrincipalInfoModel;
    // Capitalised variant of the key the server may send
    private ByPrincipalInfoModel ByPrincipalInfoModel;
    private CarGuardInfoModel carGuardInfoModel;
    private List<TelList> telList;
    /**
     * canEdit is an int that reads 0 until set.
     */
    private int canEdit;

    public LiftCarInfoModel getLiftCarInfoModel() {
        return liftCarInfoModel;
    }

    public void setLiftCarInfoModel(LiftCarInfoModel liftCarInfoModel) {
        this.liftCarInfoModel = liftCarInfoModel;
    }

    public PersonInfoModel getPersonInfoModel() {
        return personInfoModel;
    }

    public void setPersonInfoModel(PersonInfoModel personInfoModel) {
        this.personInfoModel = personInfoModel;
    }

    public ByPrincipalInfoModel getByPrincipalInfoModel() {
        // Prefers the lowercase field and falls back to the capitalised one only when the
        // lowercase one is null, so a value filled under either name is returned.
        return byPrincipalInfoModel == null ? ByPrincipalInfoModel : byPrincipalInfoModel;
    }

    public void setByPrincipalInfoModel(ByPrincipalInfoModel byPrincipalInfoModel) {
        // Writes the same value to both fields, so the getter returns it whichever field it reads;
        // passing null clears both.
        this.ByPrincipalInfoModel = this.byPrincipalInfoModel = byPrincipalInfoModel;
    }

    public CarGuardInfoModel getCarGuardInfoModel() {
        return carGuardInfoModel;
    }

    public void setCarGuardInfoModel(CarGuardInfoModel carGuardInfoModel) {
        this.carGuardInfoModel = carGuardInfoModel;
    }

    public List<TelList> getTelList() {
        return telList;
    }

    public void setTelList(List<TelList> telList) {
        this.telList = telList;
    }

    public int getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(int canEdit) {
        this.canEdit = canEdit;
    }

}
