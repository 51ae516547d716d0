/*
 * Holds the four child views of the dialog_custom_reminder layout, two TextViews and two
 * WheelViews, behind a LinearLayout root. Both inflate methods inflate the layout and defer to
 * bind, which resolves each id in turn. bind either builds the binding or throws, naming the first
 * id it could not find.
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
import com.zz.timeapp.view.WheelView;

public final class DialogCustomReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomSave;

  @NonNull
  public final TextView tvRemindAt;

  @NonNull
  public final WheelView wheelUnit;

  @NonNull
  public final WheelView wheelValue;

  /**
   * Only bind calls this. wheelUnit and wheelValue share a type, as do the two TextViews, so the
   * argument order in bind is the only thing that keeps them apart.
   */
  private DialogCustomReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomSave, @NonNull TextView tvRemindAt, @NonNull WheelView wheelUnit,
      @NonNull WheelView wheelValue) {
    this.rootView = rootView;
    this.tvCustomSave = tvCustomSave;
    this.tvRemindAt = tvRemindAt;
    this.wheelUnit = wheelUnit;
    this.wheelValue = wheelValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated LinearLayout itself; a requested
    // attachment is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the first missing view. For example, if wheel_unit is absent,
    // wheel_value is never searched and wheel_unit is the name reported.
    missingId: {
      id = R.id.tv_custom_save;
      TextView tvCustomSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSave == null) {
        break missingId;
      }

      id = R.id.tv_remind_at;
      TextView tvRemindAt = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindAt == null) {
        break missingId;
      }

      id = R.id.wheel_unit;
      // The implicit cast on assignment checks the WheelView type, so a view of another class
      // under this id throws ClassCastException here.
      WheelView wheelUnit = ViewBindings.findChildViewById(rootView, id);
      if (wheelUnit == null) {
        break missingId;
      }

      id = R.id.wheel_value;
      WheelView wheelValue = ViewBindings.findChildViewById(rootView, id);
      if (wheelValue == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new DialogCustomReminderBinding((LinearLayout) rootView, tvCustomSave, tvRemindAt,
          wheelUnit, wheelValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
