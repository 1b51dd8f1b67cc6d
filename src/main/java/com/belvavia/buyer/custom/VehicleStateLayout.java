/*
 * Shows a vehicle's progress after auction as a row of stages, each with labels, times, badges,
 * connector lines and arrow images taken from an inflated layout. The constructor inflates the
 * layout, loads one shared animation and binds every child view through findView, so all fields
 * are set before any public method runs. showInitialization is the main entry point. It first
 * calls reduction to return every stage to a gray, unanimated baseline, then fills the text from
 * the model. Next, changeState colours stages 1 to 3 from each stage's status, and finally the
 * current stage is highlighted from the model's overall state string. payment, putTheCar and
 * transfer are separate public setters that each adjust one stage on top of whatever state the
 * view already holds.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespAuctionCarModel;

/**
 * The view is itself the LinearLayout parent of the inflated content, because the layout's
 * children are attached directly under it.
 */
public class VehicleStateLayout extends LinearLayout{

    /**
     * Kept from the constructor for the ContextCompat colour and drawable lookups that every state
     * method performs.
     */
    Context context;
    public HorseRaceLampTextView mTvClosingTime;//场次名称
    public TextView mTvClosingTimeDetailed;//车序号
    public HorseRaceLampTextView mTvStateTime;//车描述
    public TextView mTvDeal_Large_background;//成交大背景
    public TextView mTvDeal_Small_background;//成交小背景
    public TextView mTvPayment_Large_background;//付款大背景
    public TextView mTvPayment_Small_background;//付款小背景
    public TextView mTvPutTheCar_Large_background;//提车大背景
    public TextView mTvPutTheCar_Small_background;//提车小背景
    public TextView mTvTransfer_Large_background;//过户大背景
    public TextView mTvTransfer_Small_background;//过户小背景
    /**
     * Paired with mTvTransfer_Large_background: every state change swaps both drawables together,
     * to the gray pair in reduction and to the alpha_garden_red/alpha_garden pair otherwise.
     */
    public TextView mTvTransfer_Large;
    /**
     * The fields ending in 1 are a second copy of the transfer stage. changeState and reduction
     * update them alongside the first copy, but transfer() touches only the first copy.
     */
    public TextView mTvTransfer_Large_background1;
    public TextView mTvTransfer_Small_background1;
    public TextView mTvTransfer_Large1;
    /**
     * Within the shown methods, only reduction changes these views: it hides the small one and
     * clears any animation on the large one.
     */
    public TextView mTvYiGuoQi_Large_background;
    public TextView mTvYiGuoQi_Small_background;
    public TextView mTvYiGuoQi_Large;
    public TextView mTvPutTheCar_Large;
    public TextView mTvPayment_Large;
    /**
     * Label and time pairs for each stage. showInitialization fills them from stage list entries 0
     * to 3, and reduction resets their text colour but not their text.
     */
    public TextView mTvDeal;
    public TextView mTvDeal_Time;
    public TextView mTvPayment;
    public TextView mTvPayment_Time;
    public TextView mTvPutTheCar;
    public TextView mTvPutTheCar_Time;
    public TextView mTvTransfer;
    public TextView mTvTransfer_Time;
    public TextView mTvTransfer1;
    public TextView mTvTransfer_Time1;
    public TextView mTvYiGuoQi;
    public TextView mTvYiGuoQi_Time;
    /**
     * Of these lines, only c, d, e, f and f1 change colour here. They switch between garden_Large
     * at reset and vehicke_state_Line when a stage completes.
     */
    public TextView mTvLine_a;
    public TextView mTvLine_b;
    public TextView mTvLine_c;
    public TextView mTvLine_d;
    public TextView mTvLine_e;
    public TextView mTvLine_f;
    public TextView mTvLine_f1;
    public TextView mTvLine_g;
    public TextView mTvLine_h;
    /**
     * Arrow images. reduction sets all of them to the single image, and showInitialization swaps
     * in arrow_line only on the current stage's arrows.
     */
    public ImageView mIvLine_a;
    public ImageView mIvLine_b;
    public ImageView mIvLine_c;
    public ImageView mIvLine_d;
    public ImageView mIvLine_d1;
    public ImageView mIvLine_e;
    /**
     * Two alternative containers. Each call to showInitialization that gets past the stage-list
     * reads hides rl5Ge and shows ll4Ge.
     */
    private LinearLayout ll4Ge;
    public RelativeLayout rl5Ge;

