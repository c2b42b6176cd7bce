/*
 * Gives typed access to the views of the fragment_document_list layout: an ExpandableListView and
 * an included no-data layout wrapped in its own binding, under a ConstraintLayout root. Both
 * inflate overloads end in bind, which finds the two children by ID in that order and throws at
 * the first one that is absent.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class FragmentDocumentListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExpandableListView documentListExpandableListView;

    /**
     * Built from the included view only after that view's own ID is found.
     */
    @NonNull
    public final LayoutNoDataAvailableBinding documentListNoDataLayout;

    private FragmentDocumentListBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ExpandableListView documentListExpandableListView,
                                        @NonNull LayoutNoDataAvailableBinding documentListNoDataLayout) {
        this.rootView = rootView;
        this.documentListExpandableListView = documentListExpandableListView;
        this.documentListNoDataLayout = documentListNoDataLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root and not the parent;
        // when attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_document_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocumentListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.document_list_expandable_list_view;
            ExpandableListView documentListExpandableListView = ViewBindings.findChildViewById(rootView, id);
            if (documentListExpandableListView == null) {
                break missingId;
            }

            // Reached only if the list view was found, so a layout missing both IDs reports the
            // list view's ID.
            id = R.id.document_list_no_data_layout;
            View documentListNoDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (documentListNoDataLayout == null) {
                break missingId;
            }
            LayoutNoDataAvailableBinding BND_documentListNoDataLayout = LayoutNoDataAvailableBinding.bind(documentListNoDataLayout);

            // The root is cast only here, after both lookups succeed, so a root of the wrong type
            // throws ClassCastException after the child checks rather than before them.
            return new FragmentDocumentListBinding((ConstraintLayout) rootView, documentListExpandableListView, BND_documentListNoDataLayout);
        }
        // id still holds the ID whose lookup returned null, because each check assigns id before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
