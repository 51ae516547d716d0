/*
 * Gives the festival screen typed access to its back arrow, two tab labels and the list they
 * share. inflate builds activity_festival and passes the root to bind, which resolves each id in
 * turn among the root's descendants; when all four are found it returns the binding, otherwise a
 * NullPointerException names the first missing id. Fields are final and set once in the private
 * constructor, so bind or inflate is the only way to get an instance.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

/**
 * Typed handles for activity_festival, rooted at a LinearLayout: two tabs over one shared list.
 */
public final class ActivityFestivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTabHoliday;

  @NonNull
  public final TextView tvTabSolar;

  private ActivityFestivalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvContent, @NonNull TextView tvTabHoliday,
      @NonNull TextView tvTabSolar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.tvTabHoliday = tvTabHoliday;
    this.tvTabSolar = tvTabSolar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards keeps the parent's layout
    // params while bind runs on the new root itself rather than on the parent; passing true with
    // no parent throws on addView.
    View root = inflater.inflate(R.layout.activity_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFestivalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run iv_back, rvContent, tv_tab_holiday, tv_tab_solar; when only the two tab views
    // are absent the message names tv_tab_holiday.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The id is rvContent in camel case, as in the timer layout.
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_tab_holiday;
      TextView tvTabHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHoliday == null) {
        break missingId;
      }

      id = R.id.tv_tab_solar;
      TextView tvTabSolar = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSolar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityFestivalBinding((LinearLayout) rootView, ivBack, rvContent, tvTabHoliday,
          tvTabSolar);
    }
    // Reached only through a break, so id still holds the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
