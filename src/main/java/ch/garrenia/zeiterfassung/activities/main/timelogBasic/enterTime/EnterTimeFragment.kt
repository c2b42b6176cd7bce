/*
 * Collects a date, prefilled with today, plus a start time and an end time, and parses both times
 * on that date. Each edit of a time field recomputes the duration and shows it when positive. The
 * button rejects a duration that isn't positive. Otherwise it stores the start, the duration and a
 * display string in the graph-scoped view model and moves on to the check screen.
 */
package ch.garrenia.zeiterfassung.activities.main.timelogBasic.enterTime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.TimelogBasicViewModel
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.formatDuration
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.timelogFormat
import ch.garrenia.zeiterfassung.databinding.FragmentEnterTimeBinding

import java.text.ParsePosition
import java.util.Date

/**
 * The date, start and end time of the new entry, when the order type is "time"; shows the
 * resulting timespan while they are typed.
 */
class EnterTimeFragment : MainActivityFragment() {

    private val viewModel: TimelogBasicViewModel by navGraphViewModels(R.id.main_nav_graph_timelog_basic)
    private var binding: FragmentEnterTimeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEnterTimeBinding.inflate(inflater, container, false)
        // Today in dd.MM.yyyy; edits to the date field register no listener, so the shown timespan
        // updates only on time edits.
        binding.enterTimeDateEditText.setText(timelogFormat().format(Date()))
        binding.enterTimeStartTimeEditText.doAfterTextChanged { showTimespan() }
        binding.enterTimeEndTimeEditText.doAfterTextChanged { showTimespan() }
        binding.enterTimeButton.setOnClickListener { timeEntered() }
        // Registered in the base class's hideKeyboardViews and cleared again in onDestroyView.
        hideKeyboardViews += listOf(
            binding.enterTimeDateEditText, binding.enterTimeStartTimeEditText, binding.enterTimeEndTimeEditText
        )
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        hideKeyboardViews.clear()
        binding = null
        super.onDestroyView()
    }

    /**
     * The date field's day at the field's time; null while either doesn't parse.
     */
    private fun read(timeEditText: EditText): Date? = timelogFormat("dd.MM.yyyy HH:mm")
        .parse("${binding?.enterTimeDateEditText?.text} ${timeEditText.text}", ParsePosition(0))

    /**
     * In minutes; 0 when a time is missing.
     */
    private fun duration(binding: FragmentEnterTimeBinding): Int {
        val start = read(binding.enterTimeStartTimeEditText) ?: return 0
        val end = read(binding.enterTimeEndTimeEditText) ?: return 0
        // Milliseconds to whole minutes, truncated: 08:15 to 12:00 is 13,500,000 ms, so 225
        // minutes, shown as "3:45 h"; an end before the start gives a negative value.
        return ((end.time - start.time) / 60_000).toInt()
    }

    private fun showTimespan() {
        val binding = binding ?: return
        val duration = duration(binding)
        // Zero or negative durations show nothing instead of a time.
        binding.enterTimeTimespanResultTextView.text = if (duration > 0) formatDuration(duration) else ""
    }

    private fun timeEntered() {
        val binding = binding ?: return
        val duration = duration(binding)
        // Both times use the same date, so an end at or before the start is rejected; a span past
        // midnight can't be entered.
        if (duration <= 0) {
            Toast.makeText(context, R.string.timelog_basic_error_invalid_time, Toast.LENGTH_LONG).show()
            return
        }
        // Can't be null here, since a positive duration required both times to parse.
        viewModel.start = read(binding.enterTimeStartTimeEditText)
        viewModel.duration = duration
        // For the example above this is "08:15 - 12:00 (3:45 h)", the text the check screen shows.
        viewModel.timeString = "${binding.enterTimeStartTimeEditText.text} - " +
            "${binding.enterTimeEndTimeEditText.text} (${formatDuration(duration)})"
        findNavController().navigate(R.id.action_timeEntered)
    }
}
