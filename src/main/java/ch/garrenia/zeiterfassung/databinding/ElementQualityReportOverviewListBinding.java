/*
 * Binds an element_quality_report_overview_list row holding an arrow image and customer, date and
 * task text views. inflate builds the row and passes it to bind. bind checks the four children in
 * a fixed order and builds the binding only when all are found; otherwise it throws with the
 * resource name of the first missing one. The resulting fields are final, so a binding always
 * refers to the row it was bound to.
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

public final class ElementQualityReportOverviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView rather than a text view; findChildViewById returns the type of the receiving
   * variable, so a child with this id of another class fails with ClassCastException at assignment
   * in bind.
   */
  @NonNull
  public final ImageView qualityReportOverviewListElementArrow;

  @NonNull
  public final TextView qualityReportOverviewListElementCustomerText;

  @NonNull
  public final TextView qualityReportOverviewListElementDateText;

  @NonNull
  public final TextView qualityReportOverviewListElementTaskText;

  private ElementQualityReportOverviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qualityReportOverviewListElementArrow,
      @NonNull TextView qualityReportOverviewListElementCustomerText,
      @NonNull TextView qualityReportOverviewListElementDateText,
      @NonNull TextView qualityReportOverviewListElementTaskText) {
    this.rootView = rootView;
    this.qualityReportOverviewListElementArrow = qualityReportOverviewListElementArrow;
    this.qualityReportOverviewListElementCustomerText = qualityReportOverviewListElementCustomerText;
    this.qualityReportOverviewListElementDateText = qualityReportOverviewListElementDateText;
    this.qualityReportOverviewListElementTaskText = qualityReportOverviewListElementTaskText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementQualityReportOverviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementQualityReportOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent decides separately whether addView
    // runs, and addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.element_quality_report_overview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementQualityReportOverviewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks is arrow, customer, date, task; for example, a layout missing both the date
    // and the task text fails with quality_report_overview_list_element_date_text, because the
    // break happens at the first gap.
    missingId: {
      id = R.id.quality_report_overview_list_element_arrow;
      ImageView qualityReportOverviewListElementArrow = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportOverviewListElementArrow == null) {
        break missingId;
      }

      id = R.id.quality_report_overview_list_element_customer_text;
      TextView qualityReportOverviewListElementCustomerText = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportOverviewListElementCustomerText == null) {
        break missingId;
      }

      id = R.id.quality_report_overview_list_element_date_text;
      TextView qualityReportOverviewListElementDateText = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportOverviewListElementDateText == null) {
        break missingId;
      }

      id = R.id.quality_report_overview_list_element_task_text;
      TextView qualityReportOverviewListElementTaskText = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportOverviewListElementTaskText == null) {
        break missingId;
      }

      // rootView is cast only after all four lookups pass, so a missing child is reported before a
      // wrong root type could be.
      return new ElementQualityReportOverviewListBinding((ConstraintLayout) rootView,
          qualityReportOverviewListElementArrow, qualityReportOverviewListElementCustomerText,
          qualityReportOverviewListElementDateText, qualityReportOverviewListElementTaskText);
    }
    // getResourceName maps the stored id to its package:type/entry name, which becomes the suffix
    // of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
