/*
 * Wraps the fragment_news_list layout. The root itself doubles as newsListBackground, the no-data
 * child is bound through its own LayoutNoDataAvailableBinding, and the list RecyclerView is found
 * by id. inflate creates the tree and delegates to bind, which checks the two ids in order and
 * throws for the first one absent. The root cast needs no id, so a wrong root type surfaces as
 * ClassCastException rather than as the missing-view exception.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class FragmentNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout newsListBackground;

  @NonNull
  public final LayoutNoDataAvailableBinding newsListNoDataLayout;

  @NonNull
  public final RecyclerView newsListRecyclerView;

  private FragmentNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout newsListBackground,
      @NonNull LayoutNoDataAvailableBinding newsListNoDataLayout,
      @NonNull RecyclerView newsListRecyclerView) {
    this.rootView = rootView;
    this.newsListBackground = newsListBackground;
    this.newsListNoDataLayout = newsListNoDataLayout;
    this.newsListRecyclerView = newsListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    // With attachToParent true, parent must be non-null, since the root is added to it here after
    // a detached inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child is searched, so a root that is not a ConstraintLayout
      // fails here first.
      ConstraintLayout newsListBackground = (ConstraintLayout) rootView;

      id = R.id.news_list_no_data_layout;
      View newsListNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsListNoDataLayout == null) {
        break missingId;
      }
      LayoutNoDataAvailableBinding binding_newsListNoDataLayout = LayoutNoDataAvailableBinding.bind(newsListNoDataLayout);

      id = R.id.news_list_recycler_view;
      RecyclerView newsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsListRecyclerView == null) {
        break missingId;
      }

      return new FragmentNewsListBinding((ConstraintLayout) rootView, newsListBackground,
          binding_newsListNoDataLayout, newsListRecyclerView);
    }
    // id still holds the constant of the failed lookup. getResourceName turns it into a readable
    // name, such as one ending in id/news_list_recycler_view, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
