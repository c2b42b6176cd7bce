/*
 * Holds the views of one general overview row and the GeneralOverviewListElement they show; the
 * concrete subclass stores that element and fills the views from it. The three-argument and two
 * shorter inflate overloads all funnel into the four-argument one. That overload inflates the
 * layout detached, adds it to root only when asked, and hands the view to bind, which casts the
 * component and constructs the subclass.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.garrenia.zeiterfassung.R;
import ch.garrenia.zeiterfassung.data.GeneralOverviewListElement;

/**
 * Base of ElementGeneralOverviewListBindingImpl for {@code R.layout.element_general_overview_list}.
 * No DataBinderMapperImpl exists, so inflate and bind construct the Impl directly instead of going
 * through DataBindingUtil; the layout must carry the tags that mapBindings reads.
 */
public abstract class ElementGeneralOverviewListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline generalOverviewListElementGuideline;

  @NonNull
  public final ImageView generalOverviewListElementState;

  @NonNull
  public final TextView generalOverviewListElementTitleBold;

  @NonNull
  public final TextView generalOverviewListElementTitleNormal;

  @NonNull
  public final TextView generalOverviewListEntryElementDateText1;

  @NonNull
  public final TextView generalOverviewListEntryElementDateText2;

  /**
   * Null until setItem is called on the subclass; getItem returns it as it stands.
   */
  @Bindable
  protected GeneralOverviewListElement mItem;

  /**
   * Each view arrives already looked up by the subclass, and _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ElementGeneralOverviewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline generalOverviewListElementGuideline,
      ImageView generalOverviewListElementState, TextView generalOverviewListElementTitleBold,
      TextView generalOverviewListElementTitleNormal,
      TextView generalOverviewListEntryElementDateText1,
      TextView generalOverviewListEntryElementDateText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generalOverviewListElementGuideline = generalOverviewListElementGuideline;
    this.generalOverviewListElementState = generalOverviewListElementState;
    this.generalOverviewListElementTitleBold = generalOverviewListElementTitleBold;
    this.generalOverviewListElementTitleNormal = generalOverviewListElementTitleNormal;
    this.generalOverviewListEntryElementDateText1 = generalOverviewListEntryElementDateText1;
    this.generalOverviewListEntryElementDateText2 = generalOverviewListEntryElementDateText2;
  }

  /**
   * Left to the subclass; a null item is accepted.
   */
  public abstract void setItem(@Nullable GeneralOverviewListElement item);

  @Nullable
  public GeneralOverviewListElement getItem() {
    return mItem;
  }

  @NonNull
  public static ElementGeneralOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so the bound row uses no DataBindingComponent.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * @deprecated component must be null or a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ElementGeneralOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflated unattached so the bound view is the layout's own root. A null root with
    // attachToRoot true makes addView throw.
    View view = inflater.inflate(R.layout.element_general_overview_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view, component);
  }

  @NonNull
  public static ElementGeneralOverviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add the returned root to a view hierarchy itself.
    return inflate(inflater, null, false, null);
  }

  /**
   * @deprecated component must be null or a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ElementGeneralOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  public static ElementGeneralOverviewListBinding bind(@NonNull View view) {
    // Returns a new binding on every call, so binding the same view twice yields two separate
    // objects.
    return bind(view, null);
  }

  /**
   * @deprecated component must be null or a DataBindingComponent.
   */
  @Deprecated
  public static ElementGeneralOverviewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A null component passes the cast unchanged; any other object that is not a
    // DataBindingComponent makes the cast throw ClassCastException.
    return new ElementGeneralOverviewListBindingImpl((DataBindingComponent) component, view);
  }
}
