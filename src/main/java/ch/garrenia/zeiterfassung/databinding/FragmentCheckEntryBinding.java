/*
 * Holds the views of the check entry screen, namely its button, the customer, date and time labels
 * and values, and the guidelines that place them, together with the EntryData they show. The
 * concrete subclass stores the entry and fills the text views from it. inflate inflates the layout
 * detached, attaches it to root only when asked, and passes it to bind. bind always builds the
 * subclass with a null binding component; unlike the overview row's binding, no overload takes a
 * component.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ch.garrenia.zeiterfassung.R;
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.checkEntry.CheckEntryFragment;

/**
 * Base of FragmentCheckEntryBindingImpl for {@code R.layout.fragment_check_entry}. No
 * DataBinderMapperImpl exists, so inflate and bind construct the Impl directly instead of going
 * through DataBindingUtil; the layout must carry the tags that mapBindings reads.
 */
public abstract class FragmentCheckEntryBinding extends ViewDataBinding {
  @NonNull
  public final Button checkEntryButton;

  @NonNull
  public final TextView checkEntryCustomerName;

  @NonNull
  public final TextView checkEntryCustomerTitle;

  @NonNull
  public final TextView checkEntryDateTitle;

  @NonNull
  public final TextView checkEntryDateValue;

  @NonNull
  public final Guideline checkEntryGuidelineCustomerTop;

  @NonNull
  public final Guideline checkEntryGuidelineDateTop;

  @NonNull
  public final Guideline checkEntryGuidelineTextViewStart;

  @NonNull
  public final Guideline checkEntryGuidelineTimeTop;

  @NonNull
  public final TextView checkEntryTimeTitle;

  @NonNull
  public final TextView checkEntryTimeValue;

  /**
   * Null until setEntry is called on the subclass.
   */
  @Bindable
  protected CheckEntryFragment.EntryData mEntry;

  /**
   * Each view is stored exactly as handed in by the subclass; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentCheckEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button checkEntryButton, TextView checkEntryCustomerName, TextView checkEntryCustomerTitle,
      TextView checkEntryDateTitle, TextView checkEntryDateValue,
      Guideline checkEntryGuidelineCustomerTop, Guideline checkEntryGuidelineDateTop,
      Guideline checkEntryGuidelineTextViewStart, Guideline checkEntryGuidelineTimeTop,
      TextView checkEntryTimeTitle, TextView checkEntryTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkEntryButton = checkEntryButton;
    this.checkEntryCustomerName = checkEntryCustomerName;
    this.checkEntryCustomerTitle = checkEntryCustomerTitle;
    this.checkEntryDateTitle = checkEntryDateTitle;
    this.checkEntryDateValue = checkEntryDateValue;
    this.checkEntryGuidelineCustomerTop = checkEntryGuidelineCustomerTop;
    this.checkEntryGuidelineDateTop = checkEntryGuidelineDateTop;
    this.checkEntryGuidelineTextViewStart = checkEntryGuidelineTextViewStart;
    this.checkEntryGuidelineTimeTop = checkEntryGuidelineTimeTop;
    this.checkEntryTimeTitle = checkEntryTimeTitle;
    this.checkEntryTimeValue = checkEntryTimeValue;
  }

  /**
   * Left to the subclass; a null entry is accepted.
   */
  public abstract void setEntry(@Nullable CheckEntryFragment.EntryData entry);

  @NonNull
  public static FragmentCheckEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated unattached so the bound view is the layout's own root. A null root with
    // attachToRoot true makes addView throw.
    View view = inflater.inflate(R.layout.fragment_check_entry, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentCheckEntryBinding bind(@NonNull View view) {
    // Each call builds a new binding over the given view with no DataBindingComponent.
    return new FragmentCheckEntryBindingImpl(null, view);
  }
}
