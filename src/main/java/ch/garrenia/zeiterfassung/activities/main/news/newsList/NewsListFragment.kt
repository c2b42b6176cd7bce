/*
 * Lists the news from the repository manager in descending natural order of News and opens an
 * item's detail screen by its id. The fragment itself is the NewsClickListener passed to
 * NewsListAdapter, so taps come back to onNewsClicked. A newsId argument opens that item's detail
 * once in onCreate, before the list view exists. The news are loaded again in the view lifecycle's
 * scope each time the view is created.
 */
package ch.garrenia.zeiterfassung.activities.main.news.newsList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.data.News
import ch.garrenia.zeiterfassung.databinding.FragmentNewsListBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import com.squareup.moshi.JsonDataException

import java.io.IOException

import kotlinx.coroutines.launch

class NewsListFragment : MainActivityFragment(), NewsClickListener {

    private var binding: FragmentNewsListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A notification passes a news id: its detail opens on top of the list, once.
        val newsId = requireArguments().getLong("newsId", -1)
        // savedInstanceState is null only on the first creation, so a configuration change or
        // restore does not push the detail a second time; -1 means no id was passed.
        if (savedInstanceState == null && newsId != -1L) showNewsDetail(newsId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentNewsListBinding.inflate(inflater, container, false)
        binding.newsListRecyclerView.layoutManager = LinearLayoutManager(context)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { loadNews() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onNewsClicked(news: News?) {
        // A null item from the adapter is ignored.
        news ?: return
        showNewsDetail(news.id)
    }

    private fun showNewsDetail(newsId: Long) {
        // Navigates straight to the destination id rather than through an action;
        // NewsDetailFragment reads the id as newsId.
        findNavController().navigate(R.id.main_news_news_detail_fragment, bundleOf("newsId" to newsId))
    }

    /**
     * Newest first; a failed load shows the no-data layout, a 401 logs out.
     */
    private suspend fun loadNews() {
        mainActivity?.setLoadingScreenVisibility(true)
        val newsList = try {
            intranetApplication?.repositoryManager?.loadNews()
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        } catch (e: UserDeactivatedException) {
            mainActivity?.logout()
            return
        } finally {
            // The finally block hides the loading screen on every path, including the logout
            // return.
            mainActivity?.setLoadingScreenVisibility(false)
        }
        // If the view was destroyed during the load, the result is dropped.
        val binding = binding ?: return
        // Null (a failed load) and an empty list both show the no-data layout.
        binding.newsListNoDataLayout.root.visibility = if (newsList.isNullOrEmpty()) View.VISIBLE else View.GONE
        // sortedDescending needs News to be Comparable and returns a new list. orEmpty gives a
        // failed load an empty adapter.
        binding.newsListRecyclerView.adapter = NewsListAdapter(newsList.orEmpty().sortedDescending(), this)
    }
}
