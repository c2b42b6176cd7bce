/*
 * Builds the quality report home screen. A ViewPager2 holds two pages, OpenFragment at position 0
 * and ClosedFragment at position 1, and TabLayoutMediator ties them to the tab layout, labelling
 * each tab by the same position test. The floating button navigates to the customer list, where a
 * new report starts. The binding is kept only from onCreateView to onDestroyView.
 */
package ch.garrenia.zeiterfassung.activities.main.quality.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.activities.main.quality.overview.closed.ClosedFragment
import ch.garrenia.zeiterfassung.activities.main.quality.overview.open.OpenFragment
import ch.garrenia.zeiterfassung.databinding.FragmentQualityReportOverviewBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The open reports (on the device) and the closed ones (submitted) in two tabs; the button starts a
 * new report.
 */
class OverviewFragment : MainActivityFragment() {

    private var binding: FragmentQualityReportOverviewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentQualityReportOverviewBinding.inflate(inflater, container, false)
        binding = b

        // FragmentStateAdapter(this) creates the pages as child fragments of this fragment; any
        // position other than 0 gives ClosedFragment.
        b.qualityReportOverviewViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment = if (position == 0) OpenFragment() else ClosedFragment()
        }
        // The tabs are created and kept in step with the pager only after attach() is called.
        TabLayoutMediator(b.qualityReportOverviewTabLayout, b.qualityReportOverviewViewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.quality_report_overview_open else R.string.quality_report_overview_closed)
        }.attach()

        b.qualityReportOverviewFab.setOnClickListener {
            findNavController().navigate(R.id.main_quality_report_customer_list_fragment)
        }
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
