/*
 * Binds the item_audio layout, rooted in a LinearLayout, to two ImageViews and two TextViews.
 * inflate delegates to bind, which finds the four views by id and constructs the binding only when
 * none is missing, otherwise throwing a NullPointerException with the missing id's resource name.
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

public final class ItemAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, as is tvPlay, even though both names start with tv; callers must treat
   * them as image views.
   */
  @NonNull
  public final ImageView tvCoverEmoji;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ImageView tvPlay;

  @NonNull
  public final TextView tvTitle;

  private ItemAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvCoverEmoji,
      @NonNull TextView tvDuration, @NonNull ImageView tvPlay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCoverEmoji = tvCoverEmoji;
    this.tvDuration = tvDuration;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The order tv_cover_emoji, tv_duration, tv_play, tv_title decides which id is reported when
    // several are missing: always the earliest in that order.
    missingId: {
      id = R.id.tv_cover_emoji;
      ImageView tvCoverEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverEmoji == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_play;
      ImageView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; binding a tree whose top view is
      // another class fails here with a ClassCastException.
      return new ItemAudioBinding((LinearLayout) rootView, tvCoverEmoji, tvDuration, tvPlay,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
