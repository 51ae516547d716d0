/*
 * Binds the item_alarm layout, rooted in a CardView, to a FlowLayout, an ImageView and three
 * TextViews. bind looks the five views up by id in order and either builds the binding with all of
 * them or throws naming the first id that was not found.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;
import com.zz.timeapp.view.FlowLayout;

public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A FlowLayout from com.zz.timeapp.view; the lookup result is assigned to this type in bind, so
   * a view of another class under R.id.flowLayout fails there with a ClassCastException.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView switchAlarm;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvTime;

  private ItemAlarmBinding(@NonNull CardView rootView, @NonNull FlowLayout flowLayout,
      @NonNull ImageView switchAlarm, @NonNull TextView tvLabel, @NonNull TextView tvRemaining,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.switchAlarm = switchAlarm;
    this.tvLabel = tvLabel;
    this.tvRemaining = tvRemaining;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false the parent is used only for layout params, so the card can be returned unattached
    // and added to a container later.
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // If tv_label is absent, flowLayout and switch_alarm have already been found, id holds
    // R.id.tv_label, and tv_remaining and tv_time are skipped.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.switch_alarm;
      ImageView switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemAlarmBinding((CardView) rootView, flowLayout, switchAlarm, tvLabel,
          tvRemaining, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
