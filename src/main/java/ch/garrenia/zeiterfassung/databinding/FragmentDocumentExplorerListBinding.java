/*
 * Gives typed access to the views of the fragment_document_explorer_list layout: a root
 * ConstraintLayout, a RecyclerView, a KeyboardEditText with a TextInputLayout, and an included
 * no-data layout wrapped in its own binding. Callers either use one of the inflate overloads, both
 * of which end in bind, or call bind directly on an existing root view. bind looks up each child
 * by ID in a fixed order and throws at the first one that is absent, so a returned instance never
 * holds a null for any of the four children it searched for.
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

import ch.garrenia.zeiterfassung.KeyboardEditText;
import ch.garrenia.zeiterfassung.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDocumentExplorerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout documentExplorerListBackground;

    @NonNull
    public final RecyclerView documentExplorerListRecyclerView;

    @NonNull
    public final KeyboardEditText documentExplorerListSearchTextInputEditText;

    @NonNull
    public final TextInputLayout documentExplorerListSearchTextInputLayout;

    @NonNull
    public final LayoutNoDataAvailableBinding documentExplorerNoDataLayout;

    private FragmentDocumentExplorerListBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ConstraintLayout documentExplorerListBackground,
                                                @NonNull RecyclerView documentExplorerListRecyclerView,
                                                @NonNull KeyboardEditText documentExplorerListSearchTextInputEditText,
                                                @NonNull TextInputLayout documentExplorerListSearchTextInputLayout,
                                                @NonNull LayoutNoDataAvailableBinding documentExplorerNoDataLayout) {
        this.rootView = rootView;
        this.documentExplorerListBackground = documentExplorerListBackground;
        this.documentExplorerListRecyclerView = documentExplorerListRecyclerView;
        this.documentExplorerListSearchTextInputEditText = documentExplorerListSearchTextInputEditText;
        this.documentExplorerListSearchTextInputLayout = documentExplorerListSearchTextInputLayout;
        this.documentExplorerNoDataLayout = documentExplorerNoDataLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentExplorerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false means the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocumentExplorerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true the inflater would return the parent, and
        // bind would then cast and search the wrong view; the parent only supplies layout params,
        // and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_document_explorer_list, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocumentExplorerListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves the block with id naming the first view
        // that was not found.
        missingId:
        {
            // Throws ClassCastException before any child lookup if the root is not a
            // ConstraintLayout.
            ConstraintLayout documentExplorerListBackground = (ConstraintLayout) rootView;

            id = R.id.document_explorer_list_recycler_view;
            RecyclerView documentExplorerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (documentExplorerListRecyclerView == null) {
                break missingId;
            }

            // Example: if the RecyclerView is found but this edit text is not, the break happens
            // here and the two later IDs are never searched, so only this ID appears in the
            // message.
            id = R.id.document_explorer_list_search_text_input_edit_text;
            KeyboardEditText documentExplorerListSearchTextInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (documentExplorerListSearchTextInputEditText == null) {
                break missingId;
            }

            id = R.id.document_explorer_list_search_text_input_layout;
            TextInputLayout documentExplorerListSearchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (documentExplorerListSearchTextInputLayout == null) {
                break missingId;
            }

            id = R.id.document_explorer_no_data_layout;
            View documentExplorerNoDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (documentExplorerNoDataLayout == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed.
            LayoutNoDataAvailableBinding BND_documentExplorerNoDataLayout = LayoutNoDataAvailableBinding.bind(documentExplorerNoDataLayout);

            return new FragmentDocumentExplorerListBinding((ConstraintLayout) rootView, documentExplorerListBackground, documentExplorerListRecyclerView, documentExplorerListSearchTextInputEditText, documentExplorerListSearchTextInputLayout, BND_documentExplorerNoDataLayout);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry, and it
        // throws Resources.NotFoundException itself if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
