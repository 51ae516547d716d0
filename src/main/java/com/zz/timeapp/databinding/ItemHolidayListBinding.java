/*
 * Binds the item_holiday_list layout, rooted in a CardView, to six TextViews. inflate delegates to
 * bind, which looks up each view by id in a fixed order; a binding is built only when all six are
 * found, so its fields can be read without null checks, and otherwise a NullPointerException
 * reports the resource name of the first absent id.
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

public final class ItemHolidayListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAdjustment;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private; bind is the only way in, and it calls this only after every lookup returned non-null.
   */
  private ItemHolidayListBinding(@NonNull CardView rootView, @NonNull TextView tvAdjustment,
      @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvRange,
      @NonNull TextView tvStartTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.tvAdjustment = tvAdjustment;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvRange = tvRange;
    this.tvStartTime = tvStartTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolidayListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolidayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true the given parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_holiday_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolidayListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Example: if tv_range is missing, tv_adjustment, tv_duration and tv_name resolve, id is left
    // at R.id.tv_range, and tv_start_time and tv_week are skipped.
    missingId: {
      id = R.id.tv_adjustment;
      TextView tvAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustment == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ItemHolidayListBinding((CardView) rootView, tvAdjustment, tvDuration, tvName,
          tvRange, tvStartTime, tvWeek);
    }
    // getResourceName throws Resources.NotFoundException rather than returning a name if the id is
    // unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
