/*
 * Binds the fragment_sleep layout, whose root is a LinearLayout, to its RecyclerView and two tab
 * TextViews. inflate loads the layout and delegates to bind, which finds the three views by id and
 * builds the binding only when all are present, otherwise throwing with the missing id's name.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

public final class FragmentSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final TextView tabNature;

  @NonNull
  public final TextView tabVoice;

  private FragmentSleepBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAudio,
      @NonNull TextView tabNature, @NonNull TextView tabVoice) {
    this.rootView = rootView;
    this.rvAudio = rvAudio;
    this.tabNature = tabNature;
    this.tabVoice = tabVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-derived layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so the three-argument form needs a
    // parent whenever it asks for attachment.
    View root = inflater.inflate(R.layout.fragment_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Order is rv_audio, tab_nature, tab_voice; if both tabs are missing, only tab_nature is
    // reported because the block exits at the first null.
    missingId: {
      id = R.id.rv_audio;
      RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.tab_nature;
      TextView tabNature = ViewBindings.findChildViewById(rootView, id);
      if (tabNature == null) {
        break missingId;
      }

      id = R.id.tab_voice;
      TextView tabVoice = ViewBindings.findChildViewById(rootView, id);
      if (tabVoice == null) {
        break missingId;
      }

      return new FragmentSleepBinding((LinearLayout) rootView, rvAudio, tabNature, tabVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