    /**
     * Loaded once and reused. The same Animation object is started on every stage background that
     * needs it, and only the clearAnimation calls in reduction and the setters stop it.
     */
    final Animation rotate;

    /**
     * Only this two-argument constructor exists, which is the form Android uses when inflating the
     * view from an XML layout.
     */
    public VehicleStateLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;

        // Attaches the layout's children to this view. This must run before findView, because
        // findViewById searches only views already in the hierarchy and would otherwise return
        // null for every field.
        LayoutInflater.from(context).inflate(R.layout.layout_vehicle_state,this);

        // Loaded once here, so later state changes never reload the animation resource.
        rotate = AnimationUtils.loadAnimation(context, R.anim.alpha_vehicle);

        findView();
    }

    /**
     * Requires getStageTimeList() to hold at least four entries (indices 0 to 3); with fewer, an
     * IndexOutOfBoundsException is thrown before any status is applied. The round name and
     * description are concatenated with an empty string, so a null value shows as the text "null"
     * instead of throwing. The order number is wrapped, so 12 becomes "第12号". The view can be
     * reused for another model because reduction runs first.
     */
    public void showInitialization(RespAuctionCarModel model){
        // Without this reset, badges, colours and animations from a previously shown model would
        // remain, because changeState does nothing for '未开始', null or unknown statuses.
        reduction();

        //场次名称
        mTvClosingTime.setText(""+model.getRoundName());
        //车序号
        mTvClosingTimeDetailed.setText("第"+model.getOrdernum()+"号");
        //车描述
        mTvStateTime.setText(""+model.getVehicleDescription());

        // Entry 0 supplies only a label and time. It is never passed to changeState, so nothing
        // here changes that stage's backgrounds.
        mTvDeal.setText(model.getStageTimeList().get(0).getkName());
        mTvDeal_Time.setText(model.getStageTimeList().get(0).getkValue());

        mTvPayment.setText(model.getStageTimeList().get(1).getkName());
        mTvPayment_Time.setText(model.getStageTimeList().get(1).getkValue());

        mTvPutTheCar.setText(model.getStageTimeList().get(2).getkName());
        mTvPutTheCar_Time.setText(model.getStageTimeList().get(2).getkValue());

        // Entry 3 feeds both transfer copies, so their text stays identical whichever container is
        // shown.
        mTvTransfer.setText(model.getStageTimeList().get(3).getkName());
        mTvTransfer_Time.setText(model.getStageTimeList().get(3).getkValue());

        mTvTransfer1.setText(model.getStageTimeList().get(3).getkName());
        mTvTransfer_Time1.setText(model.getStageTimeList().get(3).getkValue());

        // Forces the ll4Ge arrangement regardless of the model, undoing any visibility another
        // caller may have set on these containers.
        rl5Ge.setVisibility(View.GONE);
        ll4Ge.setVisibility(View.VISIBLE);
        // Stages 1 to 3 map to list entries 1 to 3. For example, status '进行中' on entry 2 hides the
        // pick-up badge, turns its circles red and starts the animation on its large background.
        changeState(1,model.getStageTimeList().get(1).getStatus());
        changeState(2,model.getStageTimeList().get(2).getStatus());
        changeState(3,model.getStageTimeList().get(3).getStatus());

        // The overall state decides which stage gets arrow_line arrows and the current-status text
        // colour. The comparisons are written constant-first, so a null state string matches
        // nothing. '已超期' and any unmatched state leave the reset styling untouched.
        if( "待付款".equals(model.getStateString()) ){

            // Only arrow b changes for payment. Arrows a and e stay on the single image from
            // reduction in every branch.
            mIvLine_b.setBackgroundResource(R.mipmap.arrow_line);
            mTvPayment.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status_current));
            mTvPayment_Time.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status_current));

        }else if("待提车".equals(model.getStateString())){

            // Pick-up highlights arrow c together with its own label and time pair.
            mIvLine_c.setBackgroundResource(R.mipmap.arrow_line);
            mTvPutTheCar.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status_current));
            mTvPutTheCar_Time.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status_current));

        }else if("待过户".equals(model.getStateString())){

            // Transfer highlights both arrow d and arrow d1, but only the first transfer text
            // pair. mTvTransfer1 and mTvTransfer_Time1 keep the default colour.
            mIvLine_d.setBackgroundResource(R.mipmap.arrow_line);
            mIvLine_d1.setBackgroundResource(R.mipmap.arrow_line);
            mTvTransfer.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status_current));
            mTvTransfer_Time.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status_current));

        }else if("已完成".equals(model.getStateString())){

            // '已完成' produces exactly the same highlight as '待过户', so a finished vehicle shows the
            // transfer stage as current.
            mIvLine_d.setBackgroundResource(R.mipmap.arrow_line);
            mIvLine_d1.setBackgroundResource(R.mipmap.arrow_line);
            mTvTransfer.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status_current));
            mTvTransfer_Time.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status_current));

        }else if("已超期".equals(model.getStateString())){
        }

    }

    //1 付款   2 提车   3 过户
    private void changeState(int i,String status){
        // i selects the stage and status selects the look. The three checks are separate ifs, but
        // i holds a single value, so at most one block runs, and an i outside 1 to 3 changes
        // nothing. '未开始', null and unknown statuses fall through every branch and leave the gray
        // reset look.
        if( i==1 ){
            // Completed: the badge shows the complete image, lines c and d take the completed
            // colour, and the circles switch to the red pair. No animation is started.
            if("已完成".equals(status)){

                mTvPayment_Small_background.setVisibility(View.VISIBLE);
                mTvPayment_Small_background.setBackgroundResource(R.mipmap.photographed_car_complete);
                mTvLine_c.setBackgroundColor(ContextCompat.getColor(context, R.color.vehicke_state_Line));
                mTvLine_d.setBackgroundColor(ContextCompat.getColor(context,R.color.vehicke_state_Line));

                mTvPayment_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvPayment_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
            }else if( "进行中".equals(status) ){
                // In progress: the badge is hidden, and the running animation on the red large
                // background is the only marker of this stage.
                mTvPayment_Small_background.setVisibility(View.GONE);

                mTvPayment_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvPayment_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));

                mTvPayment_Large_background.startAnimation(rotate);
            }else if( "已退车".equals(status) ){
                // '已退车' shows its badge and red circles without animating. '已超期' and '仲裁中' below
                // do the same but also start the animation.
                mTvPayment_Small_background.setVisibility(View.VISIBLE);
                mTvPayment_Small_background.setBackgroundResource(R.mipmap.photographed_car_already_quit);
                mTvPayment_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvPayment_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
            }else if( "已超期".equals(status) ){
                mTvPayment_Small_background.setVisibility(View.VISIBLE);
                mTvPayment_Small_background.setBackgroundResource(R.mipmap.photographed_car_overdue);
                mTvPayment_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvPayment_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
                mTvPayment_Large_background.startAnimation(rotate);
            }else if( "仲裁中".equals(status) ){
                mTvPayment_Small_background.setVisibility(View.VISIBLE);
                mTvPayment_Small_background.setBackgroundResource(R.mipmap.photographed_car_arbitration);
                mTvPayment_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvPayment_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
                mTvPayment_Large_background.startAnimation(rotate);
            }else if( "未开始".equals(status) ){

            }
        }
        // Pick-up stage: the same status rules as stage 1, except that completion colours lines e,
        // f and f1 instead of c and d.
        if( i==2 ){
            if("已完成".equals(status)){

                mTvPutTheCar_Small_background.setVisibility(View.VISIBLE);
                mTvPutTheCar_Small_background.setBackgroundResource(R.mipmap.photographed_car_complete);
                mTvLine_e.setBackgroundColor(ContextCompat.getColor(context,R.color.vehicke_state_Line));
                mTvLine_f.setBackgroundColor(ContextCompat.getColor(context,R.color.vehicke_state_Line));
                mTvLine_f1.setBackgroundColor(ContextCompat.getColor(context,R.color.vehicke_state_Line));

                mTvPutTheCar_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvPutTheCar_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));

            }else if( "进行中".equals(status) ){
                mTvPutTheCar_Small_background.setVisibility(View.GONE);

                mTvPutTheCar_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvPutTheCar_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));

                mTvPutTheCar_Large_background.startAnimation(rotate);
            }else if( "已退车".equals(status) ){
                mTvPutTheCar_Small_background.setVisibility(View.VISIBLE);
                mTvPutTheCar_Small_background.setBackgroundResource(R.mipmap.photographed_car_already_quit);
                mTvPutTheCar_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvPutTheCar_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
            }else if( "已超期".equals(status) ){
                mTvPutTheCar_Small_background.setVisibility(View.VISIBLE);
                mTvPutTheCar_Small_background.setBackgroundResource(R.mipmap.photographed_car_overdue);
                mTvPutTheCar_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvPutTheCar_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
                mTvPutTheCar_Large_background.startAnimation(rotate);
            }else if( "仲裁中".equals(status) ){
                mTvPutTheCar_Small_background.setVisibility(View.VISIBLE);
                mTvPutTheCar_Small_background.setBackgroundResource(R.mipmap.photographed_car_arbitration);
                mTvPutTheCar_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvPutTheCar_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
                mTvPutTheCar_Large_background.startAnimation(rotate);
            }else if( "未开始".equals(status) ){
            }
        }
        // Transfer stage: every branch applies the same change to both transfer copies, including
        // starting the animation on each large background.
        if( i==3 ){
            if("已完成".equals(status)){

                mTvTransfer_Small_background.setVisibility(View.VISIBLE);
                mTvTransfer_Small_background.setBackgroundResource(R.mipmap.photographed_car_complete);
                mTvTransfer_Small_background1.setVisibility(View.VISIBLE);
                mTvTransfer_Small_background1.setBackgroundResource(R.mipmap.photographed_car_complete);

                // These are the same three lines that stage 2 colours on completion, so either
                // stage being complete marks them. reduction is the only method here that turns
                // them back.
                mTvLine_e.setBackgroundColor(ContextCompat.getColor(context,R.color.vehicke_state_Line));
                mTvLine_f.setBackgroundColor(ContextCompat.getColor(context,R.color.vehicke_state_Line));
                mTvLine_f1.setBackgroundColor(ContextCompat.getColor(context,R.color.vehicke_state_Line));

                mTvTransfer_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvTransfer_Large_background1.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvTransfer_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
                mTvTransfer_Large1.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));

            }else if( "进行中".equals(status) ){
                // Both badges are hidden, keeping the two transfer copies consistent.
                mTvTransfer_Small_background.setVisibility(View.GONE);
                mTvTransfer_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvTransfer_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
                mTvTransfer_Large_background.startAnimation(rotate);

                mTvTransfer_Small_background1.setVisibility(View.GONE);
                mTvTransfer_Large_background1.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvTransfer_Large1.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
                mTvTransfer_Large_background1.startAnimation(rotate);
            }else if( "已退车".equals(status) ){
                mTvTransfer_Small_background.setVisibility(View.VISIBLE);
                mTvTransfer_Small_background.setBackgroundResource(R.mipmap.photographed_car_already_quit);
                mTvTransfer_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvTransfer_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));

                mTvTransfer_Small_background1.setVisibility(View.VISIBLE);
                mTvTransfer_Small_background1.setBackgroundResource(R.mipmap.photographed_car_already_quit);
                mTvTransfer_Large_background1.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvTransfer_Large1.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
            }else if( "已超期".equals(status) ){
                mTvTransfer_Small_background.setVisibility(View.VISIBLE);
                mTvTransfer_Small_background.setBackgroundResource(R.mipmap.photographed_car_overdue);
                mTvTransfer_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvTransfer_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
                mTvTransfer_Large_background.startAnimation(rotate);

                mTvTransfer_Small_background1.setVisibility(View.VISIBLE);
                mTvTransfer_Small_background1.setBackgroundResource(R.mipmap.photographed_car_overdue);
                mTvTransfer_Large_background1.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvTransfer_Large1.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
                mTvTransfer_Large_background1.startAnimation(rotate);
            }else if( "仲裁中".equals(status) ){
                mTvTransfer_Small_background.setVisibility(View.VISIBLE);
                mTvTransfer_Small_background.setBackgroundResource(R.mipmap.photographed_car_arbitration);
                mTvTransfer_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvTransfer_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
                mTvTransfer_Large_background.startAnimation(rotate);

                mTvTransfer_Small_background1.setVisibility(View.VISIBLE);
                mTvTransfer_Small_background1.setBackgroundResource(R.mipmap.photographed_car_arbitration);
                mTvTransfer_Large_background1.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
                mTvTransfer_Large1.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));
                mTvTransfer_Large_background1.startAnimation(rotate);
            }else if( "未开始".equals(status) ){
            }
        }
    }


    //状态重置
    public  void reduction(){
        // Puts every stage into its baseline: single-image arrows, gray circle drawables,
        // garden_Large lines, hidden badges, no running animation and default text colour. Texts,
        // the deal-stage backgrounds, lines a, b, g and h, and the container visibilities are not
        // touched, so they keep whatever was set last.
        mIvLine_a.setBackgroundResource(R.mipmap.single);
        mIvLine_b.setBackgroundResource(R.mipmap.single);
        mIvLine_c.setBackgroundResource(R.mipmap.single);
        mIvLine_d.setBackgroundResource(R.mipmap.single);
        mIvLine_d1.setBackgroundResource(R.mipmap.single);
        mIvLine_e.setBackgroundResource(R.mipmap.single);

        // Restores the gray pair that changeState and the setters replace with alpha_garden_red
        // and alpha_garden.
        mTvPutTheCar_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red_gray));
        mTvPutTheCar_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_gray));

        mTvPayment_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red_gray));
        mTvPayment_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_gray));

        mTvTransfer_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red_gray));
        mTvTransfer_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_gray));

        mTvTransfer_Large_background1.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red_gray));
        mTvTransfer_Large1.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_gray));

        mTvLine_c.setBackgroundColor(ContextCompat.getColor(context,R.color.garden_Large));
        mTvLine_d.setBackgroundColor(ContextCompat.getColor(context,R.color.garden_Large));
        mTvLine_e.setBackgroundColor(ContextCompat.getColor(context,R.color.garden_Large));
        mTvLine_f.setBackgroundColor(ContextCompat.getColor(context,R.color.garden_Large));
        mTvLine_f1.setBackgroundColor(ContextCompat.getColor(context,R.color.garden_Large));

        // Hiding the badges here is what lets changeState leave them hidden for '未开始' and unknown
        // statuses.
        mTvPayment_Small_background.setVisibility(View.GONE);
        mTvPutTheCar_Small_background.setVisibility(View.GONE);
        mTvTransfer_Small_background.setVisibility(View.GONE);
        mTvTransfer_Small_background1.setVisibility(View.GONE);
        mTvYiGuoQi_Small_background.setVisibility(View.GONE);

        // Stops animations started from the shared rotate object. Without this, a stage that moved
        // from '进行中' to '已完成' would keep animating.
        mTvPayment_Large_background.clearAnimation();
        mTvPutTheCar_Large_background.clearAnimation();
        mTvTransfer_Large_background.clearAnimation();
        mTvTransfer_Large_background1.clearAnimation();
        mTvYiGuoQi_Large_background.clearAnimation();

        // Undoes the current-status colour that showInitialization applied to at most one stage.
        mTvDeal.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status));
        mTvDeal_Time.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status));

        mTvPayment.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status));
        mTvPayment_Time.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status));

        mTvPutTheCar.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status));
        mTvPutTheCar_Time.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status));

        mTvTransfer.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status));
        mTvTransfer_Time.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status));

        mTvTransfer1.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status));
        mTvTransfer_Time1.setTextColor(ContextCompat.getColor(context, R.color.photographed_car_status));
    }



    /**      付款状态   **/
    public void payment(boolean wight,String status){
        // wight takes priority over status. When it is true, the badge always shows the complete
        // image and lines c and d are coloured, whatever status says. When wight is false and
        // status matches no branch, the badge stays visible with its previous background image.
        // Unlike putTheCar, this method does not change the circle drawables.
        mTvPayment_Small_background.setVisibility(View.VISIBLE);
        if( wight ){
            mTvPayment_Small_background.setBackgroundResource(R.mipmap.photographed_car_complete);
            mTvLine_c.setBackgroundColor(ContextCompat.getColor(context, R.color.vehicke_state_Line));
            mTvLine_d.setBackgroundColor(ContextCompat.getColor(context,R.color.vehicke_state_Line));
        }else if( "进行中".equals(status) ){
            // Overrides the visibility set just above, so an in-progress payment ends with no
            // badge.
            mTvPayment_Small_background.setVisibility(View.GONE);
        }else if( "已退车".equals(status) ){
            // Only '已退车' stops a running animation here; the other statuses leave any animation as
            // it is.
            mTvPayment_Large_background.clearAnimation();
            mTvPayment_Small_background.setBackgroundResource(R.mipmap.photographed_car_already_quit);
        }else if( "已超期".equals(status) ){
            mTvPayment_Small_background.setBackgroundResource(R.mipmap.photographed_car_overdue);
        }else if( "仲裁中".equals(status) ){
            mTvPayment_Small_background.setBackgroundResource(R.mipmap.photographed_car_arbitration);
        }
    }


    /**      提车状态      **/
    public void putTheCar(boolean wight,String status){
        // The red circle pair is applied before any check, so every call marks the pick-up stage
        // as reached, even when the status matches nothing.
        mTvPutTheCar_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
        mTvPutTheCar_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));

        mTvPutTheCar_Small_background.setVisibility(View.VISIBLE);
        // As in payment, a true wight wins over status, and here it colours lines e, f and f1.
        if( wight ){
            mTvPutTheCar_Small_background.setBackgroundResource(R.mipmap.photographed_car_complete);
            mTvLine_e.setBackgroundColor(ContextCompat.getColor(context,R.color.vehicke_state_Line));
            mTvLine_f.setBackgroundColor(ContextCompat.getColor(context,R.color.vehicke_state_Line));
            mTvLine_f1.setBackgroundColor(ContextCompat.getColor(context,R.color.vehicke_state_Line));
        }else if( "进行中".equals(status) ){
            mTvPutTheCar_Small_background.setVisibility(View.GONE);
        }else if( "已退车".equals(status) ){
            // This is the only branch that stops the pick-up animation.
            mTvPutTheCar_Small_background.setBackgroundResource(R.mipmap.photographed_car_already_quit);
            mTvPutTheCar_Large_background.clearAnimation();
        }else if( "已超期".equals(status) ){
            mTvPutTheCar_Small_background.setBackgroundResource(R.mipmap.photographed_car_overdue);
        }else if( "仲裁中".equals(status) ){
            mTvPutTheCar_Small_background.setBackgroundResource(R.mipmap.photographed_car_arbitration);
        }
    }


    /**      过户状态     **/
    public void transfer(String status){
        // Takes no completion flag and updates only the first transfer copy, leaving the copy
        // ending in 1 and the lines alone. A '已完成' or unknown status keeps the badge visible with
        // its previous image.
        mTvTransfer_Large_background.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden_red));
        mTvTransfer_Large.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.alpha_garden));

        mTvTransfer_Small_background.setVisibility(View.VISIBLE);

        if( "进行中".equals(status) ){
            // Overrides the visibility set just above, so an in-progress transfer shows no badge.
            mTvTransfer_Small_background.setVisibility(View.GONE);
        }else if( "已退车".equals(status) ){
            mTvTransfer_Small_background.setBackgroundResource(R.mipmap.photographed_car_already_quit);
            mTvTransfer_Large_background.clearAnimation();
        }else if( "已超期".equals(status) ){
            mTvTransfer_Small_background.setBackgroundResource(R.mipmap.photographed_car_overdue);
        }else if( "仲裁中".equals(status) ){
            mTvTransfer_Small_background.setBackgroundResource(R.mipmap.photographed_car_arbitration);
        }
    }

    /**
     * Every lookup depends on the constructor's inflate having run. An id missing from the layout
     * would yield null and fail on first use, and a view of another type would throw
     * ClassCastException at the cast.
     */
    public void findView(){
        mTvClosingTime = (HorseRaceLampTextView)findViewById(R.id.mTvClosingTime);
        mTvClosingTimeDetailed = (TextView)findViewById(R.id.mTvClosingTimeDetailed);
        // Both views cast to HorseRaceLampTextView must have that type in the layout, or the cast
        // fails during construction.
        mTvStateTime = (HorseRaceLampTextView)findViewById(R.id.mTvStateTime);

        /**    1   **/
        mTvDeal_Large_background = (TextView) findViewById(R.id.mTvDeal_Large_background);
        mTvDeal_Small_background = (TextView) findViewById(R.id.mTvDeal_Small_background);

        /**    2   **/
        mTvPayment_Large_background = (TextView) findViewById(R.id.mTvPayment_Large_background);
        mTvPayment_Small_background = (TextView) findViewById(R.id.mTvPayment_Small_background);

        /**    3   **/
        mTvPutTheCar_Large_background = (TextView) findViewById(R.id.mTvPutTheCar_Large_background);
        mTvPutTheCar_Small_background = (TextView) findViewById(R.id.mTvPutTheCar_Small_background);

        /**    4   **/
        mTvTransfer_Large_background = (TextView) findViewById(R.id.mTvTransfer_Large_background);
        mTvTransfer_Small_background = (TextView) findViewById(R.id.mTvTransfer_Small_background);
        mTvTransfer_Large = (TextView) findViewById(R.id.mTvTransfer_Large);

        // The second transfer copy is bound here with ids ending in 1, matching its field names.
        mTvTransfer_Large_background1 = (TextView) findViewById(R.id.mTvTransfer_Large_background1);
        mTvTransfer_Small_background1 = (TextView) findViewById(R.id.mTvTransfer_Small_background1);
        mTvTransfer_Large1 = (TextView) findViewById(R.id.mTvTransfer_Large1);



        // These three use snake_case ids, unlike most others, whose ids match the field names.
        mTvYiGuoQi_Large_background = (TextView) findViewById(R.id.tv_yi_guo_qi_Large_background);
        mTvYiGuoQi_Small_background = (TextView) findViewById(R.id.tv_yi_guo_qi_Small_background);
        mTvYiGuoQi_Large = (TextView) findViewById(R.id.tv_yi_guo_qi_Large);

        mTvPutTheCar_Large = (TextView) findViewById(R.id.mTvPutTheCar_Large);
        mTvPayment_Large = (TextView) findViewById(R.id.mTvPayment_Large);
        mTvDeal = (TextView) findViewById(R.id.mTvDeal);
        mTvDeal_Time = (TextView) findViewById(R.id.mTvDeal_Time);
        mTvPayment = (TextView) findViewById(R.id.mTvPayment);
        mTvPayment_Time = (TextView) findViewById(R.id.mTvPayment_Time);
        mTvPutTheCar = (TextView) findViewById(R.id.mTvPutTheCar);
        mTvPutTheCar_Time = (TextView) findViewById(R.id.mTvPutTheCar_Time);
        mTvTransfer = (TextView) findViewById(R.id.mTvTransfer);
        mTvTransfer_Time = (TextView) findViewById(R.id.mTvTransfer_Time);
        mTvTransfer1 = (TextView) findViewById(R.id.mTvTransfer1);
        mTvTransfer_Time1 = (TextView) findViewById(R.id.mTvTransfer_Time1);
        mTvYiGuoQi = (TextView) findViewById(R.id.tv_yi_guo_qi);
        mTvYiGuoQi_Time = (TextView) findViewById(R.id.tv_yi_guo_qi_time);
        // All connector lines are TextViews whose background colour is the line colour that
        // reduction and changeState switch.
        mTvLine_a = (TextView) findViewById(R.id.mTvLine_a);
        mTvLine_b = (TextView) findViewById(R.id.mTvLine_b);
        mTvLine_c = (TextView) findViewById(R.id.mTvLine_c);
        mTvLine_d = (TextView) findViewById(R.id.mTvLine_d);
        mTvLine_e = (TextView) findViewById(R.id.mTvLine_e);
        mTvLine_f = (TextView) findViewById(R.id.mTvLine_f);
        mTvLine_f1 = (TextView) findViewById(R.id.mTvLine_f1);
        mTvLine_g = (TextView) findViewById(R.id.mTvLine_g);
        mTvLine_h = (TextView) findViewById(R.id.mTvLine_h);
        // The arrow ImageViews whose background reduction and showInitialization swap between the
        // single and arrow_line images.
        mIvLine_a = (ImageView) findViewById(R.id.mIvLine_a);
        mIvLine_b = (ImageView) findViewById(R.id.mIvLine_b);
        mIvLine_c = (ImageView) findViewById(R.id.mIvLine_c);
        mIvLine_d = (ImageView) findViewById(R.id.mIvLine_d);
        mIvLine_d1 = (ImageView) findViewById(R.id.mIvLine_d1);
        mIvLine_e = (ImageView) findViewById(R.id.mIvLine_e);

        // rl5Ge and ll4Ge are bound last; showInitialization toggles their visibility.
        rl5Ge = (RelativeLayout)findViewById(R.id.rl_5_ge);
        ll4Ge = (LinearLayout)findViewById(R.id.ll_4_ge);
    }

}
