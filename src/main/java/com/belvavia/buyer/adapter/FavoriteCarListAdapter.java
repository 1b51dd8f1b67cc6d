/*
 * Renders a list whose items each hold a set of filter conditions and a list of cars, one row per
 * item. getView reuses row views through a ViewHolder kept in the view's tag, then rebuilds every
 * part of the row from the FavoriteCarModel at that position, resetting whatever an earlier row
 * left visible or hidden. Conditions become small TextView tags through setItemTag, with price and
 * car-age ranges turned into labels by setEchomoney and setEchoyear from resource arrays. Edit,
 * delete and update-badge taps go out through OnItemButtonClick with a numeric code, and attention
 * taps on car items go out through OnAttentionClick; both listeners come in through setters.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.utils.StringUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.FavoriteCarItemLayout;
import com.belvavia.buyer.custom.FavoriteCarNotClickTagLayout;
import com.belvavia.buyer.model.FavoriteCarModel;
import com.belvavia.buyer.utils.FilterUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class FavoriteCarListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list, kept by reference rather than copied; a caller that changes it should
     * call notifyDataSetChanged so the list view asks again for counts and rows.
     */
    private List<FavoriteCarModel> list;
    protected ImageLoader mImageLoader;
    /**
     * Called by the edit, delete and badge listeners without a null check, so setOnItemButtonClick
     * must run before any row can be tapped.
     */
    public OnItemButtonClick onItemButtonClick;
    /**
     * Handed to all three car item layouts of each row; while it is null, getView leaves a
     * recycled row's layouts with whatever listener they already had.
     */
    private FavoriteCarItemLayout.OnAttentionClick mOnAttentionClick;

    public void setmOnAttentionClick(
            FavoriteCarItemLayout.OnAttentionClick mOnAttentionClick) {
        this.mOnAttentionClick = mOnAttentionClick;
    }

    public FavoriteCarListAdapter(List<FavoriteCarModel> list, Context con) {
        this.context = con;
        this.list = list;
        mImageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView, which reads list directly, is only asked for
        // rows when the list exists.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever items are inserted or removed.
        return position;
    }

    /**
     * One holder is created per inflated row and stays with that row through its tag; the
     * generated binder fills its fields when the constructor calls ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.mNotClickTag)
        public FavoriteCarNotClickTagLayout mNotClickTag;
        @Bind(R.id.mFCILOne)
        public FavoriteCarItemLayout mFCILOne;
        @Bind(R.id.mFCILTwo)
        public FavoriteCarItemLayout mFCILTwo;
        @Bind(R.id.mFCILThree)
        public FavoriteCarItemLayout mFCILThree;
        @Bind(R.id.mLlFCI)
        public LinearLayout mLlFCI;
        @Bind(R.id.mLlIsUpdate)
        public LinearLayout mLlIsUpdate;
        @Bind(R.id.mTvIsUpdateOne)
        public TextView mTvIsUpdateOne;
        @Bind(R.id.mTvIsUpdateTwo)
        public TextView mTvIsUpdateTwo;
        @Bind(R.id.mTvIsUpdateThree)
        public TextView mTvIsUpdateThree;
        @Bind(R.id.mTvIsUpdateFour)
        public TextView mTvIsUpdateFour;
        @Bind(R.id.mLlIsUpdateOne)
        public LinearLayout mLlIsUpdateOne;
        @Bind(R.id.mLlIsUpdateTwo)
        public LinearLayout mLlIsUpdateTwo;
        @Bind(R.id.mLlIsUpdateThree)
        public LinearLayout mLlIsUpdateThree;
        @Bind(R.id.mLlIsUpdateFour)
        public LinearLayout mLlIsUpdateFour;
        @Bind(R.id.mBtEdit)
        public Button mBtEdit;
        @Bind(R.id.mBtDelete)
        public Button mBtDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its holder in its tag, set below when it was
        // first inflated. A new row is inflated with no parent, so the parent's layout params are
        // not applied.
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.list_favorite_car,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        //第一行标签
        holder.mNotClickTag.removeAllViews();
        // The previous row's tags are removed and the strip is hidden; setItemTag shows the strip
        // again only if this row adds at least one tag.
        holder.mNotClickTag.setVisibility(View.GONE);
        //地区
        if (list.get(position).getCondition().getLocations() != null) {
            // Tag ids are a base plus a per-group offset: the location index here, 33 for the
            // brand, 55 plus the index for types, 77 for price and 88 for car age.
            for (int x = 0; x < list.get(position).getCondition().getLocations().size(); x++) {
                setItemTag("" + (String) ((Map) list.get(position).getCondition().getLocations().get(x)).get("locationName"), holder.mNotClickTag, x);
            }
        }

        //品牌
        if (list.get(position).getCondition().getSerialIds() != null && list.get(position).getCondition().getSerialIds().get("brandName") != null && !"".equals(list.get(position).getCondition().getSerialIds().get("brandName"))) {
            // The brand tag appears only for a present, non-empty brandName. An empty searialId
            // shows the brand alone; otherwise brand and series are joined by a hyphen, so
            // brandName A with searialId B gives A-B.
            if ("".equals(list.get(position).getCondition().getSerialIds().get("searialId"))) {
                setItemTag("" + list.get(position).getCondition().getSerialIds().get("brandName"), holder.mNotClickTag, 33);
            } else {
                setItemTag(list.get(position).getCondition().getSerialIds().get("brandName") + "-" + list.get(position).getCondition().getSerialIds().get("searialId"), holder.mNotClickTag, 33);
            }
        }

        //车源类型
        for (int x = 0; x < list.get(position).getCondition().getType().size(); x++) {
            // Type codes "1" to "8" each add one fixed Chinese label; any other code adds no tag.
            if ("1".equals(list.get(position).getCondition().getType().get(x))) {
                setItemTag("事故车", holder.mNotClickTag, x + 55);
            } else if ("2".equals(list.get(position).getCondition().getType().get(x))) {
                setItemTag("二手车", holder.mNotClickTag, x + 55);
            } else if ("3".equals(list.get(position).getCondition().getType().get(x))) {
                setItemTag("零配件", holder.mNotClickTag, x + 55);
            } else if ("4".equals(list.get(position).getCondition().getType().get(x))) {
                setItemTag("水淹车", holder.mNotClickTag, x + 55);
            } else if ("5".equals(list.get(position).getCondition().getType().get(x))) {
                setItemTag("拆解车", holder.mNotClickTag, x + 55);
            } else if ("6".equals(list.get(position).getCondition().getType().get(x))) {
                setItemTag("新车", holder.mNotClickTag, x + 55);
            } else if ("7".equals(list.get(position).getCondition().getType().get(x))) {
                setItemTag("公务车", holder.mNotClickTag, x + 55);
            } else if ("8".equals(list.get(position).getCondition().getType().get(x))) {
                setItemTag("查勘车", holder.mNotClickTag, x + 55);
            }

        }
        //价格
        if (list.get(position).getCondition().getMoney().size() >= 1) {
            // Only the first price entry is used. When setEchomoney returns its unlimited-price
            // label for a full range, no tag is added.
            String setEchomoney = setEchomoney(list.get(position).getCondition().getMoney().get(0));
            if (!"不限价格".equals(setEchomoney)) {
                setItemTag("" + setEchomoney, holder.mNotClickTag, 77);
            }
        }
        //车龄
        if (list.get(position).getCondition().getYear().size() >= 1) {
            // Same rule for car age: only the first entry counts, and the unlimited-age label from
            // setEchoyear adds no tag.
            String setEchoyear = setEchoyear(list.get(position).getCondition().getYear().get(0));
            if (!"不限车龄".equals(setEchoyear)) {
                setItemTag("" + setEchoyear, holder.mNotClickTag, 88);
            }
        }
        //关注按钮
        holder.mLlFCI.setVisibility(View.GONE);
        // The badge area is shown and all four badges are hidden before one is picked, because a
        // recycled row may still show another row's badge.
        holder.mLlIsUpdate.setVisibility(View.VISIBLE);
        holder.mLlIsUpdateOne.setVisibility(View.GONE);
        holder.mLlIsUpdateTwo.setVisibility(View.GONE);
        holder.mLlIsUpdateThree.setVisibility(View.GONE);
        holder.mLlIsUpdateFour.setVisibility(View.GONE);
        // isUpdate "1" or "0", together with whether count is at most 3, selects one of four
        // badges. For example, isUpdate "1" with count "5" shows the third badge, and "0" with "2"
        // shows the first. Any other isUpdate value leaves all four hidden.
        if ("1".equals(list.get(position).getIsUpdate())) {
            if (StringUtils.toInteger(list.get(position).getCount()) <= 3) {
                holder.mLlIsUpdateTwo.setVisibility(View.VISIBLE);
                holder.mTvIsUpdateTwo.setText(list.get(position).getCount());
            } else {
                holder.mLlIsUpdateThree.setVisibility(View.VISIBLE);
                holder.mTvIsUpdateThree.setText(list.get(position).getCount());
            }
        } else if ("0".equals(list.get(position).getIsUpdate())) {
            if (StringUtils.toInteger(list.get(position).getCount()) <= 3) {
                holder.mLlIsUpdateOne.setVisibility(View.VISIBLE);
                holder.mTvIsUpdateOne.setText(list.get(position).getCount());
            } else {
                holder.mLlIsUpdateFour.setVisibility(View.VISIBLE);
                holder.mTvIsUpdateFour.setText(list.get(position).getCount());
            }
        }

        // With no cars, the first slot is hidden and mLlFCI takes the badge area's place. This
        // runs after the badge setup, so it overrides the VISIBLE set there.
        if (list.get(position).getCarList().size() >= 1) {
            holder.mFCILOne.setVisibility(View.VISIBLE);
            holder.mFCILOne.initData(list.get(position).getCarList().get(0));
        } else {
            holder.mFCILOne.setVisibility(View.GONE);
            holder.mLlFCI.setVisibility(View.VISIBLE);
            holder.mLlIsUpdate.setVisibility(View.GONE);
        }

        // The second and third slots use the same size check, so a list of two cars shows slots
        // one and two and hides slot three.
        if (list.get(position).getCarList().size() >= 2) {
            holder.mFCILTwo.setVisibility(View.VISIBLE);
            holder.mFCILTwo.initData(list.get(position).getCarList().get(1));
        } else {
            holder.mFCILTwo.setVisibility(View.GONE);
        }

        if (list.get(position).getCarList().size() >= 3) {
            holder.mFCILThree.setVisibility(View.VISIBLE);
            holder.mFCILThree.initData(list.get(position).getCarList().get(2));
        } else {
            holder.mFCILThree.setVisibility(View.GONE);
        }

        if (mOnAttentionClick != null) {
            holder.mFCILOne.setOnAttentionClick(mOnAttentionClick);
            holder.mFCILTwo.setOnAttentionClick(mOnAttentionClick);
            holder.mFCILThree.setOnAttentionClick(mOnAttentionClick);
        }

        // Listeners are created again on every call so they capture this row's position, not the
        // one the recycled view first showed. Code 1 is edit and 2 is delete; both pass empty
        // strings for isUpdate and count.
        holder.mBtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemButtonClick.handleItemButton(1, list.get(position).getCarItemId(), "", "");
            }
        });
        holder.mBtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemButtonClick.handleItemButton(2, list.get(position).getCarItemId(), "", "");
            }
        });
        // Code 3 passes the row's current isUpdate and count so the handler knows which badge
        // state was tapped.
        holder.mLlIsUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemButtonClick.handleItemButton(3, list.get(position).getCarItemId(), list.get(position).getIsUpdate(), list.get(position).getCount());
            }
        });

        return convertView;
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.onItemButtonClick = onItemButtonClick;
    }

    public interface OnItemButtonClick {
        /**
         * code is 1, 2 or 3 as sent by getView; isUpdate and count are empty strings except for
         * code 3.
         */
        public void handleItemButton(int code, String carItemId, String isUpdate, String count);
    }

    /**
     * Builds one styled TextView, gives it a fixed base id plus the group offset x from getView,
     * and appends it to the strip, which it also makes visible. setPadding takes pixels and
     * setTextSize scaled sp.
     */
    public void setItemTag(String tag, FavoriteCarNotClickTagLayout linear, int x) {
        linear.setVisibility(View.VISIBLE);
        TextView text = new TextView(context);
        text.setId(1012232 + x);
        text.setText(tag);
        text.setBackgroundResource(R.drawable.favorite_car_tag);
        text.setTextColor(ContextCompat.getColor(context, R.color.registerEdTextColor));
        text.setPadding(10, 5, 10, 5);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(12);
        linear.addView(text);
    }

    //车龄
    public String setEchoyear(String str) {
        // Turns a stored car-age range "left_right" into a label. Both sides are indexes into
        // filte_Cheling_value, and "max" on the right stands for index 10. An empty input returns
        // "".
        String s = "";
        String[] valArr_Cheling = context.getResources().getStringArray(R.array.filte_Cheling_value);
        if (!"".equals(str)) {
            String echo = str;
            String[] spStr = echo.split("_");
            if ("max".equals(spStr[1])) {
                spStr[1] = "10";
            }
            int leftIndex = StringUtils.toInteger(spStr[0]);
            int rightIndex = StringUtils.toInteger(spStr[1]);
            // Branches are tried in order. Left 0 with right at the last index gives the unlimited
            // label. Left 0 with right above 1 gives a "within" label. Left above 0 with right at
            // the last index gives an "above" label. 0_0 gives the new-car label. Anything else
            // gives a range, or one value when both sides match. So 0_max with an 11-entry array
            // is unlimited, 0_3 is within the value at 3, and 0_1 falls through to a range from
            // index 0 to 1.
            if (leftIndex == 0 && (valArr_Cheling.length - 1) == rightIndex) {
                s = "不限车龄";
            } else {
                if (leftIndex == 0 && rightIndex > 1) {
                    s = FilterUtils.getVal(valArr_Cheling, rightIndex) + "年以内";
                } else {
                    if (leftIndex > 0 && (valArr_Cheling.length - 1) == rightIndex) {
                        s = FilterUtils.getVal(valArr_Cheling, leftIndex) + "年以上";
                    } else {
                        if (leftIndex == 0 && rightIndex == 0) {
                            s = "新车";
                        } else {
                            if (leftIndex != rightIndex) {
                                s = FilterUtils.getVal(valArr_Cheling, leftIndex) + "年-" + FilterUtils.getVal(valArr_Cheling, rightIndex) + "年";
                            } else {
                                s = FilterUtils.getVal(valArr_Cheling, leftIndex) + "年";
                            }
                        }
                    }
                }
            }
        }
        return s;
    }

    //价格
    public String setEchomoney(String str) {
        // Same scheme as setEchoyear over filte_JiaGe_value: "max" stands for index 20, labels are
        // in units of 万, and 0_0 gives the zero-start label.
        String s = "";
        String[] valArr_JiaGe = context.getResources().getStringArray(R.array.filte_JiaGe_value);
        if (!"".equals(str)) {
            String echo = str;
            String[] spStr = echo.split("_");
            if ("max".equals(spStr[1])) {
                spStr[1] = "20";
            }
            int leftIndex = StringUtils.toInteger(spStr[0]);
            int rightIndex = StringUtils.toInteger(spStr[1]);
            // With a 21-entry array, 0_max becomes 0_20 and returns the unlimited-price label,
            // which getView then leaves out. 5_5 gives the single value at index 5.
            if (leftIndex == 0 && (valArr_JiaGe.length - 1) == rightIndex) {
                s = "不限价格";
            } else {
                if (leftIndex == 0 && rightIndex > 1) {
                    s = FilterUtils.getVal(valArr_JiaGe, rightIndex) + "万以内";
                } else {
                    if (leftIndex > 0 && (valArr_JiaGe.length - 1) == rightIndex) {
                        s = FilterUtils.getVal(valArr_JiaGe, leftIndex) + "万以上";
                    } else {
                        if (leftIndex == 0 && rightIndex == 0) {
                            s = "0元起拍";
                        } else {
                            if (leftIndex != rightIndex) {
                                s = FilterUtils.getVal(valArr_JiaGe, leftIndex) + "万-" + FilterUtils.getVal(valArr_JiaGe, rightIndex) + "万";
                            } else {
                                s = FilterUtils.getVal(valArr_JiaGe, leftIndex) + "万";
                            }
                        }
                    }
                }
            }
        }
        return s;
    }

}
