/*
 * Keeps the views of a general overview list row in step with a GeneralOverviewListElement. The
 * constructor maps the layout's views into a seven-slot array, hands them to the superclass and
 * marks the whole binding dirty. setItem or setVariable store the element, set a dirty bit and
 * request a rebind. executeBindings later snapshots and clears the bits and, if either is set,
 * copies text, drawable, enabled state, visibility and content description onto the views. Each
 * method reads or writes mDirtyFlags under the instance lock.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.garrenia.zeiterfassung.R;

public class ElementGeneralOverviewListBindingImpl extends ElementGeneralOverviewListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is registered by id, and 6 is its slot in the bindings array. The
        // other slots are filled by mapBindings itself.
        sViewsWithIds.put(R.id.general_overview_list_element_guideline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ElementGeneralOverviewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size. Slot 0 is the root ConstraintLayout, slots 1 to 4 the
        // TextViews, slot 5 the ImageView and slot 6 the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ElementGeneralOverviewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.generalOverviewListElementState.setTag(null);
        this.generalOverviewListElementTitleBold.setTag(null);
        this.generalOverviewListElementTitleNormal.setTag(null);
        this.generalOverviewListEntryElementDateText1.setTag(null);
        this.generalOverviewListEntryElementDateText2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be recovered from
        // the row view later.
        setRootTag(root);
        // Setting flag 1 here makes the first executeBindings run with a null item, giving null
        // texts, enabled false and visibility 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are replaced. 0x2 alone is
                // enough because executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for item, the same id setItem reports through
        // notifyPropertyChanged. A value of another type throws ClassCastException.
        if (2 == variableId) {
            setItem((ch.garrenia.zeiterfassung.data.GeneralOverviewListElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ch.garrenia.zeiterfassung.data.GeneralOverviewListElement Item) {
        // Several setItem calls before the rebind runs only OR the same bit, so they collapse into
        // one pass that reads the newest item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock. A setItem landing after this point sets
            // the bit again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDateString1 = null;
        java.lang.String itemDateString2 = null;
        boolean itemEnabled = false;
        ch.garrenia.zeiterfassung.data.GeneralOverviewListElement item = mItem;
        android.graphics.drawable.Drawable itemStateDrawable = null;
        int itemDateString2Visibility = 0;
        int itemTitleBoldVisibility = 0;
        java.lang.String itemTitleBold = null;
        java.lang.String itemTitleNormal = null;
        java.lang.String itemStateContentDescription = null;

        // Mask 0x3 covers the item bit and the invalidate bit, so either one causes a full read
        // and write of every view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default, so the row shows null texts, a
                // null drawable and disabled titles.
                if (item != null) {
                    // read item.dateString1
                    itemDateString1 = item.getDateString1();
                    // read item.dateString2
                    itemDateString2 = item.getDateString2();
                    // read item.enabled
                    itemEnabled = item.getEnabled();
                    // read item.stateDrawable
                    itemStateDrawable = item.getStateDrawable();
                    // read item.dateString2Visibility
                    itemDateString2Visibility = item.getDateString2Visibility();
                    // read item.titleBoldVisibility
                    itemTitleBoldVisibility = item.getTitleBoldVisibility();
                    // read item.titleBold
                    itemTitleBold = item.getTitleBold();
                    // read item.titleNormal
                    itemTitleNormal = item.getTitleNormal();
                    // read item.stateContentDescription
                    itemStateContentDescription = item.getStateContentDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.generalOverviewListElementState, itemStateDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.generalOverviewListElementTitleBold, itemTitleBold);
            // enabled is applied to both titles, while only the bold title and the second date
            // take a visibility from the item.
            this.generalOverviewListElementTitleBold.setEnabled(itemEnabled);
            this.generalOverviewListElementTitleBold.setVisibility(itemTitleBoldVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.generalOverviewListElementTitleNormal, itemTitleNormal);
            this.generalOverviewListElementTitleNormal.setEnabled(itemEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.generalOverviewListEntryElementDateText1, itemDateString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.generalOverviewListEntryElementDateText2, itemDateString2);
            this.generalOverviewListEntryElementDateText2.setVisibility(itemDateString2Visibility);
            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.generalOverviewListElementState.setContentDescription(itemStateContentDescription);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}
