/*
 * Wraps the views of the activity_add_birthday layout in typed, final fields. inflate builds the
 * layout from the resource and passes its root to bind. bind checks eighteen child ids in a fixed
 * order and constructs the holder only when none is missing. A missing id ends in a
 * NullPointerException carrying the resource name. A top element that is not a ScrollView ends in
 * a ClassCastException at the final cast, and getRoot hands back that ScrollView for use as
 * content.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

public final class ActivityAddBirthdayBinding implements ViewBinding {
  /**
   * A ScrollView root means getRoot is the scrolling container itself; the other fields are its
   * descendants as found by findChildViewById.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The four reminder buttons are declared as TextView, so any TextView subclass under these ids
   * satisfies bind.
   */
  @NonNull
  public final TextView btnReminder0;

  @NonNull
  public final TextView btnReminder1;

  @NonNull
  public final TextView btnReminder3;

  @NonNull
  public final TextView btnReminder7;

  /**
   * etName and etRemark must be EditText or a subclass; a plain TextView under those ids fails in
   * bind.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBirthdayHint;

  @NonNull
  public final TextView tvChineseZodiac;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvPickDate;

  /**
   * tvSave and tvSaveTop are separate views with separate ids, and both must be present for bind
   * to succeed.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveTop;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZodiac;

  /**
   * Only bind calls this constructor, and only after all eighteen lookups returned views that are
   * not null.
   */
  private ActivityAddBirthdayBinding(@NonNull ScrollView rootView, @NonNull TextView btnReminder0,
      @NonNull TextView btnReminder1, @NonNull TextView btnReminder3, @NonNull TextView btnReminder7,
      @NonNull EditText etName, @NonNull EditText etRemark, @NonNull ImageView ivBack,
      @NonNull TextView tv1, @NonNull TextView tvBirthdayHint, @NonNull TextView tvChineseZodiac,
      @NonNull TextView tvDelete, @NonNull TextView tvLunar, @NonNull TextView tvPickDate,
      @NonNull TextView tvSave, @NonNull TextView tvSaveTop, @NonNull TextView tvSelectedDate,
      @NonNull TextView tvTitle, @NonNull TextView tvZodiac) {
    this.rootView = rootView;
    this.btnReminder0 = btnReminder0;
    this.btnReminder1 = btnReminder1;
    this.btnReminder3 = btnReminder3;
    this.btnReminder7 = btnReminder7;
    this.etName = etName;
    this.etRemark = etRemark;
    this.ivBack = ivBack;
    this.tv1 = tv1;
    this.tvBirthdayHint = tvBirthdayHint;
    this.tvChineseZodiac = tvChineseZodiac;
    this.tvDelete = tvDelete;
    this.tvLunar = tvLunar;
    this.tvPickDate = tvPickDate;
    this.tvSave = tvSave;
    this.tvSaveTop = tvSaveTop;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTitle = tvTitle;
    this.tvZodiac = tvZodiac;
  }

  /**
   * Returns the narrower ScrollView type so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true the root is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_add_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBirthdayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it names the view
    // that was not found.
    missingId: {
      id = R.id.btn_reminder_0;
      TextView btnReminder0 = ViewBindings.findChildViewById(rootView, id);
      if (btnReminder0 == null) {
        break missingId;
      }

      id = R.id.btn_reminder_1;
      TextView btnReminder1 = ViewBindings.findChildViewById(rootView, id);
      if (btnReminder1 == null) {
        break missingId;
      }

      id = R.id.btn_reminder_3;
      TextView btnReminder3 = ViewBindings.findChildViewById(rootView, id);
      if (btnReminder3 == null) {
        break missingId;
      }

      id = R.id.btn_reminder_7;
      TextView btnReminder7 = ViewBindings.findChildViewById(rootView, id);
      if (btnReminder7 == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The lookups run in declaration order, so when several ids are absent only the first one in
      // this order is reported.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_birthday_hint;
      TextView tvBirthdayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayHint == null) {
        break missingId;
      }

      id = R.id.tv_chinese_zodiac;
      TextView tvChineseZodiac = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseZodiac == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_pick_date;
      TextView tvPickDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPickDate == null) {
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

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zodiac;
      TextView tvZodiac = ViewBindings.findChildViewById(rootView, id);
      if (tvZodiac == null) {
        break missingId;
      }

      // Only reachable when every lookup succeeded; the cast assumes the layout's top element is a
      // ScrollView.
      return new ActivityAddBirthdayBinding((ScrollView) rootView, btnReminder0, btnReminder1,
          btnReminder3, btnReminder7, etName, etRemark, ivBack, tv1, tvBirthdayHint,
          tvChineseZodiac, tvDelete, tvLunar, tvPickDate, tvSave, tvSaveTop, tvSelectedDate,
          tvTitle, tvZodiac);
    }
    // The message uses the readable resource name rather than the numeric id, which makes a
    // mismatched layout easy to identify.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
