/*
 * Connects each view field of LiftCarModeActivity to the view with the matching id and later
 * releases them. bind resolves every id against source through the finder, casts the result to the
 * field's declared widget type and stores it on the target, in one fixed order. unbind sets the
 * same fields back to null so the activity no longer holds the view tree. The activity's click
 * handlers, text watchers and network callbacks all read these fields, so bind has to run before
 * any of them.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.MySvAndEt;

/**
 * The type parameter lets this binder fill LiftCarModeActivity or any subclass of it, because it
 * only writes fields declared on that class. Those fields are public or package-private, so this
 * class in the same package can assign them directly.
 */
public class LiftCarModeActivity$$ViewBinder<T extends LiftCarModeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One scratch variable is reused for every lookup. Each value is used by castView on the
        // next line before the following lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.mBtGotIt, "field 'mBtGotIt'");
        // castView converts the found view to the type the field declares, Button in this case. If
        // the layout puts a different widget class under this id, the cast fails and the error
        // names the field.
        target.mBtGotIt = finder.castView(view, R.id.mBtGotIt, "field 'mBtGotIt'");
        view = finder.findRequiredView(source, R.id.mTxtPromptOne, "field 'mTxtPromptOne'");
        target.mTxtPromptOne = finder.castView(view, R.id.mTxtPromptOne, "field 'mTxtPromptOne'");
        view = finder.findRequiredView(source, R.id.mTxtPromptTwo, "field 'mTxtPromptTwo'");
        target.mTxtPromptTwo = finder.castView(view, R.id.mTxtPromptTwo, "field 'mTxtPromptTwo'");
        view = finder.findRequiredView(source, R.id.mTxtPromptThree, "field 'mTxtPromptThree'");
        target.mTxtPromptThree = finder.castView(view, R.id.mTxtPromptThree, "field 'mTxtPromptThree'");
        view = finder.findRequiredView(source, R.id.mLlGotIt, "field 'mLlGotIt'");
        target.mLlGotIt = finder.castView(view, R.id.mLlGotIt, "field 'mLlGotIt'");
        // This second group of got-it button, three prompts and container mirrors the first group
        // one for one. The activity fills both sets of prompts from the same string resources.
        view = finder.findRequiredView(source, R.id.mBtGotItT, "field 'mBtGotItT'");
        target.mBtGotItT = finder.castView(view, R.id.mBtGotItT, "field 'mBtGotItT'");
        view = finder.findRequiredView(source, R.id.mTxtPromptOneT, "field 'mTxtPromptOneT'");
        target.mTxtPromptOneT = finder.castView(view, R.id.mTxtPromptOneT, "field 'mTxtPromptOneT'");
        view = finder.findRequiredView(source, R.id.mTxtPromptTwoT, "field 'mTxtPromptTwoT'");
        target.mTxtPromptTwoT = finder.castView(view, R.id.mTxtPromptTwoT, "field 'mTxtPromptTwoT'");
        view = finder.findRequiredView(source, R.id.mTxtPromptThreeT, "field 'mTxtPromptThreeT'");
        target.mTxtPromptThreeT = finder.castView(view, R.id.mTxtPromptThreeT, "field 'mTxtPromptThreeT'");
        view = finder.findRequiredView(source, R.id.mLlGotItT, "field 'mLlGotItT'");
        target.mLlGotItT = finder.castView(view, R.id.mLlGotItT, "field 'mLlGotItT'");
        // mSv and mLLET are bound on their own, but the activity later hands mSv and mEtRemarks to
        // mLLET, so all three must resolve for that pairing.
        view = finder.findRequiredView(source, R.id.mSv, "field 'mSv'");
        target.mSv = finder.castView(view, R.id.mSv, "field 'mSv'");
        view = finder.findRequiredView(source, R.id.mRg, "field 'mRg'");
        target.mRg = finder.castView(view, R.id.mRg, "field 'mRg'");
        view = finder.findRequiredView(source, R.id.mRbSince, "field 'mRbSince'");
        target.mRbSince = finder.castView(view, R.id.mRbSince, "field 'mRbSince'");
        view = finder.findRequiredView(source, R.id.mRbEntrust, "field 'mRbEntrust'");
        target.mRbEntrust = finder.castView(view, R.id.mRbEntrust, "field 'mRbEntrust'");
        view = finder.findRequiredView(source, R.id.mLlTheClient, "field 'mLlTheClient'");
        target.mLlTheClient = finder.castView(view, R.id.mLlTheClient, "field 'mLlTheClient'");
        view = finder.findRequiredView(source, R.id.mTvEstimatedTime, "field 'mTvEstimatedTime'");
        target.mTvEstimatedTime = finder.castView(view, R.id.mTvEstimatedTime, "field 'mTvEstimatedTime'");
        view = finder.findRequiredView(source, R.id.mEtRemarks, "field 'mEtRemarks'");
        target.mEtRemarks = finder.castView(view, R.id.mEtRemarks, "field 'mEtRemarks'");
        view = finder.findRequiredView(source, R.id.mLLET, "field 'mLLET'");
        target.mLLET = finder.castView(view, R.id.mLLET, "field 'mLLET'");
        view = finder.findRequiredView(source, R.id.mTvPhotosHaveProblems, "field 'mTvPhotosHaveProblems'");
        target.mTvPhotosHaveProblems = finder.castView(view, R.id.mTvPhotosHaveProblems, "field 'mTvPhotosHaveProblems'");
        view = finder.findRequiredView(source, R.id.mIvTheClientID, "field 'mIvTheClientID'");
        target.mIvTheClientID = finder.castView(view, R.id.mIvTheClientID, "field 'mIvTheClientID'");
        view = finder.findRequiredView(source, R.id.mIvPowerAttorney, "field 'mIvPowerAttorney'");
        target.mIvPowerAttorney = finder.castView(view, R.id.mIvPowerAttorney, "field 'mIvPowerAttorney'");
        view = finder.findRequiredView(source, R.id.mTvCurrentOperating, "field 'mTvCurrentOperating'");
        target.mTvCurrentOperating = finder.castView(view, R.id.mTvCurrentOperating, "field 'mTvCurrentOperating'");
        view = finder.findRequiredView(source, R.id.mTvLiftCarEndTime, "field 'mTvLiftCarEndTime'");
        target.mTvLiftCarEndTime = finder.castView(view, R.id.mTvLiftCarEndTime, "field 'mTvLiftCarEndTime'");
        // From here the fields are mostly read-only labels and images filled from the detail
        // reply. The three mEtbyPrincipal fields that follow are the editable inputs whose
        // watchers clear the consent checkbox.
        view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.mTvPhone, "field 'mTvPhone'");
        target.mTvPhone = finder.castView(view, R.id.mTvPhone, "field 'mTvPhone'");
        view = finder.findRequiredView(source, R.id.mTvidNumber, "field 'mTvidNumber'");
        target.mTvidNumber = finder.castView(view, R.id.mTvidNumber, "field 'mTvidNumber'");
        view = finder.findRequiredView(source, R.id.mIvthumbUrl, "field 'mIvthumbUrl'");
        target.mIvthumbUrl = finder.castView(view, R.id.mIvthumbUrl, "field 'mIvthumbUrl'");
        view = finder.findRequiredView(source, R.id.mEtbyPrincipalName, "field 'mEtbyPrincipalName'");
        target.mEtbyPrincipalName = finder.castView(view, R.id.mEtbyPrincipalName, "field 'mEtbyPrincipalName'");
        view = finder.findRequiredView(source, R.id.mEtbyPrincipalMoble, "field 'mEtbyPrincipalMoble'");
        target.mEtbyPrincipalMoble = finder.castView(view, R.id.mEtbyPrincipalMoble, "field 'mEtbyPrincipalMoble'");
        view = finder.findRequiredView(source, R.id.mEtbyPrincipalIdNumber, "field 'mEtbyPrincipalIdNumber'");
        target.mEtbyPrincipalIdNumber = finder.castView(view, R.id.mEtbyPrincipalIdNumber, "field 'mEtbyPrincipalIdNumber'");
        // The photo chooser panel and its three buttons are bound here. The activity shows and
        // hides this panel and records in its tag which photo is being replaced.
        view = finder.findRequiredView(source, R.id.mLlPhotograph, "field 'mLlPhotograph'");
        target.mLlPhotograph = finder.castView(view, R.id.mLlPhotograph, "field 'mLlPhotograph'");
        view = finder.findRequiredView(source, R.id.mBtPhotograph, "field 'mBtPhotograph'");
        target.mBtPhotograph = finder.castView(view, R.id.mBtPhotograph, "field 'mBtPhotograph'");
        view = finder.findRequiredView(source, R.id.mBtFromAlbumXuan, "field 'mBtFromAlbumXuan'");
        target.mBtFromAlbumXuan = finder.castView(view, R.id.mBtFromAlbumXuan, "field 'mBtFromAlbumXuan'");
        view = finder.findRequiredView(source, R.id.mBtCancel, "field 'mBtCancel'");
        target.mBtCancel = finder.castView(view, R.id.mBtCancel, "field 'mBtCancel'");
        view = finder.findRequiredView(source, R.id.mTvStatement, "field 'mTvStatement'");
        target.mTvStatement = finder.castView(view, R.id.mTvStatement, "field 'mTvStatement'");
        view = finder.findRequiredView(source, R.id.mBtSubmit, "field 'mBtSubmit'");
        target.mBtSubmit = finder.castView(view, R.id.mBtSubmit, "field 'mBtSubmit'");
        view = finder.findRequiredView(source, R.id.mCbStatement, "field 'mCbStatement'");
        target.mCbStatement = finder.castView(view, R.id.mCbStatement, "field 'mCbStatement'");
        // The last seven fields are package-private in the activity rather than public. Access
        // still works because the binder and the activity share a package.
        view = finder.findRequiredView(source, R.id.tv_car_address, "field 'tv_car_address'");
        target.tv_car_address = finder.castView(view, R.id.tv_car_address, "field 'tv_car_address'");
        view = finder.findRequiredView(source, R.id.tv_car_plant_person, "field 'tv_car_plant_person'");
        target.tv_car_plant_person = finder.castView(view, R.id.tv_car_plant_person, "field 'tv_car_plant_person'");
        view = finder.findRequiredView(source, R.id.tv_car_plant_number, "field 'tv_car_plant_number'");
        target.tv_car_plant_number = finder.castView(view, R.id.tv_car_plant_number, "field 'tv_car_plant_number'");
        view = finder.findRequiredView(source, R.id.tv_cumstomer_manage, "field 'tv_cumstomer_manage'");
        target.tv_cumstomer_manage = finder.castView(view, R.id.tv_cumstomer_manage, "field 'tv_cumstomer_manage'");
        view = finder.findRequiredView(source, R.id.tv_cumstomer_phone, "field 'tv_cumstomer_phone'");
        target.tv_cumstomer_phone = finder.castView(view, R.id.tv_cumstomer_phone, "field 'tv_cumstomer_phone'");
        view = finder.findRequiredView(source, R.id.ll_car_contact, "field 'll_car_contact'");
        target.ll_car_contact = finder.castView(view, R.id.ll_car_contact, "field 'll_car_contact'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
        target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    }

    /**
     * Clears every field that bind set, in the same order, so the activity drops its references to
     * the views. Any listener or callback that runs after this and reads one of these fields gets
     * null.
     */
    @Override
    public void unbind(T target) {
        target.mBtGotIt = null;
        target.mTxtPromptOne = null;
        target.mTxtPromptTwo = null;
        target.mTxtPromptThree = null;
        target.mLlGotIt = null;
        target.mBtGotItT = null;
        target.mTxtPromptOneT = null;
        target.mTxtPromptTwoT = null;
        target.mTxtPromptThreeT = null;
        target.mLlGotItT = null;
        target.mSv = null;
        target.mRg = null;
        target.mRbSince = null;
        target.mRbEntrust = null;
        target.mLlTheClient = null;
        target.mTvEstimatedTime = null;
        target.mEtRemarks = null;
        target.mLLET = null;
        target.mTvPhotosHaveProblems = null;
        target.mIvTheClientID = null;
        target.mIvPowerAttorney = null;
        target.mTvCurrentOperating = null;
        target.mTvLiftCarEndTime = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvidNumber = null;
        target.mIvthumbUrl = null;
        target.mEtbyPrincipalName = null;
        target.mEtbyPrincipalMoble = null;
        target.mEtbyPrincipalIdNumber = null;
        target.mLlPhotograph = null;
        target.mBtPhotograph = null;
        target.mBtFromAlbumXuan = null;
        target.mBtCancel = null;
        target.mTvStatement = null;
        target.mBtSubmit = null;
        target.mCbStatement = null;
        target.tv_car_address = null;
        target.tv_car_plant_person = null;
        target.tv_car_plant_number = null;
        target.tv_cumstomer_manage = null;
        target.tv_cumstomer_phone = null;
        target.ll_car_contact = null;
        target.tv_tips = null;
    }
}
