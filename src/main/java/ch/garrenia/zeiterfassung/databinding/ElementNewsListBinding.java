/*
 * Binds an element_news_list row holding a title, a date, content text and an image view, and
 * exposes the root a second time as a background layout. inflate creates the view and hands it to
 * bind. bind checks the four children in order and returns a binding only when all are present;
 * otherwise it throws, naming the first missing id. The background needs no search because it is
 * the root itself.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class ElementNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, cast once in bind, so changing its background or padding affects the
   * whole row.
   */
  @NonNull
  public final ConstraintLayout newsListElementBackground;

  @NonNull
  public final TextView newsListElementContent;

  @NonNull
  public final TextView newsListElementDate;

  @NonNull
  public final ImageView newsListElementImageView;

  @NonNull
  public final TextView newsListElementTitle;

  private ElementNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout newsListElementBackground,
      @NonNull TextView newsListElementContent, @NonNull TextView newsListElementDate,
      @NonNull ImageView newsListElementImageView, @NonNull TextView newsListElementTitle) {
    this.rootView = rootView;
    this.newsListElementBackground = newsListElementBackground;
    this.newsListElementContent = newsListElementContent;
    this.newsListElementDate = newsListElementDate;
    this.newsListElementImageView = newsListElementImageView;
    this.newsListElementTitle = newsListElementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached row without parent layout params; use the three-argument form when the row
   * will sit in a known container.
   */
  @NonNull
  public static ElementNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching happens through addView, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.element_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementNewsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any id lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child is present; once it passes, the matching cast in
      // the constructor call cannot fail.
      ConstraintLayout newsListElementBackground = (ConstraintLayout) rootView;

      id = R.id.news_list_element_content;
      TextView newsListElementContent = ViewBindings.findChildViewById(rootView, id);
      if (newsListElementContent == null) {
        break missingId;
      }

      // Lookups run in the order content, date, image, title; if both the date and the image are
      // missing, only the date id reaches the exception message.
      id = R.id.news_list_element_date;
      TextView newsListElementDate = ViewBindings.findChildViewById(rootView, id);
      if (newsListElementDate == null) {
        break missingId;
      }

      id = R.id.news_list_element_image_view;
      ImageView newsListElementImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsListElementImageView == null) {
        break missingId;
      }

      id = R.id.news_list_element_title;
      TextView newsListElementTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsListElementTitle == null) {
        break missingId;
      }

      return new ElementNewsListBinding((ConstraintLayout) rootView, newsListElementBackground,
          newsListElementContent, newsListElementDate, newsListElementImageView,
          newsListElementTitle);
    }
    // id is assigned on every path that breaks out of the block, so it always names the failing
    // lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
