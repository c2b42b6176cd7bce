/*
 * Loads the customers once per view creation into customers. showCustomers rebuilds the shown list
 * from that list and the search text after the load and after each text change. A tapped customer
 * is stored in the graph-scoped view model. It then leads to the time screen or the timespan
 * screen, depending on the order type the overview stored.
 */
package ch.garrenia.zeiterfassung.activities.main.timelogBasic.customerList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.TimelogBasicViewModel
import ch.garrenia.zeiterfassung.databinding.FragmentCustomerListBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic.RemoteTimelogBasicCustomer

import com.squareup.moshi.JsonDataException

import java.io.IOException

import kotlinx.coroutines.launch

/**
 * The customer of the new entry; the search field filters the list by name.
 */
class CustomerListFragment : MainActivityFragment() {

    private val viewModel: TimelogBasicViewModel by navGraphViewModels(R.id.main_nav_graph_timelog_basic)
    private var binding: FragmentCustomerListBinding? = null
    /**
     * The full, unfiltered list; it stays empty until a load succeeds, and a failed load keeps the
     * previous list.
     */
    private var customers = listOf<RemoteTimelogBasicCustomer>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCustomerListBinding.inflate(inflater, container, false)
        binding.customerListRecyclerView.layoutManager = LinearLayoutManager(context)
        // May fire before the load ends; it then filters the empty list and shows the no-data
        // layout.
        binding.customerListSearchTextInputEditText.doAfterTextChanged { showCustomers() }
        // Registered in the base class's hideKeyboardViews and removed again in onDestroyView.
        hideKeyboardViews.add(binding.customerListSearchTextInputEditText)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { loadCustomers() }
    }

    override fun onDestroyView() {
        hideKeyboardViews.clear()
        binding = null
        super.onDestroyView()
    }

    private suspend fun loadCustomers() {
        mainActivity?.setLoadingScreenVisibility(true)
        val result = try {
            intranetApplication?.repositoryManager?.loadTimelogBasicCustomers()
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        } catch (e: UserDeactivatedException) {
            mainActivity?.logout()
            // The finally block still hides the loading screen on this early return.
            return
        } finally {
            mainActivity?.setLoadingScreenVisibility(false)
        }
        if (result == null) {
            Toast.makeText(context, R.string.timelog_basic_error_failed_to_load, Toast.LENGTH_LONG).show()
            return
        }
        customers = result
        showCustomers()
    }

    private fun showCustomers() {
        // Does nothing once the view is destroyed, for example when a load ends late.
        val binding = binding ?: return
        val search = binding.customerListSearchTextInputEditText.text.toString()
        // Case-insensitive substring match; an empty search keeps every customer, and "ag" matches
        // a name containing "AG".
        val shown = customers.filter { it.name.contains(search, ignoreCase = true) }
        // A new adapter is built for each change rather than updating the old one.
        binding.customerListRecyclerView.adapter = CustomerAdapter(shown)
        binding.customerListNoDataLayout.root.isVisible = shown.isEmpty()
    }

    private fun customerSelected(customer: RemoteTimelogBasicCustomer) {
        viewModel.customer = customer
        findNavController().navigate(
            if (viewModel.orderType == "time") R.id.main_timelog_basic_enter_time_fragment
            else R.id.main_timelog_basic_enter_timespan_fragment
        )
    }

    /**
     * inner so that a row click can reach customerSelected of this fragment.
     */
    private inner class CustomerAdapter(
        private val shown: List<RemoteTimelogBasicCustomer>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The platform layout simple_list_item_1 has a TextView as its root, which the cast in
         * onBindViewHolder relies on.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val customer = shown[position]
            (holder.itemView as TextView).text = customer.name
            // Set again at each bind, so a recycled row selects the customer it now shows.
            holder.itemView.setOnClickListener { customerSelected(customer) }
        }

        override fun getItemCount() = shown.size
    }
}
