/*
 * Wraps one inflated lap row: a LinearLayout holding three TextViews for the interval, number and
 * time. Both inflate overloads lead into bind. bind looks up each child by id in a fixed order and
 * builds the object only when all three are found; otherwise it throws, naming the first id that
 * was absent.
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

public final class ItemLapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLapInterval;

  @NonNull
  public final TextView tvLapNum;

  @NonNull
  public final TextView tvLapTime;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemLapBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLapInterval,
      @NonNull TextView tvLapNum, @NonNull TextView tvLapTime) {
    this.rootView = rootView;
    this.tvLapInterval = tvLapInterval;
    this.tvLapNum = tvLapNum;
    this.tvLapTime = tvLapTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params, while false defers
    // attaching so it happens just once, below. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_lap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_lap_interval;
      TextView tvLapInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvLapInterval == null) {
        break missingId;
      }

      id = R.id.tv_lap_num;
      TextView tvLapNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLapNum == null) {
        break missingId;
      }

      id = R.id.tv_lap_time;
      TextView tvLapTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLapTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemLapBinding((LinearLayout) rootView, tvLapInterval, tvLapNum, tvLapTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
