/*
 * Binds a schedule entry laid out as a CardView with three TextViews for reminder, time and title.
 * The inflate overloads create the card from item_schedule and hand it to bind. bind finds the
 * three children by id in that order and constructs the binding only when none is missing; the
 * first absent id is reported in a NullPointerException.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvScheduleReminder;

  @NonNull
  public final TextView tvScheduleTime;

  @NonNull
  public final TextView tvScheduleTitle;

  /**
   * Private constructor: instances exist only after bind has located all three views, so the
   * public fields are never null.
   */
  private ItemScheduleBinding(@NonNull CardView rootView,
      @NonNull TextView tvScheduleReminder, @NonNull TextView tvScheduleTime,
      @NonNull TextView tvScheduleTitle) {
    this.rootView = rootView;
    this.tvScheduleReminder = tvScheduleReminder;
    this.tvScheduleTime = tvScheduleTime;
    this.tvScheduleTitle = tvScheduleTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: when only tv_schedule_title is absent, the first two lookups pass, id ends as
    // R.id.tv_schedule_title, and control drops out of the block to the throw.
    missingId: {
      id = R.id.tv_schedule_reminder;
      TextView tvScheduleReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleReminder == null) {
        break missingId;
      }

      id = R.id.tv_schedule_time;
      TextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title;
      TextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a CardView; any other root fails this cast.
      return new ItemScheduleBinding((CardView) rootView, tvScheduleReminder, tvScheduleTime,
          tvScheduleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
