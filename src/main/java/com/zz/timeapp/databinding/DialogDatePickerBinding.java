/*
 * Provides typed handles to the eight child views of dialog_date_picker under a LinearLayout root:
 * a TextView, two ImageViews, two LinearLayouts and three WheelViews. Inflation goes through
 * inflate into bind, which resolves ids one by one. A full set yields a binding with every field
 * non-null, while the first missing id ends the search and is reported in a NullPointerException.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;
import com.zz.timeapp.view.WheelView;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnDateSave is typed as a TextView, so the view behind btn_date_save must be a TextView or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final TextView btnDateSave;

  @NonNull
  public final ImageView ivCbIgnoreYear;

  @NonNull
  public final ImageView ivCbLunar;

  @NonNull
  public final LinearLayout llIgnoreYear;

  @NonNull
  public final LinearLayout llLunar;

  @NonNull
  public final WheelView wheelDay;

  @NonNull
  public final WheelView wheelMonth;

  @NonNull
  public final WheelView wheelYear;

  /**
   * Three WheelViews and two each of ImageView and LinearLayout share types, so the compiler
   * cannot catch swapped arguments. bind must pass them in this exact parameter order.
   */
  private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDateSave,
      @NonNull ImageView ivCbIgnoreYear, @NonNull ImageView ivCbLunar,
      @NonNull LinearLayout llIgnoreYear, @NonNull LinearLayout llLunar,
      @NonNull WheelView wheelDay, @NonNull WheelView wheelMonth, @NonNull WheelView wheelYear) {
    this.rootView = rootView;
    this.btnDateSave = btnDateSave;
    this.ivCbIgnoreYear = ivCbIgnoreYear;
    this.ivCbLunar = ivCbLunar;
    this.llIgnoreYear = llIgnoreYear;
    this.llLunar = llLunar;
    this.wheelDay = wheelDay;
    this.wheelMonth = wheelMonth;
    this.wheelYear = wheelYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    // parent must be non-null here; the one-argument inflate never reaches this branch because it
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so a break reports the first gap. For example, if
    // iv_cb_lunar and wheel_year are both missing, the break at iv_cb_lunar skips the rest and the
    // message names iv_cb_lunar.
    missingId: {
      id = R.id.btn_date_save;
      TextView btnDateSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDateSave == null) {
        break missingId;
      }

      id = R.id.iv_cb_ignore_year;
      ImageView ivCbIgnoreYear = ViewBindings.findChildViewById(rootView, id);
      if (ivCbIgnoreYear == null) {
        break missingId;
      }

      id = R.id.iv_cb_lunar;
      ImageView ivCbLunar = ViewBindings.findChildViewById(rootView, id);
      if (ivCbLunar == null) {
        break missingId;
      }

      id = R.id.ll_ignore_year;
      LinearLayout llIgnoreYear = ViewBindings.findChildViewById(rootView, id);
      if (llIgnoreYear == null) {
        break missingId;
      }

      id = R.id.ll_lunar;
      LinearLayout llLunar = ViewBindings.findChildViewById(rootView, id);
      if (llLunar == null) {
        break missingId;
      }

      id = R.id.wheel_day;
      WheelView wheelDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelView wheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_year;
      WheelView wheelYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelYear == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type, even when
      // all eight children were found.
      return new DialogDatePickerBinding((LinearLayout) rootView, btnDateSave, ivCbIgnoreYear,
          ivCbLunar, llIgnoreYear, llLunar, wheelDay, wheelMonth, wheelYear);
    }
    // Converts the recorded id into its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
