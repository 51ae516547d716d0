/*
 * Binds the item_calendar_day layout, rooted in a RelativeLayout, to an ImageView, two TextViews
 * and a plain View. bind resolves the four by id and builds the binding only when all exist,
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView lunarDay;

  @NonNull
  public final TextView solarDay;

  /**
   * Declared as a plain View, so the lookup accepts any view class under v_selection.
   */
  @NonNull
  public final View vSelection;

  private ItemCalendarDayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivType,
      @NonNull TextView lunarDay, @NonNull TextView solarDay, @NonNull View vSelection) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.lunarDay = lunarDay;
    this.solarDay = solarDay;
    this.vSelection = vSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; it gets the root as a child only
    // through addView below, and a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // If lunar_day and v_selection are both absent, id stops at R.id.lunar_day after iv_type is
    // found, so only lunar_day appears in the message.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.lunar_day;
      TextView lunarDay = ViewBindings.findChildViewById(rootView, id);
      if (lunarDay == null) {
        break missingId;
      }

      id = R.id.solar_day;
      TextView solarDay = ViewBindings.findChildViewById(rootView, id);
      if (solarDay == null) {
        break missingId;
      }

      id = R.id.v_selection;
      View vSelection = ViewBindings.findChildViewById(rootView, id);
      if (vSelection == null) {
        break missingId;
      }

      return new ItemCalendarDayBinding((RelativeLayout) rootView, ivType, lunarDay, solarDay,
          vSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
