/*
 * Gives typed access to the views of activity_add_schedule. inflate builds the layout and hands
 * its root to bind, which looks up each required child by id and constructs the binding only after
 * every lookup succeeds. If any view is absent, bind throws a NullPointerException naming the
 * first missing id, so a returned binding never holds a null field.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

/**
 * Typed handles for activity_add_schedule, rooted at a ScrollView. swAllDay is an ImageView whose
 * background shows the switch state.
 */
public final class ActivityAddScheduleBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose ScrollView return type spares callers a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout rowEndTime;

  @NonNull
  public final LinearLayout rowReminder;

  @NonNull
  public final LinearLayout rowRepeat;

  @NonNull
  public final LinearLayout rowStartTime;

  @NonNull
  public final ImageView swAllDay;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveTop;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private ActivityAddScheduleBinding(@NonNull ScrollView rootView, @NonNull EditText etRemark,
      @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull LinearLayout rowEndTime,
      @NonNull LinearLayout rowReminder, @NonNull LinearLayout rowRepeat,
      @NonNull LinearLayout rowStartTime, @NonNull ImageView swAllDay, @NonNull TextView tvDelete,
      @NonNull TextView tvEndTime, @NonNull TextView tvReminder, @NonNull TextView tvRepeat,
      @NonNull TextView tvSave, @NonNull TextView tvSaveTop, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.rowEndTime = rowEndTime;
    this.rowReminder = rowReminder;
    this.rowRepeat = rowRepeat;
    this.rowStartTime = rowStartTime;
    this.swAllDay = swAllDay;
    this.tvDelete = tvDelete;
    this.tvEndTime = tvEndTime;
    this.tvReminder = tvReminder;
    this.tvRepeat = tvRepeat;
    this.tvSave = tvSave;
    this.tvSaveTop = tvSaveTop;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params. The root is attached by addView afterwards, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Labeled block: when every lookup succeeds, control reaches the return inside it, and any
    // break skips that return and falls through to the throw after the block.
    missingId: {
      // The lookups run in alphabetical id order from et_remark to tv_title, so when several views
      // are absent, the one reported is the earliest in that order.
      id = R.id.et_remark;
      // findChildViewById returns null when no view under the root has the id. The result is cast
      // to the declared type, so a layout that puts another widget under this id throws
      // ClassCastException.
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.row_end_time;
      LinearLayout rowEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rowEndTime == null) {
        break missingId;
      }

      id = R.id.row_reminder;
      LinearLayout rowReminder = ViewBindings.findChildViewById(rootView, id);
      if (rowReminder == null) {
        break missingId;
      }

      id = R.id.row_repeat;
      LinearLayout rowRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rowRepeat == null) {
        break missingId;
      }

      id = R.id.row_start_time;
      LinearLayout rowStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rowStartTime == null) {
        break missingId;
      }

      id = R.id.sw_all_day;
      ImageView swAllDay = ViewBindings.findChildViewById(rootView, id);
      if (swAllDay == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_top;
      TextView tvSaveTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTop == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // This is the last check; getting past it means all sixteen views were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here.
      return new ActivityAddScheduleBinding((ScrollView) rootView, etRemark, etTitle, ivBack,
          rowEndTime, rowReminder, rowRepeat, rowStartTime, swAllDay, tvDelete, tvEndTime,
          tvReminder, tvRepeat, tvSave, tvSaveTop, tvStartTime, tvTitle);
    }
    // id still holds the value set just before the failed lookup. getResourceName gives the full
    // package:type/entry name and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate and bind get this exception in place of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
