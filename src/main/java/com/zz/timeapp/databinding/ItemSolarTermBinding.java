/*
 * Binds a solar-term row: a LinearLayout with a date TextView and a name TextView. Inflating from
 * item_solar_term and binding an existing view both end in bind. bind checks the date view first
 * and the name view second, returning the binding only when both exist and otherwise throwing with
 * the missing view's resource name.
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

public final class ItemSolarTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSolarDate;

  @NonNull
  public final TextView tvSolarName;

  private ItemSolarTermBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSolarDate,
      @NonNull TextView tvSolarName) {
    this.rootView = rootView;
    this.tvSolarDate = tvSolarDate;
    this.tvSolarName = tvSolarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSolarTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolarTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is added to it below when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_solar_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSolarTermBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_solar_date;
      TextView tvSolarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarDate == null) {
        break missingId;
      }

      id = R.id.tv_solar_name;
      TextView tvSolarName = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarName == null) {
        break missingId;
      }

      return new ItemSolarTermBinding((LinearLayout) rootView, tvSolarDate, tvSolarName);
    }
    // Reached only through break, so id is the one that failed, e.g. R.id.tv_solar_name when the
    // date view was found but the name view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
