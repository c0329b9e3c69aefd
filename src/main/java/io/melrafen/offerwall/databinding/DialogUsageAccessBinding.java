/*
 * Binds the dialog_usage_access layout to typed fields. It covers a ConstraintLayout root with a
 * top bar, an application logo and name, a terms message, an allow-permissions control, a close
 * control and three ShimmerFrameLayout placeholders. inflate builds the view tree and calls bind,
 * which looks up all ten required children in a fixed order. It returns a binding only when every
 * one is found; otherwise it throws a NullPointerException naming the first one missing. Callers
 * then read views straight from the public final fields.
 */
package io.melrafen.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import io.melrafen.offerwall.R;

public final class DialogUsageAccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ShimmerFrameLayout appLogoShimmer;

  /**
   * A LinearLayout, not a button, so only LinearLayout and View methods are reachable through this
   * field.
   */
  @NonNull
  public final LinearLayout btnAllowPermissions;

  /**
   * An AppCompatImageView rather than a button, so image and View methods are what this field
   * exposes.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ShapeableImageView ivApplicationLogo;

  @NonNull
  public final ShimmerFrameLayout shimmerMainLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerSortList;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvApplicationName;

  @NonNull
  public final TextView tvTermsAndConditionsMessage;

  /**
   * Stores each view as given without checking; only bind enforces that every field is non-null,
   * so code that calls this constructor directly has to keep that rule itself.
   */
  public DialogUsageAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull ShimmerFrameLayout appLogoShimmer,
      @NonNull LinearLayout btnAllowPermissions, @NonNull AppCompatImageView btnClose,
      @NonNull ShapeableImageView ivApplicationLogo,
      @NonNull ShimmerFrameLayout shimmerMainLayout,
      @NonNull ShimmerFrameLayout shimmerSortList, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvApplicationName, @NonNull TextView tvTermsAndConditionsMessage) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appLogoShimmer = appLogoShimmer;
    this.btnAllowPermissions = btnAllowPermissions;
    this.btnClose = btnClose;
    this.ivApplicationLogo = ivApplicationLogo;
    this.shimmerMainLayout = shimmerMainLayout;
    this.shimmerSortList = shimmerSortList;
    this.topBar = topBar;
    this.tvApplicationName = tvApplicationName;
    this.tvTermsAndConditionsMessage = tvTermsAndConditionsMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsageAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsageAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets the parent shape the layout parameters; attaching is done by
    // hand afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_usage_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsageAccessBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that was searched
    // for last. For example, if the first five views are found but shimmerMainLayout is not, id is
    // R.id.shimmerMainLayout and the four later lookups never run.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appLogoShimmer;
      ShimmerFrameLayout appLogoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (appLogoShimmer == null) {
        break missingId;
      }

      id = R.id.btnAllowPermissions;
      LinearLayout btnAllowPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowPermissions == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivApplicationLogo;
      ShapeableImageView ivApplicationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivApplicationLogo == null) {
        break missingId;
      }

      id = R.id.shimmerMainLayout;
      ShimmerFrameLayout shimmerMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMainLayout == null) {
        break missingId;
      }

      id = R.id.shimmerSortList;
      ShimmerFrameLayout shimmerSortList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSortList == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvApplicationName;
      TextView tvApplicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationName == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditionsMessage;
      TextView tvTermsAndConditionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionsMessage == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type fails here with a
      // ClassCastException instead of the missing-view error.
      return new DialogUsageAccessBinding((ConstraintLayout) rootView, appCompatImageView,
          appLogoShimmer, btnAllowPermissions, btnClose, ivApplicationLogo, shimmerMainLayout,
          shimmerSortList, topBar, tvApplicationName, tvTermsAndConditionsMessage);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the exception
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
