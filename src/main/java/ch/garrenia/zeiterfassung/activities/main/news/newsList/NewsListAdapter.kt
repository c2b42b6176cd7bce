/*
 * Displays a list of News items as rows with an optional thumbnail, a formatted date, a title and
 * a lead text. Each ViewHolder acts as its own click listener and looks up the item at its current
 * adapter position when tapped. It passes that item, or null if there is none, to the
 * NewsClickListener given to the adapter.
 */
package ch.garrenia.zeiterfassung.activities.main.news.newsList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.data.News

import coil.load

import java.text.SimpleDateFormat
import java.util.Locale

class NewsListAdapter(private val newsList: List<News>,
                      private val clickListener: NewsClickListener) : RecyclerView.Adapter<NewsListAdapter.ViewHolder>() {

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    val background: ConstraintLayout = view.findViewById(R.id.news_list_element_background)
    val imageView: ImageView = view.findViewById(R.id.news_list_element_image_view)
    val date: TextView = view.findViewById(R.id.news_list_element_date)
    val title: TextView = view.findViewById(R.id.news_list_element_title)
    val leadText: TextView = view.findViewById(R.id.news_list_element_content)

    init {
      view.setOnClickListener(this)
    }

    override fun onClick(view: View) {
      // getOrNull returns null when adapterPosition is NO_POSITION (-1) or past the end of the
      // list. In that case the listener gets null instead of the call throwing.
      clickListener.onNewsClicked(newsList.getOrNull(adapterPosition))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.element_news_list, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = newsList[position]
    // clipToOutline exists only from API 21 (Lollipop). On older devices the background is not
    // clipped to its outline.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      holder.background.clipToOutline = true
    }

    // With no thumbnail URL the image view is hidden. Otherwise Coil loads the image and shows the
    // placeholder drawable until it arrives.
    if (item.thumbnailUrl != null) {
      holder.imageView.load(item.thumbnailUrl) {
        placeholder(R.drawable.placeholder_image)
      }
      holder.imageView.visibility = View.VISIBLE
    } else {
      holder.imageView.visibility = View.GONE
    }

    // The pattern gives a two-digit day, a dot, the full German month name and a four-digit year.
    // Locale.GERMAN keeps the month names German whatever the device locale is.
    holder.date.text = SimpleDateFormat("dd. MMMM yyyy", Locale.GERMAN).format(item.date)
    holder.title.text = item.title
    holder.leadText.text = item.leadText
  }

  override fun getItemCount(): Int {
    return newsList.size
  }

}
