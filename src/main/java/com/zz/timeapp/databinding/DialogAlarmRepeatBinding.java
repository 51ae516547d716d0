/*
 * Gives typed access to the thirteen child views of the dialog_alarm_repeat layout: one
 * LinearLayout and twelve TextViews. Inflation and binding run in a fixed order: inflate creates
 * the tree, optionally adds it to a parent, then bind resolves each id in turn. Either every
 * lookup succeeds and the fields are filled once, or bind stops at the first missing id and throws
 * a NullPointerException naming it. getRoot hands back the LinearLayout root.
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

public final class DialogAlarmRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are set once and are never null, because bind checks each lookup before it
   * constructs the binding.
   */
  @NonNull
  public final LinearLayout llPreset;

  @NonNull
  public final TextView tvEveryday;

  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvNever;

  @NonNull
  public final TextView tvSat;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvThu;

  @NonNull
  public final TextView tvTue;

  @NonNull
  public final TextView tvWed;

  @NonNull
  public final TextView tvWeekday;

  @NonNull
  public final TextView tvWeekend;

  /**
   * All twelve TextView parameters share one type, so the compiler would accept two swapped
   * arguments. The call in bind must keep exactly this parameter order for each field to get its
   * own view.
   */
  private DialogAlarmRepeatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPreset,
      @NonNull TextView tvEveryday, @NonNull TextView tvFri, @NonNull TextView tvMon,
      @NonNull TextView tvNever, @NonNull TextView tvSat, @NonNull TextView tvSave,
      @NonNull TextView tvSun, @NonNull TextView tvThu, @NonNull TextView tvTue,
      @NonNull TextView tvWed, @NonNull TextView tvWeekday, @NonNull TextView tvWeekend) {
    this.rootView = rootView;
    this.llPreset = llPreset;
    this.tvEveryday = tvEveryday;
    this.tvFri = tvFri;
    this.tvMon = tvMon;
    this.tvNever = tvNever;
    this.tvSat = tvSat;
    this.tvSave = tvSave;
    this.tvSun = tvSun;
    this.tvThu = tvThu;
    this.tvTue = tvTue;
    this.tvWed = tvWed;
    this.tvWeekday = tvWeekday;
    this.tvWeekend = tvWeekend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own LinearLayout root instead of the
    // parent, which bind's cast depends on.
    View root = inflater.inflate(R.layout.dialog_alarm_repeat, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument inflate avoids this
    // case by passing null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmRepeatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the alphabetical order of the id names, and a break keeps id on the first
    // miss. If tv_mon and tv_sat were both missing, the block exits at tv_mon, so the message
    // names tv_mon and tv_sat is never searched.
    missingId: {
      id = R.id.ll_preset;
      LinearLayout llPreset = ViewBindings.findChildViewById(rootView, id);
      if (llPreset == null) {
        break missingId;
      }

      id = R.id.tv_everyday;
      TextView tvEveryday = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryday == null) {
        break missingId;
      }

      id = R.id.tv_fri;
      TextView tvFri = ViewBindings.findChildViewById(rootView, id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.tv_mon;
      TextView tvMon = ViewBindings.findChildViewById(rootView, id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tv_never;
      TextView tvNever = ViewBindings.findChildViewById(rootView, id);
      if (tvNever == null) {
        break missingId;
      }

      id = R.id.tv_sat;
      TextView tvSat = ViewBindings.findChildViewById(rootView, id);
      if (tvSat == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sun;
      TextView tvSun = ViewBindings.findChildViewById(rootView, id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tv_thu;
      TextView tvThu = ViewBindings.findChildViewById(rootView, id);
      if (tvThu == null) {
        break missingId;
      }

      id = R.id.tv_tue;
      TextView tvTue = ViewBindings.findChildViewById(rootView, id);
      if (tvTue == null) {
        break missingId;
      }

      id = R.id.tv_wed;
      TextView tvWed = ViewBindings.findChildViewById(rootView, id);
      if (tvWed == null) {
        break missingId;
      }

      id = R.id.tv_weekday;
      TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }

      id = R.id.tv_weekend;
      TextView tvWeekend = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekend == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // twelve TextViews and the preset layout were found.
      return new DialogAlarmRepeatBinding((LinearLayout) rootView, llPreset, tvEveryday, tvFri,
          tvMon, tvNever, tvSat, tvSave, tvSun, tvThu, tvTue, tvWed, tvWeekday, tvWeekend);
    }
    // Resolves the id recorded at the break into its resource name, so the exception names the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
