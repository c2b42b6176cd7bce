/*
 * Runs a start/stop timer driven by QR scans from an external scanner app. Each scanned code
 * becomes a start or a stop record, depending on whether start is set. The record is queued
 * through the repository manager and flips start. On view creation the running start is read back
 * from the repository. showTimer switches between the instruction and timer layouts and sets the
 * chronometer from the start time. A menu item opens the worker states screen.
 */
package ch.garrenia.zeiterfassung.activities.main.timelogQR.timer

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentTimelogQrTimerBinding
import ch.garrenia.zeiterfassung.repository.remote.data.timelogQR.RemoteTimelogInfo

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * A scanned QR code starts the timer, the next scan stops it. Each start and stop is sent to the
 * server by TimelogQRWorker.
 */
class TimerFragment : MainActivityFragment() {

    companion object {
        /**
         * The extra of the scanner's answer that holds the code.
         */
        const val scanResultExtra = "SCAN_RESULT"
        /**
         * Used both to stamp sent records and to parse the stored start; Locale.US keeps the
         * digits ASCII.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }

    private var binding: FragmentTimelogQrTimerBinding? = null

    /**
     * The start of the running timer, null while no timer runs.
     */
    private var start: RemoteTimelogInfo? = null

    /**
     * Registered at construction, since registerForActivityResult must be called before the
     * fragment is started.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val qrCode = result.data?.getStringExtra(scanResultExtra)
        // A cancelled scan or a blank code is ignored.
        if (result.resultCode == Activity.RESULT_OK && !qrCode.isNullOrBlank()) {
            // Uses the fragment's scope, not the view's, so the record is still queued if the view
            // is gone; showTimer then returns early.
            lifecycleScope.launch { logScan(qrCode) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTimelogQrTimerBinding.inflate(inflater, container, false)
        binding.timelogQrScanQrCodeButton.setOnClickListener {
            try {
                // The intent action comes from a string resource; when no app handles it, the
                // launch throws and a toast is shown instead.
                scanLauncher.launch(Intent(getString(R.string.timelog_qr_scan_action)))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, R.string.timelog_qr_error_no_scanner, Toast.LENGTH_LONG).show()
            }
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the menu item is removed again when the view is
        // destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) =
                menuInflater.inflate(R.menu.timelog_qr_timer, menu)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId != R.id.timelog_qr_worker_states_menu_item) return false
                findNavController().navigate(R.id.action_showWorkerStates)
                return true
            }
        }, viewLifecycleOwner)
        viewLifecycleOwner.lifecycleScope.launch {
            // Null, and so the start instructions, when nothing is stored or there is no
            // repository manager.
            start = intranetApplication?.repositoryManager?.loadTimelogQRTimerStart()
            showTimer()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private suspend fun logScan(qrCode: String) {
        // The action follows the current state: the first scan gives "start", the next "stop"; the
        // time is now in the server format.
        val info = RemoteTimelogInfo(qrCode, if (start == null) "start" else "stop", dateFormat.format(Date()))
        intranetApplication?.repositoryManager?.enqueueTimelogQRInfo(info)
        // After a start the new record becomes start; after a stop it is cleared, so the next scan
        // starts again.
        start = if (start == null) info else null
        showTimer()
    }

    private fun showTimer() {
        val binding = binding ?: return
        val start = start
        binding.timelogQrStartInstructionsLayout.isVisible = start == null
        binding.timelogQrTimerLayout.isVisible = start != null
        binding.timelogQrInstructionTextView.setText(
            if (start == null) R.string.timelog_qr_instruction_start else R.string.timelog_qr_instruction_stop
        )
        if (start == null) {
            // The chronometer is stopped while no timer runs, and its layout is hidden.
            binding.timelogQrTimerChronometer.stop()
            return
        }
        // The !! makes a stored date that doesn't fit dateFormat throw.
        val startedAt = dateFormat.parse(start.date)!!
        // Backdates the base by the wall-clock time since the start: started 10 minutes ago gives
        // a base 600,000 ms before now, so the chronometer shows 10:00.
        binding.timelogQrTimerChronometer.base =
            SystemClock.elapsedRealtime() - (System.currentTimeMillis() - startedAt.time)
        binding.timelogQrTimerChronometer.start()
        binding.timelogQrStateTextView.text = getString(
            R.string.timelog_qr_state_running, SimpleDateFormat("HH:mm", Locale.GERMANY).format(startedAt)
        )
        // Names the QR code that started the running timer.
        binding.timelogQrTimerDescriptionTextView.text = getString(R.string.timelog_qr_timer_description, start.qr_code)
    }
}
