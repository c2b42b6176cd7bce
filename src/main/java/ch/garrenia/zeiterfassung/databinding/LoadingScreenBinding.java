/*
 * Binds the loading screen layout, which has a ConstraintLayout root and one ProgressBar. inflate
 * creates the tree from R.layout.loading_screen and passes the root to bind. bind either returns a
 * binding with both views set or throws, naming loading_screen_progress_bar.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

/**
 * {@link ViewBinding} for {@code R.layout.loading_screen}
 */
public final class LoadingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The progress bar with the id: loading_screen_progress_bar.
   */
  @NonNull
  public final ProgressBar loadingScreenProgressBar;

  private LoadingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingScreenProgressBar) {
    this.rootView = rootView;
    this.loadingScreenProgressBar = loadingScreenProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attachment happens below so that the
    // layout's root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.loading_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_screen_progress_bar;
      // The declared type means a view with this id that is not a ProgressBar fails with
      // ClassCastException, not with the missing-id exception.
      ProgressBar loadingScreenProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreenProgressBar == null) {
        break missingId;
      }

      return new LoadingScreenBinding((ConstraintLayout) rootView, loadingScreenProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup above is the only source of a break, so this always reports
    // loading_screen_progress_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
