/*
 * Gives the holiday screen typed access to its back arrow and holiday list. inflate builds
 * activity_holiday and passes the root to bind, which looks up iv_back then rv_holiday among the
 * root's descendants and throws a NullPointerException naming the first one it cannot find;
 * otherwise it returns a binding holding both.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

/**
 * Typed handles for activity_holiday, rooted at a LinearLayout: the back arrow and the holiday
 * list.
 */
public final class ActivityHolidayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvHoliday;

  private ActivityHolidayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvHoliday) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvHoliday = rvHoliday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so the returned binding wraps the new
    // layout rather than the parent; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHolidayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_holiday;
      RecyclerView rvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (rvHoliday == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityHolidayBinding((LinearLayout) rootView, ivBack, rvHoliday);
    }
    // Reached only by a break, with id holding the missing view's id; if both views are missing
    // the message names iv_back, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
