/*
 * Binds a public-holiday row: a LinearLayout root with five TextViews for date, days left, full
 * date, name and week. Either inflate overload builds the view from item_public_holiday and passes
 * it to bind. bind resolves the five children one by one and returns the binding only when every
 * lookup succeeds. A missing child becomes a NullPointerException carrying that view's resource
 * name.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

public final class ItemPublicHolidayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemDate;

  @NonNull
  public final TextView tvItemDaysLeft;

  @NonNull
  public final TextView tvItemFullDate;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemWeek;

  private ItemPublicHolidayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemDate,
      @NonNull TextView tvItemDaysLeft, @NonNull TextView tvItemFullDate,
      @NonNull TextView tvItemName, @NonNull TextView tvItemWeek) {
    this.rootView = rootView;
    this.tvItemDate = tvItemDate;
    this.tvItemDaysLeft = tvItemDaysLeft;
    this.tvItemFullDate = tvItemFullDate;
    this.tvItemName = tvItemName;
    this.tvItemWeek = tvItemWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_public_holiday, parent, false);
    // Attaching happens here rather than in the inflater so bind always receives the row itself; a
    // true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicHolidayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, a row that has tv_item_date and tv_item_days_left
    // but lacks tv_item_full_date leaves id at R.id.tv_item_full_date, and the name and week views
    // are never searched.
    missingId: {
      id = R.id.tv_item_date;
      TextView tvItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate == null) {
        break missingId;
      }

      id = R.id.tv_item_days_left;
      TextView tvItemDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_item_full_date;
      TextView tvItemFullDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFullDate == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_week;
      TextView tvItemWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWeek == null) {
        break missingId;
      }

      return new ItemPublicHolidayBinding((LinearLayout) rootView, tvItemDate, tvItemDaysLeft,
          tvItemFullDate, tvItemName, tvItemWeek);
    }
    // getResourceName turns the numeric id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
