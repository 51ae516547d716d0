/*
 * Inflates the dialog_reminder layout and binds its GridLayout plus three TextViews (custom hint,
 * custom time and save) under a LinearLayout root. The inflate overloads build the view tree and
 * pass it to bind. bind resolves each child by id in a fixed order before any binding exists.
 * Because of this, a binding returned from any entry point holds four non-null views, and a layout
 * that lacks one fails at bind time rather than on first use.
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

public final class DialogReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridReminder;

  @NonNull
  public final TextView tvCustomHint;

  @NonNull
  public final TextView tvCustomTime;

  @NonNull
  public final TextView tvReminderSave;

  /**
   * Private so that only bind can construct the binding, and it does so only after every lookup
   * has succeeded.
   */
  private DialogReminderBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridReminder,
      @NonNull TextView tvCustomHint, @NonNull TextView tvCustomTime,
      @NonNull TextView tvReminderSave) {
    this.rootView = rootView;
    this.gridReminder = gridReminder;
    this.tvCustomHint = tvCustomHint;
    this.tvCustomTime = tvCustomTime;
    this.tvReminderSave = tvReminderSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent is used only to build layout params for the root;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.grid_reminder;
      // Searches the views under rootView for grid_reminder. Assigning the result to a GridLayout
      // adds a cast, so a view with that id of another type throws ClassCastException instead of
      // breaking out.
      GridLayout gridReminder = ViewBindings.findChildViewById(rootView, id);
      if (gridReminder == null) {
        break missingId;
      }

      id = R.id.tv_custom_hint;
      TextView tvCustomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomHint == null) {
        break missingId;
      }

      id = R.id.tv_custom_time;
      TextView tvCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTime == null) {
        break missingId;
      }

      id = R.id.tv_reminder_save;
      TextView tvReminderSave = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderSave == null) {
        break missingId;
      }

      // The four views appear in the same order as the lookups and the constructor parameters.
      return new DialogReminderBinding((LinearLayout) rootView, gridReminder, tvCustomHint,
          tvCustomTime, tvReminderSave);
    }
    // id still holds the value from the failing lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
