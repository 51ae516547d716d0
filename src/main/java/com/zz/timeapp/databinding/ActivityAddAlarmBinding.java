/*
 * Holds typed references to the views of the activity_add_alarm layout so callers avoid repeated
 * lookups. inflate creates the layout tree from the resource and hands its root to bind. bind
 * looks up each required child by id and builds the holder only when all seventeen are found. Any
 * missing view makes bind throw a NullPointerException naming the resource id, so the layout and
 * this class must stay in step. The root must be a ConstraintLayout, because bind casts to that
 * type.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;
import com.zz.timeapp.view.WheelView;

public final class ActivityAddAlarmBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; its type must match the layout's
   * top element, since bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and filled once in the constructor, so an instance always refers
   * to the same views.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llRingtone;

  @NonNull
  public final LinearLayout llSnooze;

  @NonNull
  public final LinearLayout llTimePicker;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Both switches use the platform Switch class, so the layout must declare that class or a
   * subclass for these ids.
   */
  @NonNull
  public final Switch switchHoliday;

  @NonNull
  public final Switch switchVibrate;

  @NonNull
  public final TextView tvLabelValue;

  @NonNull
  public final TextView tvRepeatValue;

  @NonNull
  public final TextView tvRingtoneValue;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSnoozeValue;

  @NonNull
  public final TextView tvTips;

  /**
   * WheelView is the app's own widget; the lookup result is assigned to this type, so a view of
   * another class under that id fails with a ClassCastException in bind.
   */
  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMinute;

  private ActivityAddAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llLabel, @NonNull LinearLayout llRepeat,
      @NonNull LinearLayout llRingtone, @NonNull LinearLayout llSnooze,
      @NonNull LinearLayout llTimePicker, @NonNull RelativeLayout rlHeader,
      @NonNull Switch switchHoliday, @NonNull Switch switchVibrate, @NonNull TextView tvLabelValue,
      @NonNull TextView tvRepeatValue, @NonNull TextView tvRingtoneValue, @NonNull TextView tvSave,
      @NonNull TextView tvSnoozeValue, @NonNull TextView tvTips, @NonNull WheelView wheelHour,
      @NonNull WheelView wheelMinute) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llLabel = llLabel;
    this.llRepeat = llRepeat;
    this.llRingtone = llRingtone;
    this.llSnooze = llSnooze;
    this.llTimePicker = llTimePicker;
    this.rlHeader = rlHeader;
    this.switchHoliday = switchHoliday;
    this.switchVibrate = switchVibrate;
    this.tvLabelValue = tvLabelValue;
    this.tvRepeatValue = tvRepeatValue;
    this.tvRingtoneValue = tvRingtoneValue;
    this.tvSave = tvSave;
    this.tvSnoozeValue = tvSnoozeValue;
    this.tvTips = tvTips;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout parameters are generated, and attaching
    // is done separately; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that returns null breaks out of this block with id still set to the missing
    // view's id, so the code after the block reports the first absent view in this fixed order.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.ll_ringtone;
      LinearLayout llRingtone = ViewBindings.findChildViewById(rootView, id);
      if (llRingtone == null) {
        break missingId;
      }

      id = R.id.ll_snooze;
      LinearLayout llSnooze = ViewBindings.findChildViewById(rootView, id);
      if (llSnooze == null) {
        break missingId;
      }

      id = R.id.ll_time_picker;
      LinearLayout llTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (llTimePicker == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.switch_holiday;
      Switch switchHoliday = ViewBindings.findChildViewById(rootView, id);
      if (switchHoliday == null) {
        break missingId;
      }

      id = R.id.switch_vibrate;
      Switch switchVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchVibrate == null) {
        break missingId;
      }

      id = R.id.tv_label_value;
      TextView tvLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelValue == null) {
        break missingId;
      }

      id = R.id.tv_repeat_value;
      TextView tvRepeatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatValue == null) {
        break missingId;
      }

      id = R.id.tv_ringtone_value;
      TextView tvRingtoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtoneValue == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_snooze_value;
      TextView tvSnoozeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoozeValue == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.wheel_hour;
      WheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.wheel_minute;
      WheelView wheelMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinute == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found.
      return new ActivityAddAlarmBinding((ConstraintLayout) rootView, ivCancel, llLabel, llRepeat,
          llRingtone, llSnooze, llTimePicker, rlHeader, switchHoliday, switchVibrate, tvLabelValue,
          tvRepeatValue, tvRingtoneValue, tvSave, tvSnoozeValue, tvTips, wheelHour, wheelMinute);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.zz.timeapp:id/tv_save, and it throws itself if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any of these ids therefore fails here when bind runs, rather
    // than later when the view is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
