/*
 * Shows the list of jobs given at construction, one row per job with category, formatted date,
 * title and lead text. A tap passes the job at that row to onJobClicked. The list cannot be
 * replaced, so JobListFragment builds a new adapter for each load.
 */
package ch.garrenia.zeiterfassung.activities.main.jobs.jobList

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.data.Job
import ch.garrenia.zeiterfassung.databinding.ElementJobListBinding

import java.text.SimpleDateFormat
import java.util.Locale

class JobListAdapter(private val jobs: List<Job>,
                     private val onJobClicked: (Job) -> Unit) : RecyclerView.Adapter<JobListAdapter.ViewHolder>() {

    /**
     * Inner so the listener can index jobs. It is set once per holder and looks up the position at
     * tap time, so a recycled holder reports the job it now shows.
     */
    inner class ViewHolder(val binding: ElementJobListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // getOrNull skips a tap on a row that is no longer bound (NO_POSITION).
            binding.root.setOnClickListener { jobs.getOrNull(adapterPosition)?.let(onJobClicked) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ElementJobListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val job = jobs[position]
        with(holder.binding) {
            jobListElementCategory.text = job.category
            // German month names, as in the news list.
            jobListElementDate.text = SimpleDateFormat("dd. MMMM yyyy", Locale.GERMAN).format(job.date)
            jobListElementTitle.text = job.title
            jobListElementContent.text = job.leadText
        }
    }

    override fun getItemCount(): Int = jobs.size
}
