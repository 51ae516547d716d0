/*
 * Ties the fragment_mine layout to typed view references: inflate loads the layout and hands the
 * root to bind, which looks up eleven child views by id and passes them with the root into the
 * private constructor. A binding object exists only when every one of those views was found, so
 * callers can read the public fields without null checks. Instances share no state, and each
 * inflate or bind call does a fresh lookup over the given view tree.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnIcp;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, which is what
   * upholds the NonNull markers on the fields.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView btnIcp, @NonNull ConstraintLayout clProfile, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llPrivacy, @NonNull TextView tvAppName,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnIcp = btnIcp;
    this.clProfile = clProfile;
    this.ivAvatar = ivAvatar;
    this.llAgreement = llAgreement;
    this.llFeedback = llFeedback;
    this.llMenu = llMenu;
    this.llPrivacy = llPrivacy;
    this.tvAppName = tvAppName;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it while leaving
    // attachment to the step below; with attachToParent true the parent must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss: if ll_feedback is absent, id holds
    // R.id.ll_feedback, the checks from llMenu to tvVersion never run, and only ll_feedback is
    // reported.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_icp;
      TextView btnIcp = ViewBindings.findChildViewById(rootView, id);
      if (btnIcp == null) {
        break missingId;
      }

      id = R.id.cl_profile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, adContainer, btnIcp, clProfile,
          ivAvatar, llAgreement, llFeedback, llMenu, llPrivacy, tvAppName, tvTitle, tvVersion);
    }
    // getResourceName turns the int id into a name of the form package:type/entry for the message;
    // an id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
