/*
 * Loads one news item by the newsId argument and fills a web view with its text and a list with
 * its documents. Loading starts in onViewCreated, in the view lifecycle's scope. A tap on a
 * document launches a second coroutine in that scope, which downloads and opens the file through
 * DocumentFileHelper. Network or JSON errors end in a toast, and a deactivated user is logged out.
 */
package ch.garrenia.zeiterfassung.activities.main.news.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentNewsDetailBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.extensions.loadDataLocal
import ch.garrenia.zeiterfassung.helper.DocumentFileHelper

import com.squareup.moshi.JsonDataException

import java.io.IOException

import kotlinx.coroutines.launch

/**
 * Shows the news given by the argument newsId: its text and its documents.
 */
class NewsDetailFragment : MainActivityFragment() {

    private var binding: FragmentNewsDetailBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentNewsDetailBinding.inflate(inflater, container, false)
        binding.newsDetailDocumentListRecyclerView.layoutManager = LinearLayoutManager(context)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { loadNewsDetail() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private suspend fun loadNewsDetail() {
        mainActivity?.setLoadingScreenVisibility(true)
        val newsDetail = try {
            // When the argument is missing, -1 is requested; the result goes through the same null
            // handling as any other.
            intranetApplication?.repositoryManager?.loadNewsDetail(requireArguments().getLong("newsId", -1))
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        } catch (e: UserDeactivatedException) {
            mainActivity?.logout()
            return
        } finally {
            mainActivity?.setLoadingScreenVisibility(false)
        }
        // If the view was destroyed during the request, nothing is shown, not even the error
        // toast.
        val binding = binding ?: return
        if (newsDetail == null) {
            Toast.makeText(context, R.string.news_detail_error_failed_to_load, Toast.LENGTH_LONG).show()
            return
        }
        binding.newsDetailWebView.loadDataLocal(newsDetail.text)
        // The adapter reports the tapped row's index, and the document is read from the same list
        // by that index.
        binding.newsDetailDocumentListRecyclerView.adapter = NewsDocumentListAdapter(newsDetail.documents) {
            val document = newsDetail.documents[it]
            // Started in the view's scope, so leaving the screen cancels this coroutine.
            viewLifecycleOwner.lifecycleScope.launch {
                DocumentFileHelper.downloadAndOpen(this@NewsDetailFragment, document.url, document.fileName, document.mimeType)
            }
        }
    }
}
