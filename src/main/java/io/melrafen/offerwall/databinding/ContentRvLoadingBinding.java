/*
 * Binds the content_rv_loading layout, whose root is a LinearLayout, to typed fields for a button
 * container, an offer image and a difficulty row. inflate builds the view tree and passes it to
 * bind. bind looks up those three children in order and fails on the first one not found. The
 * shimmer field is not looked up; it is the root itself.
 */
package io.melrafen.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.melrafen.offerwall.R;

public final class ContentRvLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final ShapeableImageView ivOfferImage;

  @NonNull
  public final LinearLayout llDifficulty;

  @NonNull
  public final LinearLayout shimmer;

  public ContentRvLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnView,
      @NonNull ShapeableImageView ivOfferImage, @NonNull LinearLayout llDifficulty,
      @NonNull LinearLayout shimmer) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.ivOfferImage = ivOfferImage;
    this.llDifficulty = llDifficulty;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRvLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRvLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching, so the parent contributes only layout parameters; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_rv_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRvLoadingBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id set to that view's id, for example R.id.llDifficulty
    // if only the third search fails, and control falls through to the throw below.
    missingId: {
      id = R.id.btnView;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.ivOfferImage;
      ShapeableImageView ivOfferImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferImage == null) {
        break missingId;
      }

      id = R.id.llDifficulty;
      LinearLayout llDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (llDifficulty == null) {
        break missingId;
      }

      // shimmer and rootView end up as the same LinearLayout; this cast, like the one in the
      // constructor call, throws ClassCastException if the root is of another type.
      LinearLayout shimmer = (LinearLayout) rootView;

      return new ContentRvLoadingBinding((LinearLayout) rootView, btnView, ivOfferImage,
          llDifficulty, shimmer);
    }
    // The resource name of the missing id is put into the exception text, so the failure names the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
