/*
 * Binds the navigation header layout, whose root is a CoordinatorLayout that carries the id
 * main_nav_view_header_background, plus an ImageView. Unlike the other bindings, the background
 * view is not searched for but taken as the root itself. Only the image view can make bind throw.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

/**
 * {@link ViewBinding} for {@code R.layout.main_nav_view_header}
 */
public final class MainNavViewHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The coordinator layout with the id: main_nav_view_header_background.
   */
  @NonNull
  public final CoordinatorLayout mainNavViewHeaderBackground;

  /**
   * The image view with the id: main_nav_view_header_image_view.
   */
  @NonNull
  public final ImageView mainNavViewHeaderImageView;

  private MainNavViewHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainNavViewHeaderBackground,
      @NonNull ImageView mainNavViewHeaderImageView) {
    this.rootView = rootView;
    this.mainNavViewHeaderBackground = mainNavViewHeaderBackground;
    this.mainNavViewHeaderImageView = mainNavViewHeaderImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_nav_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly here because a search below rootView would not find the root's
      // own id. The cast throws ClassCastException if the root is not a CoordinatorLayout, before
      // any id is assigned.
      CoordinatorLayout mainNavViewHeaderBackground = (CoordinatorLayout) rootView;

      // This is the first assignment of id. That is sound because the only break in the block
      // follows it.
      id = R.id.main_nav_view_header_image_view;
      ImageView mainNavViewHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainNavViewHeaderImageView == null) {
        break missingId;
      }

      // The root object is passed twice, as rootView and as the background, so getRoot and
      // mainNavViewHeaderBackground return the same view.
      return new MainNavViewHeaderBinding((CoordinatorLayout) rootView,
          mainNavViewHeaderBackground, mainNavViewHeaderImageView);
    }
    // Only the image view lookup can lead here, so the message always names
    // main_nav_view_header_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
