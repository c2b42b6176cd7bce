/*
 * Lists each sent timelog scan in a two-line platform row: the scan on the first line, then the
 * state of its WorkManager work.
 */
package ch.garrenia.zeiterfassung.activities.main.timelogQR.workerStates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.repository.remote.data.timelogQR.RemoteTimelogInfo

/**
 * One row per sent start or stop: the scan, then the state of its work; a state of null means
 * WorkManager no longer knows the work.
 */
class WorkerStatesAdapter(private val states: List<Pair<RemoteTimelogInfo, WorkInfo.State?>>) :
    RecyclerView.Adapter<WorkerStatesAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val scan: TextView = view.findViewById(android.R.id.text1)
        val state: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (info, state) = states[position]
        val resources = holder.itemView.resources
        // Any action other than "start" is shown as a stop. The date's 'T' separator becomes a
        // space before the date and the QR code fill the format string.
        holder.scan.text = resources.getString(
            if (info.action == "start") R.string.timelog_qr_worker_states_start else R.string.timelog_qr_worker_states_stop,
            info.date.replace('T', ' '), info.qr_code
        )
        // A null state picks the index one past the last state's ordinal. The string array must
        // therefore hold one more entry than WorkInfo.State has values, and that last entry stands
        // for work WorkManager no longer knows.
        holder.state.text = resources.getStringArray(R.array.timelog_qr_worker_states)[state?.ordinal ?: WorkInfo.State.values().size]
    }

    override fun getItemCount() = states.size
}
