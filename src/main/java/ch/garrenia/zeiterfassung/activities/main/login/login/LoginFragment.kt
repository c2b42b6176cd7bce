/*
 * Shows a login form, sends the entered username and password to the repository manager on an IO
 * thread, then loads the user and calls the main activity's login once both steps succeed. The
 * login button also acts as a busy flag: attemptLogin disables it while synchronizedAttemptLogin
 * runs, so extra taps or presses of the keyboard's Go key are ignored. Every failure path logs out
 * and then restores and shakes the button through loginFailed. A second button opens a
 * forgot-password web page in another app and stays disabled until the fragment resumes or the
 * launch fails.
 */
package ch.garrenia.zeiterfassung.activities.main.login.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ch.garrenia.zeiterfassung.Animations
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentLoginBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.squareup.moshi.JsonDataException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoginFragment : MainActivityFragment() {

    /**
     * Set only between onCreateView and onDestroyView, so every later access is null-safe because
     * listeners and coroutines can run after the view is gone.
     */
    private var binding: FragmentLoginBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = FragmentLoginBinding.inflate(inflater, container, false)
        binding = b

        b.loginPasswordTextInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                attemptLogin()
            }
            // Returning false leaves the editor action unconsumed, so the default handling of the
            // Go key still runs after the login attempt starts.
            false
        }

        with(b.loginButton) {
            viewLifecycleOwner.bindProgressButton(this)
            this.setOnClickListener {
                attemptLogin()
            }
        }

        with(b.loginForgotPasswordButton) {
            visibility = View.GONE
            this.setOnClickListener {
                // Disabling before launching stops a double tap from opening the page twice, and
                // onResume or a failed launch turns it back on.
                if (it.isEnabled) {
                    it.isEnabled = false
                    gotoForgotPasswordSite()
                }
            }
        }

        removeFocusFromEditText(b)
        // These views belong to this layout, so onDestroyView clears the list to keep it from
        // holding views of a destroyed layout.
        hideKeyboardViews.add(b.loginUsernameTextInputEditText)
        hideKeyboardViews.add(b.loginPasswordTextInputEditText)

        mainActivity?.setActionBarVisibility(
            resources.getBoolean(R.bool.login_show_nav_bar)
        )

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the browser resumes the fragment, which makes the forgot-password
        // button usable again.
        binding?.loginForgotPasswordButton?.isEnabled = true

        mainActivity?.setLoadingScreenVisibility(false)
    }

    override fun onDestroyView() {
        hideKeyboardViews.clear()

        binding = null
        super.onDestroyView()
    }

    private fun removeFocusFromEditText(b: FragmentLoginBinding) {
        b.loginUsernameTextInputEditText.clearFocus()
        b.loginPasswordTextInputEditText.clearFocus()
        b.loginBackground.requestFocus()
    }

    /**
     * lifecycleScope runs on the main thread, so the check and the disable below happen together
     * with no other attempt running in between.
     */
    private fun attemptLogin(): Job = lifecycleScope.launchWhenCreated {
        // a disabled button means a login is already running
        if (binding?.loginButton?.isEnabled != true) {
            return@launchWhenCreated
        }

        binding?.loginButton?.isEnabled = false
        synchronizedAttemptLogin()
        binding?.loginButton?.isEnabled = true
    }

    private suspend fun synchronizedAttemptLogin() {
        // If the view is already destroyed, the attempt ends here before any progress is shown.
        val username = binding?.loginUsernameTextInputEditText?.text?.toString() ?: return
        val password = binding?.loginPasswordTextInputEditText?.text?.toString() ?: return

        withContext(Dispatchers.Main) {
            binding?.loginButton?.showProgress { }
        }

        val authToken = try {
            withContext(Dispatchers.IO) {
                intranetApplication?.repositoryManager?.login(username, password)
            }
        } catch (e: IOException) {
            if (Timber.treeCount() > 0) {
                Timber.w(e, "couldn't login.")
            }
            loginFailed()
            return
        } catch (e: JsonDataException) {
            if (Timber.treeCount() > 0) {
                Timber.w(e, "couldn't login.")
            }
            loginFailed()
            return
        }

        if (authToken == null) {
            if (Timber.treeCount() > 0) {
                Timber.w("couldn't login.")
            }

            loginFailed()
            return
        }

        // This step runs only after a non-null token was returned, and UserDeactivatedException is
        // caught only here, so a deactivated account fails like a network error.
        val user = try {
            withContext(Dispatchers.IO) {
                intranetApplication?.repositoryManager?.loadUser()
            }
        } catch (e: IOException) {
            if (Timber.treeCount() > 0) {
                Timber.w(e, "couldn't load user.")
            }

            loginFailed()
            return
        } catch (e: JsonDataException) {
            if (Timber.treeCount() > 0) {
                Timber.w(e, "couldn't load user.")
            }

            loginFailed()
            return
        } catch (e: UserDeactivatedException) {
            if (Timber.treeCount() > 0) {
                Timber.w(e, "couldn't load user.")
            }

            loginFailed()
            return
        }

        if (user == null) {
            if (Timber.treeCount() > 0) {
                Timber.w("couldn't load user.")
            }

            loginFailed()
            return
        }

        // This is reached only when both a token and a user were obtained, and the progress
        // indicator is not hidden on this path.
        mainActivity?.login()
    }

    private fun loginFailed() {
        // Runs for every failure, including a failed user load after login had already returned a
        // token.
        intranetApplication?.repositoryManager?.logout()

        // The button update waits until the fragment is started. It does nothing once onDestroyView
        // has cleared the binding.
        lifecycleScope.launchWhenStarted {
            with(binding?.loginButton ?: return@launchWhenStarted) {
                hideProgress(R.string.login_button_text)
                Animations.animateObj(this, 100, 0, "notok", -20f, 20f)
            }
        }
    }

    private fun gotoForgotPasswordSite() {
        val url = getString(R.string.base_url) + getString(R.string.forgot_password_url_path)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        // The resolve check avoids the exception in the usual case, and the catch still covers an
        // activity that cannot be started after it resolved.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                if (Timber.treeCount() > 0) {
                    Timber.w(e, "no Activity for intent: $intent")
                }

                Toast.makeText(
                    context,
                    R.string.login_error_cant_open_forgot_password,
                    Toast.LENGTH_LONG
                ).show()

                // This is re-enabled here because no other app opened, so onResume will not
                // re-enable it.
                binding?.loginForgotPasswordButton?.isEnabled = true
            }
        } else {
            if (Timber.treeCount() > 0) {
                Timber.w("couldn't resolve activity for intent: $intent")
            }

            Toast.makeText(
                context,
                R.string.login_error_cant_open_forgot_password,
                Toast.LENGTH_LONG
            ).show()

            binding?.loginForgotPasswordButton?.isEnabled = true
        }
    }
}
