/*
 * Fills the check-entry screen's customer name, date and time text views from one EntryData value.
 * setEntry stores the value and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both request a
 * rebind. executeBindings later takes and clears the flags under the object lock and writes the
 * three strings when either bit is set. The constructor resolves the views through mapBindings,
 * passes them to the parent class and requests a first full bind.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.garrenia.zeiterfassung.R;

public class FragmentCheckEntryBindingImpl extends FragmentCheckEntryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound expression, mapped to their slot in the bindings array;
        // slot 0 is the root and slots 1 to 3 are absent because mapBindings finds those views by
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_entry_guideline_text_view_start, 4);
        sViewsWithIds.put(R.id.check_entry_guideline_customer_top, 5);
        sViewsWithIds.put(R.id.check_entry_guideline_date_top, 6);
        sViewsWithIds.put(R.id.check_entry_guideline_time_top, 7);
        sViewsWithIds.put(R.id.check_entry_customer_title, 8);
        sViewsWithIds.put(R.id.check_entry_date_title, 9);
        sViewsWithIds.put(R.id.check_entry_time_title, 10);
        sViewsWithIds.put(R.id.check_entry_button, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCheckEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCheckEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.checkEntryCustomerName.setTag(null);
        this.checkEntryDateValue.setTag(null);
        this.checkEntryTimeValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty-flag field starts with every bit set, but this call replaces it with 0x2, so
        // the first executeBindings writes the current entry, which may still be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes
                // the 0x3 test in executeBindings.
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
        // Only variable id 1 is accepted; any other id changes nothing and returns false, and a
        // value for id 1 that is not EntryData fails the cast.
        if (1 == variableId) {
            setEntry((ch.garrenia.zeiterfassung.activities.main.timelogBasic.checkEntry.CheckEntryFragment.EntryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntry(@Nullable ch.garrenia.zeiterfassung.activities.main.timelogBasic.checkEntry.CheckEntryFragment.EntryData Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            // Set under the same lock executeBindings uses, so a change made during a bind leaves
            // a bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entryCustomerName = null;
        java.lang.String entryTimeString = null;
        java.lang.String entryDateString = null;
        ch.garrenia.zeiterfassung.activities.main.timelogBasic.checkEntry.CheckEntryFragment.EntryData entry = mEntry;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entry all three strings stay null and are passed to the views as
                // null text.
                if (entry != null) {
                    // read entry.customerName
                    entryCustomerName = entry.getCustomerName();
                    // read entry.dateString
                    entryDateString = entry.getDateString();
                    // read entry.timeString
                    entryTimeString = entry.getTimeString();
                }
        }
        // For example, flags 0x1 after setEntry or 0x2 after invalidateAll pass this mask, while 0
        // after a bind with no change skips the writes.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkEntryCustomerName, entryCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkEntryDateValue, entryDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkEntryTimeValue, entryTimeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entry
        flag 1 (0x2L): null
    flag mapping end*/
}
