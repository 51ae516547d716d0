/*
 * Inflates the dialog_snooze layout and binds a save TextView plus seven snooze TextViews named 0,
 * 1, 2, 5, 10, 30 and 60, all under a LinearLayout root. inflate builds the view tree and calls
 * bind. bind looks up the eight children one at a time and either returns a binding holding all of
 * them or throws, naming the first id that was not found. Fields are declared and passed in string
 * order of their id names, not numeric order.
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

public final class DialogSnoozeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSave;

  /**
   * Each snooze field maps to the id with the same suffix, so tvSnooze10 is the view with id
   * tv_snooze_10.
   */
  @NonNull
  public final TextView tvSnooze0;

  @NonNull
  public final TextView tvSnooze1;

  @NonNull
  public final TextView tvSnooze10;

  @NonNull
  public final TextView tvSnooze2;

  @NonNull
  public final TextView tvSnooze30;

  @NonNull
  public final TextView tvSnooze5;

  @NonNull
  public final TextView tvSnooze60;

  /**
   * Parameters follow string order (0, 1, 10, 2, 30, 5, 60). A caller must keep that order, since
   * all eight are TextViews and a swap would not fail to build.
   */
  private DialogSnoozeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSave,
      @NonNull TextView tvSnooze0, @NonNull TextView tvSnooze1, @NonNull TextView tvSnooze10,
      @NonNull TextView tvSnooze2, @NonNull TextView tvSnooze30, @NonNull TextView tvSnooze5,
      @NonNull TextView tvSnooze60) {
    this.rootView = rootView;
    this.tvSave = tvSave;
    this.tvSnooze0 = tvSnooze0;
    this.tvSnooze1 = tvSnooze1;
    this.tvSnooze10 = tvSnooze10;
    this.tvSnooze2 = tvSnooze2;
    this.tvSnooze30 = tvSnooze30;
    this.tvSnooze5 = tvSnooze5;
    this.tvSnooze60 = tvSnooze60;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnoozeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_snooze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnoozeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow string order of the id names, so tv_snooze_10 is checked before tv_snooze_2.
    // If only those two were missing, the exception would name tv_snooze_10.
    missingId: {
      id = R.id.tv_save;
      // tv_save is also used in dialog_ringtone, but this search covers only views under this
      // rootView.
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_snooze_0;
      TextView tvSnooze0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze0 == null) {
        break missingId;
      }

      id = R.id.tv_snooze_1;
      TextView tvSnooze1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze1 == null) {
        break missingId;
      }

      id = R.id.tv_snooze_10;
      TextView tvSnooze10 = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze10 == null) {
        break missingId;
      }

      id = R.id.tv_snooze_2;
      TextView tvSnooze2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze2 == null) {
        break missingId;
      }

      id = R.id.tv_snooze_30;
      TextView tvSnooze30 = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze30 == null) {
        break missingId;
      }

      id = R.id.tv_snooze_5;
      TextView tvSnooze5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze5 == null) {
        break missingId;
      }

      id = R.id.tv_snooze_60;
      TextView tvSnooze60 = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze60 == null) {
        break missingId;
      }

      // Argument order matches the constructor's string order, so each field receives the view
      // with its matching suffix.
      return new DialogSnoozeBinding((LinearLayout) rootView, tvSave, tvSnooze0, tvSnooze1,
          tvSnooze10, tvSnooze2, tvSnooze30, tvSnooze5, tvSnooze60);
    }
    // Executed only on a break, with id set to the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
