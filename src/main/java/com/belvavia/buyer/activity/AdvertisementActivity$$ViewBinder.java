/*
 * Wires the ad splash screen's views into an AdvertisementActivity. bind looks up each view by id
 * through the ButterKnife finder, casts it into the target's fields, and attaches debouncing click
 * listeners that call seeAdDetail and jumpClick. unbind later clears the three fields.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvavia.buyer.R;

public class AdvertisementActivity$$ViewBinder<T extends AdvertisementActivity> implements ButterKnife.ViewBinder<T>
{

  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.mIvSplash = ((ImageView)finder.castView((View) finder.findRequiredView(source, R.id.mIvSplash, "field 'mIvSplash'"), R.id.mIvSplash, "field 'mIvSplash'"));
    // One lookup serves both the field and the click handler, so its description names both uses.
    View view = (View) finder.findRequiredView(source, R.id.mTvAdDetail, "field 'mTvAdDetail' and method 'seeAdDetail'");
    target.mTvAdDetail = ((TextView)finder.castView(view, R.id.mTvAdDetail, "field 'mTvAdDetail'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.seeAdDetail();
      }
    });
    // The countdown label gets no listener; only its field is set.
    target.mTvAdSecond = ((TextView)finder.castView((View) finder.findRequiredView(source, R.id.mTvAdSecond, "field 'mTvAdSecond'"), R.id.mTvAdSecond, "field 'mTvAdSecond'"));
    ((View) finder.findRequiredView(source, R.id.mLlAdJump, "method 'jumpClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.jumpClick();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  public void unbind(T target)
  {
    target.mIvSplash = null;
    target.mTvAdDetail = null;
    target.mTvAdSecond = null;
  }
}
