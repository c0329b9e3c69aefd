/*
 * Binds the activity_ad_jump_main layout to typed view fields. inflate creates the view tree and
 * hands it to bind, which checks that the WebView child exists and wraps the root. The root must
 * be a ConstraintLayout, and it also serves as the main field.
 */
package io.melrafen.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.melrafen.offerwall.R;

public final class ActivityMelraFenMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView melrafenWebView;

  @NonNull
  public final ConstraintLayout main;

  public ActivityMelraFenMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView melrafenWebView, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.melrafenWebView = melrafenWebView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMelraFenMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMelraFenMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply only layout parameters; attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ad_jump_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMelraFenMainBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break keeps id set to the view that was not found, and the
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.melrafenWebView;
      WebView melrafenWebView = ViewBindings.findChildViewById(rootView, id);
      if (melrafenWebView == null) {
        break missingId;
      }

      // main is not searched for; the root view itself is used, so main and rootView are the same
      // object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityMelraFenMainBinding((ConstraintLayout) rootView, melrafenWebView, main);
    }
    // Resolves the numeric id to its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
