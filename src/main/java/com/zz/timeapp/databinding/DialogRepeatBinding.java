/*
 * Inflates the dialog_repeat layout and holds its GridLayout and save TextView under a
 * LinearLayout root. inflate creates the view tree without attaching, adds it to the parent when
 * asked, and then binds it. bind checks both children and throws with the missing id's resource
 * name if either one is absent.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

public final class DialogRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridRepeat;

  @NonNull
  public final TextView tvRepeatSave;

  /**
   * Only reachable through bind, which guarantees both arguments are non-null.
   */
  private DialogRepeatBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridRepeat,
      @NonNull TextView tvRepeatSave) {
    this.rootView = rootView;
    this.gridRepeat = gridRepeat;
    this.tvRepeatSave = tvRepeatSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks grid_repeat before tv_repeat_save. If both are missing, the exception names
    // grid_repeat.
    missingId: {
      id = R.id.grid_repeat;
      GridLayout gridRepeat = ViewBindings.findChildViewById(rootView, id);
      if (gridRepeat == null) {
        break missingId;
      }

      id = R.id.tv_repeat_save;
      TextView tvRepeatSave = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatSave == null) {
        break missingId;
      }

      // The cast assumes the root of dialog_repeat is a LinearLayout; a different root type throws
      // ClassCastException.
      return new DialogRepeatBinding((LinearLayout) rootView, gridRepeat, tvRepeatSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
