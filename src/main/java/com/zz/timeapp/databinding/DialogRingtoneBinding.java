/*
 * Inflates the dialog_ringtone layout and exposes a LinearLayout list container and a save
 * TextView under a LinearLayout root. inflate builds and optionally attaches the tree, and then
 * bind resolves both children by id. bind builds the binding only when both are found, and
 * otherwise throws naming the first missing one.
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

public final class DialogRingtoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llRingtoneList is itself a LinearLayout inside the root LinearLayout, so two fields share the
   * same type but refer to different views.
   */
  @NonNull
  public final LinearLayout llRingtoneList;

  @NonNull
  public final TextView tvSave;

  private DialogRingtoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRingtoneList, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.llRingtoneList = llRingtoneList;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; when attachToParent is true, the addView
    // below attaches the root instead.
    View root = inflater.inflate(R.layout.dialog_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRingtoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_ringtone_list;
      LinearLayout llRingtoneList = ViewBindings.findChildViewById(rootView, id);
      if (llRingtoneList == null) {
        break missingId;
      }

      // tv_save is also used in dialog_snooze. The search is limited to views under this rootView,
      // so each binding finds its own tv_save.
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogRingtoneBinding((LinearLayout) rootView, llRingtoneList, tvSave);
    }
    // Reached only after a break; id holds whichever of ll_ringtone_list or tv_save was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
