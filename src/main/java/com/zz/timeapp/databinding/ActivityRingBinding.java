/*
 * Binds the activity_ring layout, a FrameLayout root holding five TextViews, into final fields.
 * inflate builds the view tree and passes its root to bind. bind looks the five children up by id
 * in order and throws a NullPointerException naming the first one not found. Only a complete set
 * yields an instance.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

public final class ActivityRingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvRingLabel;

  @NonNull
  public final TextView tvRingTime;

  @NonNull
  public final TextView tvSnooze;

  @NonNull
  public final TextView tvSnoozeCountdown;

  private ActivityRingBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDismiss,
      @NonNull TextView tvRingLabel, @NonNull TextView tvRingTime, @NonNull TextView tvSnooze,
      @NonNull TextView tvSnoozeCountdown) {
    this.rootView = rootView;
    this.tvDismiss = tvDismiss;
    this.tvRingLabel = tvRingLabel;
    this.tvRingTime = tvRingTime;
    this.tvSnooze = tvSnooze;
    this.tvSnoozeCountdown = tvSnoozeCountdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root itself; the parent, if any, gets
    // the view through addView below.
    View root = inflater.inflate(R.layout.activity_ring, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_dismiss;
      // The generic lookup casts to TextView on assignment, so another view type at this id throws
      // ClassCastException instead of counting as missing.
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_ring_label;
      TextView tvRingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRingLabel == null) {
        break missingId;
      }

      id = R.id.tv_ring_time;
      TextView tvRingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRingTime == null) {
        break missingId;
      }

      id = R.id.tv_snooze;
      TextView tvSnooze = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze == null) {
        break missingId;
      }

      id = R.id.tv_snooze_countdown;
      TextView tvSnoozeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoozeCountdown == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five children are found.
      return new ActivityRingBinding((FrameLayout) rootView, tvDismiss, tvRingLabel, tvRingTime,
          tvSnooze, tvSnoozeCountdown);
    }
    // If tv_dismiss is found but tv_ring_label is not, id holds the id of tv_ring_label here, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
