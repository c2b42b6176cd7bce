/*
 * Binds the web view screen's layout, exposing its root and its single WebView. inflate creates
 * the tree from R.layout.fragment_web_view and passes the root to bind, which throws when the
 * WebView id is absent rather than return a binding with a null field.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

/**
 * {@link ViewBinding} for {@code R.layout.fragment_web_view}
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The web view with the id: web_view_module_web_view.
   */
  @NonNull
  public final WebView webViewModuleWebView;

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewModuleWebView) {
    this.rootView = rootView;
    this.webViewModuleWebView = webViewModuleWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView so that the
    // layout's own root reaches bind.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_view_module_web_view;
      WebView webViewModuleWebView = ViewBindings.findChildViewById(rootView, id);
      if (webViewModuleWebView == null) {
        break missingId;
      }

      // Reached only after the WebView was found. The root itself must be a ConstraintLayout for
      // this cast to succeed.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, webViewModuleWebView);
    }
    // id can only be web_view_module_web_view at this point, because it is the single lookup
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
