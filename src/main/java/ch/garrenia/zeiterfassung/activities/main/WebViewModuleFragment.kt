/*
 * Loads a module's page from the repository in a coroutine tied to the view's lifecycle and shows
 * it in the layout's web view. The loading screen is shown while the request runs and is hidden in
 * every outcome. A failed request shows a toast, and a UserDeactivatedException logs the user out
 * instead. Subclasses only supply module.
 */
package ch.garrenia.zeiterfassung.activities.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.databinding.FragmentWebViewBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.extensions.loadDataLocal

import java.io.IOException

import kotlinx.coroutines.launch

/**
 * Shows a web module's page, loaded from the server with the user's token.
 */
abstract class WebViewModuleFragment : MainActivityFragment() {

    /**
     * The module's page at the server: api/web-view/<module>.
     */
    abstract val module: String

    /**
     * Set between onCreateView and onDestroyView. loadPage reads it after its suspension, so if
     * the view was destroyed in the meantime, the loaded page is dropped.
     */
    private var binding: FragmentWebViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWebViewBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { loadPage() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private suspend fun loadPage() {
        mainActivity?.setLoadingScreenVisibility(true)
        val page = try {
            intranetApplication?.repositoryManager?.loadWebViewPage(module)
        } catch (e: IOException) {
            null
        } catch (e: UserDeactivatedException) {
            mainActivity?.logout()
            return
        } finally {
            // In finally, so the loading screen is also hidden on logout or cancellation.
            mainActivity?.setLoadingScreenVisibility(false)
        }
        val binding = binding ?: return
        if (page == null) {
            Toast.makeText(context, R.string.web_view_error_failed_to_load, Toast.LENGTH_LONG).show()
            return
        }
        binding.webViewModuleWebView.loadDataLocal(page)
    }
}
