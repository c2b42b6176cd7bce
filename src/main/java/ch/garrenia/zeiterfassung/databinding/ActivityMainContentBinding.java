/*
 * Binds the activity_main_content layout to typed fields. inflate inflates the layout without
 * attaching it, adds the view to the parent only when attachToParent is set, then hands it to
 * bind. bind looks up the required views in a fixed order, first the included loading screen and
 * then the navigation host. At the first one that is missing, it leaves the labelled block and
 * throws a NullPointerException naming that view's resource.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

/**
 * {@link ViewBinding} for {@code R.layout.activity_main_content}, the content below the toolbar:
 * the navigation host with the loading screen above it.
 */
public final class ActivityMainContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding of the included loading_screen, with the id: main_loading_screen.
   */
  @NonNull
  public final LoadingScreenBinding mainLoadingScreen;

  /**
   * The fragment container with the id: main_nav_host.
   */
  @NonNull
  public final FragmentContainerView mainNavHost;

  private ActivityMainContentBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingScreenBinding mainLoadingScreen,
      @NonNull FragmentContainerView mainNavHost) {
    this.rootView = rootView;
    this.mainLoadingScreen = mainLoadingScreen;
    this.mainNavHost = mainNavHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_content, parent, false);
    // The inflater is never told to attach, so bind gets the layout's own root rather than the
    // parent; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainContentBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.main_loading_screen;
      View mainLoadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (mainLoadingScreen == null) {
        break missingId;
      }
      // The included layout is handed to its own binding class, so the field exposes the include's
      // inner views rather than a plain View.
      LoadingScreenBinding binding_mainLoadingScreen = LoadingScreenBinding.bind(mainLoadingScreen);

      id = R.id.main_nav_host;
      FragmentContainerView mainNavHost = ViewBindings.findChildViewById(rootView, id);
      if (mainNavHost == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the layout root is a FrameLayout.
      return new ActivityMainContentBinding((FrameLayout) rootView, binding_mainLoadingScreen,
          mainNavHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
