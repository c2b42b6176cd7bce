/*
 * Fetches all quality customers once per view through callServer and shows only those whose name
 * contains the search text, ignoring case. customers holds the full set. shownCustomers is owned
 * by this fragment and is the list the adapter reads, so showCustomers clears and refills it in
 * place and then notifies the adapter. Both a text change and the end of the load call
 * showCustomers, which does nothing once the binding is gone. A tap navigates to the checklist
 * screen and passes the customer's id as customerId.
 */
package ch.garrenia.zeiterfassung.activities.main.quality.customerList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.quality.QualityListAdapter
import ch.garrenia.zeiterfassung.activities.main.quality.QualityReportFragment
import ch.garrenia.zeiterfassung.databinding.FragmentQualityReportCustomerListBinding
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Customer
import kotlinx.coroutines.launch

/**
 * The customers of a new report, filtered by the search field; a tap opens the customer's
 * checklists.
 */
class CustomerListFragment : QualityReportFragment() {

    private var binding: FragmentQualityReportCustomerListBinding? = null
    /**
     * The full loaded list, which is empty until the load ends and stays empty when it fails.
     */
    private var customers = listOf<Customer>()

    /**
     * The customers that match the search; the adapter holds this list.
     */
    private val shownCustomers = mutableListOf<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentQualityReportCustomerListBinding.inflate(inflater, container, false)
        binding = b

        b.qualityReportCustomerListRecyclerView.adapter = QualityListAdapter(shownCustomers) {
            findNavController().navigate(
                R.id.main_quality_report_checklist_fragment,
                bundleOf("customerId" to (it as Customer).id)
            )
        }
        // A change typed before the load ends filters the still empty list and shows the no-data
        // layout until the load calls showCustomers.
        b.qualityReportCustomerListSearchTextInputEditText.doAfterTextChanged { showCustomers() }
        // The field is added to hideKeyboardViews for the lifetime of the view, and onDestroyView
        // clears that list again.
        hideKeyboardViews.add(b.qualityReportCustomerListSearchTextInputEditText)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            customers = callServer(R.string.quality_report_error_failed_to_load_customers) {
                it.loadQualityCustomers()
            } ?: emptyList()
            showCustomers()
        }
    }

    override fun onDestroyView() {
        hideKeyboardViews.clear()
        binding = null
        super.onDestroyView()
    }

    private fun showCustomers() {
        val b = binding ?: return
        val search = b.qualityReportCustomerListSearchTextInputEditText.text.toString()
        shownCustomers.clear()
        // Example: the search "ber" keeps "Bernhard" and "Alberta" and drops "Meier".
        shownCustomers.addAll(customers.filter { it.customerName.contains(search, ignoreCase = true) })
        // The whole list is refilled and the adapter shares this same list, so a full data-set
        // change is reported.
        b.qualityReportCustomerListRecyclerView.adapter?.notifyDataSetChanged()
        b.qualityReportCustomerListNoDataLayout.root.visibility = if (shownCustomers.isEmpty()) View.VISIBLE else View.GONE
    }
}
