/*
 * Wraps the fragment_news_detail layout in an object whose fields point at its document list
 * RecyclerView and its WebView. Both inflate methods build the view tree and pass its root to
 * bind. bind looks for each child by id in turn, then either returns a new instance or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the same root view
 * that bind received.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class FragmentNewsDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting its argument to
   * ConstraintLayout, so a root of another type fails with ClassCastException once both lookups
   * have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView newsDetailDocumentListRecyclerView;

  @NonNull
  public final WebView newsDetailWebView;

  private FragmentNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView newsDetailDocumentListRecyclerView, @NonNull WebView newsDetailWebView) {
    this.rootView = rootView;
    this.newsDetailDocumentListRecyclerView = newsDetailDocumentListRecyclerView;
    this.newsDetailWebView = newsDetailWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root takes no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when attaching is requested, and the root is then added
    // by hand, so parent only supplies layout parameters here. attachToParent true needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before testing its result, so when the block is left by break, id
    // holds the first missing view. For example, with the RecyclerView present but
    // news_detail_web_view absent, the message ends in the resource name of news_detail_web_view.
    missingId: {
      id = R.id.news_detail_document_list_recycler_view;
      RecyclerView newsDetailDocumentListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailDocumentListRecyclerView == null) {
        break missingId;
      }

      id = R.id.news_detail_web_view;
      WebView newsDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailWebView == null) {
        break missingId;
      }

      return new FragmentNewsDetailBinding((ConstraintLayout) rootView,
          newsDetailDocumentListRecyclerView, newsDetailWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
