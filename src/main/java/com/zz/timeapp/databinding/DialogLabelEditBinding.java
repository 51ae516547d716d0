/*
 * Binds the dialog_label_edit layout, exposing its EditText and three TextViews as final fields
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which checks each id
 * in order. It throws, naming the first one absent, so a returned binding has no null field.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

public final class DialogLabelEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSave;

  /**
   * Private and called only from bind. The three TextView parameters share a type, so their order
   * in bind's call decides which field gets which view.
   */
  private DialogLabelEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etLabel,
      @NonNull TextView tvCancel, @NonNull TextView tvCount, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etLabel = etLabel;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated LinearLayout and not the parent;
    // attaching needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_label_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the first view not found. For example, with tv_count and tv_save both
    // missing, only tv_count is named.
    missingId: {
      id = R.id.et_label;
      EditText etLabel = ViewBindings.findChildViewById(rootView, id);
      if (etLabel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new DialogLabelEditBinding((LinearLayout) rootView, etLabel, tvCancel, tvCount, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
