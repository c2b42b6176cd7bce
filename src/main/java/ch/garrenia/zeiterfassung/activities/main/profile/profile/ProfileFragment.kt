/*
 * Fills the profile screen once in onCreateView with the locally stored user's name, the app name,
 * the build's version name and a logout button. Nothing is fetched from the network. onResume
 * hides the loading screen in case it is still visible when this screen appears.
 */
package ch.garrenia.zeiterfassung.activities.main.profile.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ch.garrenia.zeiterfassung.BuildConfig
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentProfileBinding

/**
 * Shows the logged-in user, the app's name and version, and the logout button.
 */
class ProfileFragment : MainActivityFragment() {

    private var binding: FragmentProfileBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = FragmentProfileBinding.inflate(inflater, container, false)
        binding = b

        // Without a stored user the name stays empty.
        b.profileUsername.text = intranetApplication?.repositoryManager?.loadUserLocal()?.username ?: ""

        b.profileAppInfoLayout.appInfoAppName.setText(R.string.app_name)
        b.profileAppInfoLayout.appInfoVersion.text = BuildConfig.VERSION_NAME

        b.profileLogoutButton.setOnClickListener {
            mainActivity?.logout()
        }

        return b.root
    }

    override fun onResume() {
        super.onResume()
        // This screen never shows the loading screen itself, so it only hides it, on each resume.
        mainActivity?.setLoadingScreenVisibility(false)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
