/*
 * Collects a date, prefilled with today, and a duration in minutes. The button parses both and
 * rejects a date that doesn't parse or a duration that isn't positive. Otherwise it stores them in
 * the graph-scoped view model and goes to the check screen.
 */
package ch.garrenia.zeiterfassung.activities.main.timelogBasic.enterTimespan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.TimelogBasicViewModel
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.formatDuration
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.timelogFormat
import ch.garrenia.zeiterfassung.databinding.FragmentEnterTimespanBinding

import java.text.ParsePosition
import java.util.Date

/**
 * The date and duration (minutes) of the new entry, when the order type is "timespan".
 */
class EnterTimespanFragment : MainActivityFragment() {

    private val viewModel: TimelogBasicViewModel by navGraphViewModels(R.id.main_nav_graph_timelog_basic)
    private var binding: FragmentEnterTimespanBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEnterTimespanBinding.inflate(inflater, container, false)
        binding.enterTimespanDateEditText.setText(timelogFormat().format(Date()))
        binding.enterTimespanButton.setOnClickListener { timespanEntered() }
        hideKeyboardViews += listOf(binding.enterTimespanDateEditText, binding.enterTimespanDurationEditText)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        hideKeyboardViews.clear()
        binding = null
        super.onDestroyView()
    }

    private fun timespanEntered() {
        val binding = binding ?: return
        // Non-lenient, and the ParsePosition form returns null instead of throwing; text after a
        // valid date is not checked.
        val date = timelogFormat().parse(binding.enterTimespanDateEditText.text.toString(), ParsePosition(0))
        // Text that isn't a whole number counts as 0 and is rejected; "90" becomes 90 minutes,
        // shown as "1:30 h".
        val duration = binding.enterTimespanDurationEditText.text.toString().toIntOrNull() ?: 0
        if (date == null || duration <= 0) {
            Toast.makeText(context, R.string.timelog_basic_error_invalid_timespan, Toast.LENGTH_LONG).show()
            return
        }
        // The start is the parsed date with no time part, so it is the beginning of that day.
        viewModel.start = date
        viewModel.duration = duration
        viewModel.timeString = formatDuration(duration)
        findNavController().navigate(EnterTimespanFragmentDirections.actionTimespanEntered())
    }
}
