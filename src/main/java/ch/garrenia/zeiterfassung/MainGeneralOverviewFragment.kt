/*
 * Runs a list screen whose rows come from a subclass's suspend loader. onViewCreated shows the
 * activity's loading screen and launches loadElements. The loader must end by calling
 * succeededToLoadList or failedToLoadList, because only these reach loadingFinished, which hides
 * the loading screen, stops the swipe spinner and toggles the no-data layout. The view binding is
 * set by the subclass and cleared with the view, while the adapter and its rows live as long as
 * the fragment.
 */
package ch.garrenia.zeiterfassung

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.data.GeneralOverviewListElement
import ch.garrenia.zeiterfassung.databinding.ElementGeneralOverviewListBinding
import ch.garrenia.zeiterfassung.databinding.GeneralOverviewBinding

import kotlinx.coroutines.launch

/**
 * A list screen of the general overview: its rows come from loadElements, which reports through
 * succeededToLoadList or failedToLoadList (on the main thread). Loads when its view is created and
 * on a swipe; shows the no-data layout when the list is empty. Subclasses inflate a layout holding
 * general_overview and hand its binding to setGeneralOverviewBinding.
 */
abstract class MainGeneralOverviewFragment<T> : MainActivityFragment {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private var generalOverviewBinding: GeneralOverviewBinding? = null
    /**
     * Held by the fragment rather than the view, so rows loaded before onDestroyView are shown
     * again once setGeneralOverviewBinding attaches this adapter to the new view.
     */
    private val adapter = ElementAdapter()

    fun setGeneralOverviewBinding(binding: GeneralOverviewBinding) {
        generalOverviewBinding = binding
        binding.generalOverviewListRecyclerView.adapter = adapter
        // A swipe reloads without the loading screen; the spinner it shows is stopped in
        // loadingFinished.
        binding.generalOverviewListSwipeRefreshLayout.setOnRefreshListener { load() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden only by loadingFinished, so a loadElements that reports nothing leaves this
        // screen up.
        mainActivity?.setLoadingScreenVisibility(true)
        load()
    }

    override fun onDestroyView() {
        // With the binding null, a later loadingFinished still hides the loading screen but skips
        // the view updates.
        generalOverviewBinding = null
        super.onDestroyView()
    }

    abstract suspend fun loadElements()

    abstract fun onElementClicked(element: T)

    fun succeededToLoadList(elements: List<GeneralOverviewListElement<T>>) {
        adapter.elements = elements
        adapter.notifyDataSetChanged()
        loadingFinished()
    }

    /**
     * Shows the message; the rows loaded before stay.
     */
    fun failedToLoadList(@StringRes messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show()
        loadingFinished()
    }

    /**
     * Launched in the view's lifecycle scope, so the load is cancelled when the view is destroyed.
     */
    private fun load() = viewLifecycleOwner.lifecycleScope.launch { loadElements() }

    private fun loadingFinished() {
        mainActivity?.setLoadingScreenVisibility(false)
        generalOverviewBinding?.run {
            generalOverviewListSwipeRefreshLayout.isRefreshing = false
            // Example: a first load that fails leaves elements empty, so the no-data layout shows
            // under the toast.
            generalOverviewListNoDataLayout.root.isVisible = adapter.elements.isEmpty()
        }
    }

    private inner class ElementAdapter :
        RecyclerView.Adapter<ElementAdapter.ViewHolder>() {

        var elements: List<GeneralOverviewListElement<T>> = emptyList()

        inner class ViewHolder(val binding: ElementGeneralOverviewListBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            ElementGeneralOverviewListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val element = elements[position]
            holder.binding.item = element
            holder.binding.executePendingBindings()
            // The listener captures this row's element, so a click passes the data of the position
            // just bound.
            holder.binding.root.setOnClickListener { onElementClicked(element.data) }
        }

        override fun getItemCount() = elements.size
    }
}
