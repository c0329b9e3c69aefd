/*
 * Binds the adjumploading layout to typed fields: a ConstraintLayout root holding an image, a top
 * bar and three ShimmerFrameLayout placeholders. inflate builds the view tree and calls bind,
 * which looks up the five required children in a fixed order and stops at the first one that is
 * absent. A complete lookup yields a binding whose fields are all non-null. Any gap raises a
 * NullPointerException naming that view.
 */
package io.melrafen.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.melrafen.offerwall.R;

public final class AdjumploadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ShimmerFrameLayout appLogoShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerMainLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerSortList;

  @NonNull
  public final ConstraintLayout topBar;

  public AdjumploadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull ShimmerFrameLayout appLogoShimmer,
      @NonNull ShimmerFrameLayout shimmerMainLayout,
      @NonNull ShimmerFrameLayout shimmerSortList, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appLogoShimmer = appLogoShimmer;
    this.shimmerMainLayout = shimmerMainLayout;
    this.shimmerSortList = shimmerSortList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjumploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjumploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent set the layout parameters without attaching; attachment then
    // happens only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adjumploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjumploadingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. For
    // example, if appCompatImageView and appLogoShimmer are found but shimmerMainLayout is not, id
    // is R.id.shimmerMainLayout when the block ends and the two later lookups never run.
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

      // rootView is cast here, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-view error.
      return new AdjumploadingBinding((ConstraintLayout) rootView, appCompatImageView,
          appLogoShimmer, shimmerMainLayout, shimmerSortList, topBar);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
