package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

/**
 * {@link ViewBinding} for {@code R.layout.activity_main}
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root view and mainDrawerLayout are the same DrawerLayout, stored twice.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The binding of the included activity_main_content, with the id: main_content.
   */
  @NonNull
  public final ActivityMainContentBinding mainContent;

  @NonNull
  public final DrawerLayout mainDrawerLayout;

  /**
   * The navigation view with the id: main_nav_view.
   */
  @NonNull
  public final NavigationView mainNavView;

  /**
   * The toolbar with the id: main_toolbar.
   */
  @NonNull
  public final MaterialToolbar mainToolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ActivityMainContentBinding mainContent, @NonNull DrawerLayout mainDrawerLayout,
      @NonNull NavigationView mainNavView, @NonNull MaterialToolbar mainToolbar) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainNavView = mainNavView;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // The included content is bound on its own, and that bind throws if one of its inner views
      // is missing.
      ActivityMainContentBinding binding_mainContent = ActivityMainContentBinding.bind(mainContent);

      // The drawer layout is the root itself, so it needs no lookup. The cast throws a
      // ClassCastException if the root is not a DrawerLayout.
      DrawerLayout mainDrawerLayout = (DrawerLayout) rootView;

      id = R.id.main_nav_view;
      NavigationView mainNavView = ViewBindings.findChildViewById(rootView, id);
      if (mainNavView == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      MaterialToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_mainContent,
          mainDrawerLayout, mainNavView, mainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
