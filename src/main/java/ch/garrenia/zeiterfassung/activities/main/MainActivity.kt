/*
 * Runs the app's single main screen: a toolbar, a navigation drawer and a NavHostFragment whose
 * graph holds one nested graph per feature module. At startup it works out which modules are
 * visible from the login state, the stored module list or resource defaults, and the per-user
 * flags. It publishes them through the shared MainViewModel and uses them to pick the graph's
 * start destination. Observers on the same LiveData show, hide and check drawer items. Drawer
 * clicks, notification intents, a login deep link, login(), logout(), back and up presses all lead
 * to global actions on the one NavController.
 */
package ch.garrenia.zeiterfassung.activities.main

import android.os.Bundle
import android.content.Intent
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import ch.garrenia.zeiterfassung.CustomNotificationOpenedHandler
import ch.garrenia.zeiterfassung.IntranetApplication
import ch.garrenia.zeiterfassung.MainNavGraphDirections
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.data.Modules
import ch.garrenia.zeiterfassung.databinding.ActivityMainBinding
import ch.garrenia.zeiterfassung.helper.AppUpdateChecker

import com.google.android.material.navigation.NavigationView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Also acts as the drawer's item listener, so drawer clicks come to onNavigationItemSelected
 * rather than to the Navigation library's default handling.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    companion object {
        /**
         * Bundle key for the NavController state, written in onSaveInstanceState and read back in
         * onCreate.
         */
        private const val navStateKey = "nav_state"
    }

    /**
     * Built in setupDrawerElement during onCreate and read in onSupportNavigateUp, so it must not
     * be touched before onCreate has run.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Public so callers outside the class can reach the views; it is only valid after onCreate has
     * inflated it.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Up-press handlers, kept in the order they were added and tried in that order. A null
     * lifecycle means the handler is offered every up press until it is removed. The same pair can
     * be added more than once.
     */
    private val navigateUpCallbacks = mutableListOf<Pair<Lifecycle?, () -> Boolean>>()
    /**
     * Activity-scoped model, so fragments that ask for the activity's MainViewModel see the same
     * isLoggedIn and moduleVisibilities values.
     */
    private val sharedVm: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.mainToolbar)

        // The tree-count check skips building the log string when no Timber tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.v("started by intent: $intent")
        }

        // A missing IntranetApplication or repository manager counts as logged out, which leads to
        // the public subset of modules.
        val isLoggedIn = intranetApplication?.repositoryManager?.checkIsLoggedInLocal() ?: false
        val modules = if (isLoggedIn) {
            getLoggedInVisibilities()
        } else {
            getLoggedOutVisibilities()
        }
        // postValue applies the value later on the main thread, so sharedVm values read during the
        // rest of onCreate may still be unset. That is why modules and isLoggedIn are passed
        // straight to setupNavGraph and handleIntent instead.
        sharedVm.moduleVisibilities.postValue(modules)
        sharedVm.isLoggedIn.postValue(isLoggedIn)

        // On recreation the saved controller state is handed back and setupNavGraph is skipped.
        // The start destination is therefore not recomputed from the current visibilities, even if
        // they have changed since the state was saved.
        if (savedInstanceState != null && savedInstanceState.containsKey(navStateKey)) {
            navController.restoreState(savedInstanceState.getBundle(navStateKey))
        } else {
            setupNavGraph(modules, isLoggedIn)
        }

        // Order matters: the drawer and action bar are tied to the controller, then observers are
        // registered, and only then may handleIntent navigate, which needs the graph to be in
        // place.
        setupDrawerElement()
        manageMenuItems()
        handleIntent(intent, modules, isLoggedIn)
    }

    override fun onResume() {
        super.onResume()

        // Runs each time the activity resumes, off the main thread. The loading-screen callback
        // goes through setLoadingScreenVisibility, which moves the view change onto the lifecycle
        // scope's main dispatcher.
        lifecycleScope.launch(Dispatchers.Default) {
            AppUpdateChecker.runAppUpdateCheck(
                this@MainActivity,
                intranetApplication?.repositoryManager,
                false,
                { setLoadingScreenVisibility(it) },
                {},
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads the last values set on the model. If nothing has arrived yet, a null visibility
        // skips every notification branch, and a null login state counts as logged out.
        handleIntent(
            intent,
            sharedVm.moduleVisibilities.value,
            sharedVm.isLoggedIn.value == true
        )
    }

    /**
     * Each known menu id triggers the matching global action from MainNavGraphDirections. An
     * unknown id returns false and leaves the drawer open.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.main_nav_graph_absence -> {
                val action = MainNavGraphDirections.actionSwitchToAbsence()
                navController.navigate(action)
            }
            R.id.main_nav_graph_damage_report -> {
                val action = MainNavGraphDirections.actionSwitchToDamageReport()
                navController.navigate(action)
            }
            R.id.main_nav_graph_document_explorer -> {
                val action = MainNavGraphDirections.actionSwitchToDocumentExplorer()
                navController.navigate(action)
            }
            R.id.main_nav_graph_documents -> {
                val action = MainNavGraphDirections.actionSwitchToDocuments()
                navController.navigate(action)
            }
            R.id.main_nav_graph_enrollments -> {
                val action = MainNavGraphDirections.actionSwitchToEnrollments()
                navController.navigate(action)
            }
            R.id.main_nav_graph_jobs -> {
                val action = MainNavGraphDirections.actionSwitchToJobs()
                navController.navigate(action)
            }
            R.id.main_nav_graph_leads -> {
                val action = MainNavGraphDirections.actionSwitchToLeads()
                navController.navigate(action)
            }
            R.id.main_nav_graph_login -> {
                val action = MainNavGraphDirections.actionSwitchToLogin()
                navController.navigate(action)
            }
            R.id.main_nav_graph_news -> {
                val action = MainNavGraphDirections.actionSwitchToNews()
                navController.navigate(action)
            }
            R.id.main_nav_graph_phonebook -> {
                val action = MainNavGraphDirections.actionSwitchToPhonebook()
                navController.navigate(action)
            }
            R.id.main_nav_graph_profile -> {
                val action = MainNavGraphDirections.actionSwitchToProfile()
                navController.navigate(action)
            }
            R.id.main_nav_graph_quality_report -> {
                val action = MainNavGraphDirections.actionSwitchToQualityReport()
                navController.navigate(action)
            }
            R.id.main_nav_graph_surveys -> {
                val action = MainNavGraphDirections.actionSwitchToSurveys()
                navController.navigate(action)
            }
            R.id.main_nav_graph_surveys_wv -> {
                val action = MainNavGraphDirections.actionSwitchToSurveysWV()
                navController.navigate(action)
            }
            R.id.main_nav_graph_tasks -> {
                val action = MainNavGraphDirections.actionSwitchToTasks()
                navController.navigate(action)
            }
            R.id.main_nav_graph_timelog_basic -> {
                val action = MainNavGraphDirections.actionSwitchToTimelogBasic()
                navController.navigate(action)
            }
            R.id.main_nav_graph_timelog_qr -> {
                val action = MainNavGraphDirections.actionSwitchToTimelogQR()
                navController.navigate(action)
            }
            R.id.main_nav_graph_timelog_wv -> {
                val action = MainNavGraphDirections.actionSwitchToTimelogWV()
                navController.navigate(action)
            }
            else -> return false
        }

        // Closed only after a successful navigate, and true marks the click as handled so the menu
        // item stays checked.
        binding.mainDrawerLayout.closeDrawer(binding.mainNavView)
        return true
    }

    /**
     * An up press is offered in turn to the open drawer, to the registered handlers, and then to
     * the NavController. The platform default runs only if none of them takes it.
     */
    override fun onSupportNavigateUp(): Boolean {
        val shouldOverride = closeDrawerIfNecessary()
        if (shouldOverride) return true

        // The first handler that returns true consumes the press, and later handlers are not
        // asked. A null lifecycle yields a null state, which passes both checks below.
        for ((lifecycle, onNavigateUp) in navigateUpCallbacks) {
            val state = lifecycle?.currentState
            if (state == Lifecycle.State.CREATED) continue                   // not started or stopped → skip
            if (state == Lifecycle.State.INITIALIZED) continue               // not created yet → skip
            if (onNavigateUp()) return true
        }

        // With appBarConfiguration on a top-level destination, navigateUp opens the drawer. The
        // fallback listener returns false, so a failed up press reaches super.
        return if (!navController.navigateUp(appBarConfiguration)) {
            super.onSupportNavigateUp()
        } else true
    }

    /**
     * A back press first closes an open drawer, then may jump to News from a root screen, and only
     * otherwise does the default back handling.
     */
    override fun onBackPressed() {
        val shouldOverride = closeDrawerIfNecessary()
        if (shouldOverride) return

        // On a root screen other than News, make the back button return to the News screen
        val openedStartupFragment = shouldReturnToStartDestination()
        if (openedStartupFragment) return

        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under navStateKey so that onCreate can restore it instead of rebuilding the graph.
        outState.putBundle(navStateKey, navController.saveState())
    }

    /**
     * launchWhenCreated delays the change until the activity is at least CREATED and runs it on
     * the lifecycle scope's main dispatcher, so callers may use it early or from a background
     * thread. The same holds for the two setters below.
     */
    fun setActionBarTitle(title: String) {
        lifecycleScope.launchWhenCreated { supportActionBar?.title = title }
    }

    fun setLoadingScreenVisibility(isVisible: Boolean) {
        lifecycleScope.launchWhenCreated {
            binding.mainContent.mainLoadingScreen.run {
                // Only the loading overlay's root view is toggled, between VISIBLE and GONE.
                root.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    fun setActionBarVisibility(isVisible: Boolean) {
        lifecycleScope.launchWhenCreated {
            if (isVisible) supportActionBar?.show() else supportActionBar?.hide()
        }
    }

    /**
     * A handler passed with a lifecycle is skipped while that lifecycle is INITIALIZED or CREATED.
     * Owners should remove their handlers with the same lifecycle, or they keep being consulted.
     */
    fun addOnNavigateUpListener(lifecycle: Lifecycle? = null, onNavigateUp: () -> Boolean) {
        navigateUpCallbacks += lifecycle to onNavigateUp
    }

    fun removeNavigateUpListeners(lifecycle: Lifecycle?) {
        // Removes every entry whose lifecycle equals the argument. Passing null removes all
        // handlers that were added without a lifecycle.
        navigateUpCallbacks.removeAll { it.first == lifecycle }
    }

    /**
     * Marks the user as logged in and moves to the first visible module in the same fixed order as
     * setupNavGraph, with Profile when none is visible. For example, with news and quality off and
     * timelogBasic on, the user lands on TimelogBasic.
     */
    fun login() {
        val modules = loginNoRedirect()

        val action = when {
            modules.news -> MainNavGraphDirections.actionSwitchToNews()
            modules.quality -> MainNavGraphDirections.actionSwitchToQualityReport()
            modules.timelogBasic -> MainNavGraphDirections.actionSwitchToTimelogBasic()
            modules.timelogQR -> MainNavGraphDirections.actionSwitchToTimelogQR()
            modules.timelogWV -> MainNavGraphDirections.actionSwitchToTimelogWV()
            modules.documents -> MainNavGraphDirections.actionSwitchToDocuments()
            modules.documentExplorer -> MainNavGraphDirections.actionSwitchToDocumentExplorer()
            modules.phonebook -> MainNavGraphDirections.actionSwitchToPhonebook()
            modules.jobs -> MainNavGraphDirections.actionSwitchToJobs()
            modules.surveys -> MainNavGraphDirections.actionSwitchToSurveys()
            modules.enrollments -> MainNavGraphDirections.actionSwitchToEnrollments()
            modules.surveysWV -> MainNavGraphDirections.actionSwitchToSurveysWV()
            modules.absence -> MainNavGraphDirections.actionSwitchToAbsence()
            modules.damageReport -> MainNavGraphDirections.actionSwitchToDamageReport()
            modules.leads -> MainNavGraphDirections.actionSwitchToLeads()
            modules.tasks -> MainNavGraphDirections.actionSwitchToTasks()
            else -> MainNavGraphDirections.actionSwitchToProfile()
        }

        navController.navigate(action)
    }

    /**
     * After logging out, the user stays in the current section if it is still visible to
     * logged-out users. Otherwise they go to the first publicly visible module, or to Login when
     * there is none. For example, from within the jobs graph with jobs still visible, the action
     * reopens Jobs; if jobs is now hidden but news is visible, News opens.
     */
    fun logout() {
        val modules = logoutNoRedirect()
        // The parent id is the nested graph that holds the current screen, which is what the
        // drawer ids and the section checks below compare against.
        val currentParentDestinationId = navController.currentDestination?.parent?.id

        val action = when {
            currentParentDestinationId == R.id.main_nav_graph_news && modules.news ->
                MainNavGraphDirections.actionSwitchToNews()
            currentParentDestinationId == R.id.main_nav_graph_quality_report && modules.quality ->
                MainNavGraphDirections.actionSwitchToQualityReport()
            currentParentDestinationId == R.id.main_nav_graph_timelog_basic && modules.timelogBasic ->
                MainNavGraphDirections.actionSwitchToTimelogBasic()
            currentParentDestinationId == R.id.main_nav_graph_timelog_qr && modules.timelogQR ->
                MainNavGraphDirections.actionSwitchToTimelogQR()
            currentParentDestinationId == R.id.main_nav_graph_timelog_wv && modules.timelogWV ->
                MainNavGraphDirections.actionSwitchToTimelogWV()
            currentParentDestinationId == R.id.main_nav_graph_documents && modules.documents ->
                MainNavGraphDirections.actionSwitchToDocuments()
            currentParentDestinationId == R.id.main_nav_graph_document_explorer && modules.documentExplorer ->
                MainNavGraphDirections.actionSwitchToDocumentExplorer()
            currentParentDestinationId == R.id.main_nav_graph_phonebook && modules.phonebook ->
                MainNavGraphDirections.actionSwitchToPhonebook()
            currentParentDestinationId == R.id.main_nav_graph_jobs && modules.jobs ->
                MainNavGraphDirections.actionSwitchToJobs()
            currentParentDestinationId == R.id.main_nav_graph_surveys && modules.surveys ->
                MainNavGraphDirections.actionSwitchToSurveys()
            currentParentDestinationId == R.id.main_nav_graph_enrollments && modules.enrollments ->
                MainNavGraphDirections.actionSwitchToEnrollments()
            currentParentDestinationId == R.id.main_nav_graph_surveys_wv && modules.surveysWV ->
                MainNavGraphDirections.actionSwitchToSurveysWV()
            currentParentDestinationId == R.id.main_nav_graph_absence && modules.absence ->
                MainNavGraphDirections.actionSwitchToAbsence()
            currentParentDestinationId == R.id.main_nav_graph_damage_report && modules.damageReport ->
                MainNavGraphDirections.actionSwitchToDamageReport()
            currentParentDestinationId == R.id.main_nav_graph_leads && modules.leads ->
                MainNavGraphDirections.actionSwitchToLeads()
            currentParentDestinationId == R.id.main_nav_graph_tasks && modules.tasks ->
                MainNavGraphDirections.actionSwitchToTasks()

            modules.news -> MainNavGraphDirections.actionSwitchToNews()
            modules.quality -> MainNavGraphDirections.actionSwitchToQualityReport()
            modules.timelogBasic -> MainNavGraphDirections.actionSwitchToTimelogBasic()
            modules.timelogQR -> MainNavGraphDirections.actionSwitchToTimelogQR()
            modules.timelogWV -> MainNavGraphDirections.actionSwitchToTimelogWV()
            modules.documents -> MainNavGraphDirections.actionSwitchToDocuments()
            modules.documentExplorer -> MainNavGraphDirections.actionSwitchToDocumentExplorer()
            modules.phonebook -> MainNavGraphDirections.actionSwitchToPhonebook()
            modules.jobs -> MainNavGraphDirections.actionSwitchToJobs()
            modules.surveys -> MainNavGraphDirections.actionSwitchToSurveys()
            modules.enrollments -> MainNavGraphDirections.actionSwitchToEnrollments()
            modules.surveysWV -> MainNavGraphDirections.actionSwitchToSurveysWV()
            modules.absence -> MainNavGraphDirections.actionSwitchToAbsence()
            modules.damageReport -> MainNavGraphDirections.actionSwitchToDamageReport()
            modules.leads -> MainNavGraphDirections.actionSwitchToLeads()
            modules.tasks -> MainNavGraphDirections.actionSwitchToTasks()

            else -> MainNavGraphDirections.actionSwitchToLogin()
        }

        navController.navigate(action)
    }

    private fun handleIntent(
        intent: Intent?,
        visibilities: Modules?,
        isLoggedIn: Boolean,
    ) {
        // Each notification branch needs the module to be visible, the "type" extra to equal one
        // exact NotificationType, and an "id" extra. Only the first matching branch runs. Login
        // state is not checked for these branches.
        if (visibilities?.news == true && intent != null &&
            intent.hasExtra("type") &&
            intent.getSerializableExtra("type") == CustomNotificationOpenedHandler.NotificationType.NEWS &&
            intent.hasExtra("id")
        ) {
            // getLongExtra returns -1 when the "id" extra is not stored as a long, and that -1 is
            // then passed on as the id.
            val newsId = intent.getLongExtra("id", -1)
            val action = MainNavGraphDirections.actionOpenNewsFromNotification(newsId)
            navController.navigate(action)
        } else if (visibilities?.jobs == true && intent != null &&
            intent.hasExtra("type") &&
            intent.getSerializableExtra("type") == CustomNotificationOpenedHandler.NotificationType.JOBS &&
            intent.hasExtra("id")
        ) {
            val jobId = intent.getLongExtra("id", -1)
            val action = MainNavGraphDirections.actionOpenJobFromNotification(jobId)
            navController.navigate(action)
        } else if (visibilities?.absence == true && intent != null &&
            intent.hasExtra("type") &&
            intent.getSerializableExtra("type") == CustomNotificationOpenedHandler.NotificationType.ABSENCE &&
            intent.hasExtra("id")
        ) {
            val absenceId = intent.getLongExtra("id", -1)
            val action = MainNavGraphDirections.actionOpenAbsenceFromNotification(absenceId)
            navController.navigate(action)
        } else if (visibilities?.tasks == true && intent != null &&
            intent.hasExtra("type") &&
            intent.getSerializableExtra("type") == CustomNotificationOpenedHandler.NotificationType.TASKS &&
            intent.hasExtra("id")
        ) {
            val taskId = intent.getLongExtra("id", -1)
            val action = MainNavGraphDirections.actionOpenTaskFromNotification(taskId)
            navController.navigate(action)
        } else if (visibilities?.surveys == true && intent != null &&
            intent.hasExtra("type") &&
            intent.getSerializableExtra("type") == CustomNotificationOpenedHandler.NotificationType.SURVEY &&
            intent.hasExtra("id")
        ) {
            val surveyId = intent.getLongExtra("id", -1)
            val action = MainNavGraphDirections.actionOpenSurveyFromNotification(surveyId)
            navController.navigate(action)
        } else if (visibilities?.enrollments == true && intent != null &&
            intent.hasExtra("type") &&
            intent.getSerializableExtra("type") == CustomNotificationOpenedHandler.NotificationType.ENROLLMENT &&
            intent.hasExtra("id")
        ) {
            val enrollmentId = intent.getLongExtra("id", -1)
            val action = MainNavGraphDirections.actionOpenEnrollmentFromNotification(enrollmentId)
            navController.navigate(action)
        } else if (!isLoggedIn) {
            if (intent != null && intent.action == Intent.ACTION_VIEW) {
                // The scheme must equal the app's intent_filter_scheme string resource and the
                // authority must be exactly "login".
                if (intent.data?.scheme == getString(R.string.intent_filter_scheme) &&
                    intent.data?.authority == "login"
                ) {
                    val currentDestination = navController.currentDestination
                    // Skips navigating when Login is already showing, so a repeated link does not
                    // stack a second login screen.
                    if (currentDestination?.id != R.id.main_login_login_fragment) {
                        val action = MainNavGraphDirections.actionSwitchToLogin()
                        navController.navigate(action)
                    }
                }
            }
        }
    }

    /**
     * Inflates the main graph and sets its start destination before it is assigned. Assigning the
     * graph is what shows the first screen.
     */
    private fun setupNavGraph(moduleVisibilities: Modules, isLoggedIn: Boolean) {
        val navGraph = navController.navInflater.inflate(R.navigation.main_nav_graph)
        // The first visible module wins, in the same order login() uses. When no module is
        // visible, logged-in users start on Profile and everyone else on Login.
        navGraph.setStartDestination(when {
            moduleVisibilities.news -> R.id.main_nav_graph_news
            moduleVisibilities.quality -> R.id.main_nav_graph_quality_report
            moduleVisibilities.timelogBasic -> R.id.main_nav_graph_timelog_basic
            moduleVisibilities.timelogQR -> R.id.main_nav_graph_timelog_qr
            moduleVisibilities.timelogWV -> R.id.main_nav_graph_timelog_wv
            moduleVisibilities.documents -> R.id.main_nav_graph_documents
            moduleVisibilities.documentExplorer -> R.id.main_nav_graph_document_explorer
            moduleVisibilities.phonebook -> R.id.main_nav_graph_phonebook
            moduleVisibilities.jobs -> R.id.main_nav_graph_jobs
            moduleVisibilities.surveys -> R.id.main_nav_graph_surveys
            moduleVisibilities.enrollments -> R.id.main_nav_graph_enrollments
            moduleVisibilities.surveysWV -> R.id.main_nav_graph_surveys_wv
            moduleVisibilities.absence -> R.id.main_nav_graph_absence
            moduleVisibilities.damageReport -> R.id.main_nav_graph_damage_report
            moduleVisibilities.leads -> R.id.main_nav_graph_leads
            moduleVisibilities.tasks -> R.id.main_nav_graph_tasks
            isLoggedIn -> R.id.main_nav_graph_profile
            else -> R.id.main_nav_graph_login
        })
        navController.graph = navGraph
    }

    private fun setupDrawerElement() {
        // These screens count as top level: the toolbar shows the drawer toggle instead of an up
        // arrow on them, and navigateUp opens the drawer there. A new module root must be added
        // here as well as to the menu and the selection code.
        val visibleDestinations = setOf(
            R.id.main_news_news_list_fragment,
            R.id.main_quality_report_overview_fragment,
            R.id.main_timelog_basic_overview_fragment,
            R.id.main_timelog_qr_timer_fragment,
            R.id.main_timelog_wv_start_fragment,
            R.id.main_documents_document_list_fragment,
            R.id.main_document_explorer_document_list_fragment,
            R.id.main_phonebook_entries_fragment,
            R.id.main_jobs_job_list_fragment,
            R.id.main_survey_list_fragment,
            R.id.main_enrollment_list_fragment,
            R.id.main_surveys_wv_start_fragment,
            R.id.main_absence_overview_fragment,
            R.id.main_damage_report_start_fragment,
            R.id.main_leads_start_fragment,
            R.id.main_task_overview_fragment,
            R.id.main_profile_profile_fragment,
            R.id.main_login_login_fragment,
        )
        // setFallbackOnNavigateUpListener returning false lets onSupportNavigateUp fall through to
        // super when the controller cannot go up.
        appBarConfiguration = AppBarConfiguration.Builder(visibleDestinations)
            .setOpenableLayout(binding.mainDrawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.mainNavView.setupWithNavController(navController)
        // Must come after setupWithNavController, because it replaces the item-selected listener
        // that call installed, so clicks go through onNavigationItemSelected.
        binding.mainNavView.setNavigationItemSelectedListener(this)
    }

    /**
     * Looks the host fragment up on every access. It throws if main_nav_host is missing or is not
     * a NavHostFragment, so it cannot be used before setContentView in onCreate.
     */
    val navController: NavController
        get() {
            val navHostFragment =
                (supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment)
            return navHostFragment.navController
        }

    /**
     * Publishes the logged-in state and visibilities, but leaves navigation to the caller.
     */
    private fun loginNoRedirect(): Modules {
        val modules = getLoggedInVisibilities()
        sharedVm.isLoggedIn.postValue(true)
        sharedVm.moduleVisibilities.postValue(modules)
        return modules
    }

    /**
     * Starts from the stored modules, or the resource defaults when none are stored. Only quality
     * and timelogBasic are then narrowed by the stored user's flags.
     */
    private fun getLoggedInVisibilities(): Modules {
        var modules = intranetApplication?.repositoryManager?.loadModulesLocal()
        if (modules == null) modules = getDefaultModules()
        val user = intranetApplication?.repositoryManager?.loadUserLocal()
        return modules.copy(
            quality = modules.quality && (user == null || user.qualiAppVisible != false),
            timelogBasic = modules.timelogBasic && (user == null || user.timeAppVisible != false),
        )
    }

    private fun manageMenuItems() {
        // While the login state is null, both expressions give false, so Login and Profile are
        // hidden until a value arrives.
        sharedVm.isLoggedIn.observe(this) { loggedIn ->
            binding.mainNavView.menu.run {
                findItem(R.id.main_nav_graph_login).isVisible = !(loggedIn ?: true)
                findItem(R.id.main_nav_graph_profile).isVisible = loggedIn ?: false
            }

            // Check the login or profile item matching the current destination.
            binding.mainNavView.post {
                val currentParentDestinationId = navController.currentDestination?.parent?.id
                if (currentParentDestinationId == R.id.main_nav_graph_profile && loggedIn == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_profile)
                } else if (currentParentDestinationId == R.id.main_nav_graph_login && loggedIn == false) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_login)
                }
            }
        }

        // A null modules value hides every module item.
        sharedVm.moduleVisibilities.observe(this) { modules ->
            binding.mainNavView.menu.run {
                findItem(R.id.main_nav_graph_news).isVisible = modules?.news ?: false
                findItem(R.id.main_nav_graph_quality_report).isVisible = modules?.quality ?: false
                findItem(R.id.main_nav_graph_timelog_basic).isVisible =
                    modules?.timelogBasic ?: false
                findItem(R.id.main_nav_graph_timelog_qr).isVisible = modules?.timelogQR ?: false
                findItem(R.id.main_nav_graph_timelog_wv).isVisible = modules?.timelogWV ?: false
                findItem(R.id.main_nav_graph_documents).isVisible = modules?.documents ?: false
                findItem(R.id.main_nav_graph_document_explorer).isVisible =
                    modules?.documentExplorer ?: false
                findItem(R.id.main_nav_graph_phonebook).isVisible = modules?.phonebook ?: false
                findItem(R.id.main_nav_graph_jobs).isVisible = modules?.jobs ?: false
                findItem(R.id.main_nav_graph_surveys).isVisible = modules?.surveys ?: false
                findItem(R.id.main_nav_graph_enrollments).isVisible = modules?.enrollments ?: false
                findItem(R.id.main_nav_graph_surveys_wv).isVisible = modules?.surveysWV ?: false
                findItem(R.id.main_nav_graph_absence).isVisible = modules?.absence ?: false
                findItem(R.id.main_nav_graph_damage_report).isVisible =
                    modules?.damageReport ?: false
                findItem(R.id.main_nav_graph_leads).isVisible = modules?.leads ?: false
                findItem(R.id.main_nav_graph_tasks).isVisible = modules?.tasks ?: false
            }

            // Check the menu item matching the current destination.
            binding.mainNavView.post {
                val currentParentDestinationId = navController.currentDestination?.parent?.id
                if (currentParentDestinationId == R.id.main_nav_graph_news && modules?.news == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_news)
                } else if (currentParentDestinationId == R.id.main_nav_graph_quality_report && modules?.quality == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_quality_report)
                } else if (currentParentDestinationId == R.id.main_nav_graph_timelog_basic && modules?.timelogBasic == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_timelog_basic)
                } else if (currentParentDestinationId == R.id.main_nav_graph_timelog_qr && modules?.timelogQR == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_timelog_qr)
                } else if (currentParentDestinationId == R.id.main_nav_graph_timelog_wv && modules?.timelogWV == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_timelog_wv)
                } else if (currentParentDestinationId == R.id.main_nav_graph_documents && modules?.documents == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_documents)
                } else if (currentParentDestinationId == R.id.main_nav_graph_document_explorer && modules?.documentExplorer == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_document_explorer)
                } else if (currentParentDestinationId == R.id.main_nav_graph_phonebook && modules?.phonebook == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_phonebook)
                } else if (currentParentDestinationId == R.id.main_nav_graph_jobs && modules?.jobs == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_jobs)
                } else if (currentParentDestinationId == R.id.main_nav_graph_surveys && modules?.surveys == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_surveys)
                } else if (currentParentDestinationId == R.id.main_nav_graph_enrollments && modules?.enrollments == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_enrollments)
                } else if (currentParentDestinationId == R.id.main_nav_graph_surveys_wv && modules?.surveysWV == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_surveys_wv)
                } else if (currentParentDestinationId == R.id.main_nav_graph_absence && modules?.absence == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_absence)
                } else if (currentParentDestinationId == R.id.main_nav_graph_damage_report && modules?.damageReport == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_damage_report)
                } else if (currentParentDestinationId == R.id.main_nav_graph_leads && modules?.leads == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_leads)
                } else if (currentParentDestinationId == R.id.main_nav_graph_tasks && modules?.tasks == true) {
                    binding.mainNavView.setCheckedItem(R.id.main_nav_graph_tasks)
                }
            }
        }
    }

    /**
     * Fallback used when the repository has no stored modules or cannot be reached. It reads one
     * boolean resource per module, so each build can set its own defaults.
     */
    private fun getDefaultModules(): Modules {
        if (Timber.treeCount() > 0) {
            Timber.v("defaultClientConfig required.")
        }
        return Modules(
            news = resources.getBoolean(R.bool.news_module_available),
            quality = resources.getBoolean(R.bool.quality_report_module_available),
            timelogBasic = resources.getBoolean(R.bool.timelog_basic_module_available),
            timelogQR = resources.getBoolean(R.bool.timelog_qr_module_available),
            timelogWV = resources.getBoolean(R.bool.timelog_wv_module_available),
            documents = resources.getBoolean(R.bool.documents_module_available),
            documentExplorer = resources.getBoolean(R.bool.document_explorer_module_available),
            phonebook = resources.getBoolean(R.bool.phone_book_module_available),
            jobs = resources.getBoolean(R.bool.jobs_module_available),
            surveys = resources.getBoolean(R.bool.surveys_module_available),
            enrollments = resources.getBoolean(R.bool.enrollments_module_available),
            surveysWV = resources.getBoolean(R.bool.surveys_wv_module_available),
            absence = resources.getBoolean(R.bool.absence_module_available),
            damageReport = resources.getBoolean(R.bool.damage_report_module_available),
            leads = resources.getBoolean(R.bool.leads_module_available),
            tasks = resources.getBoolean(R.bool.tasks_module_available),
        )
    }

    private fun logoutNoRedirect(): Modules {
        // The repository logout runs first. The visibilities are then computed from the module
        // list that is still stored afterwards, or from the defaults.
        intranetApplication?.repositoryManager?.logout()
        val modules = getLoggedOutVisibilities()
        sharedVm.isLoggedIn.postValue(false)
        sharedVm.moduleVisibilities.postValue(modules)
        return modules
    }

    /**
     * Logged-out visibility is the stored or default list ANDed, module by module, with a
     * publically_available resource. For example, jobs=true with jobs_publically_available=false
     * gives jobs=false. No user flags apply here.
     */
    private fun getLoggedOutVisibilities(): Modules {
        var modules = intranetApplication?.repositoryManager?.loadModulesLocal()
        if (modules == null) modules = getDefaultModules()
        return modules.copy(
            news = modules.news && resources.getBoolean(R.bool.news_publically_available),
            quality = modules.quality && resources.getBoolean(R.bool.quality_report_publically_available),
            timelogBasic = modules.timelogBasic && resources.getBoolean(R.bool.timelog_basic_publically_available),
            timelogQR = modules.timelogQR && resources.getBoolean(R.bool.timelog_qr_publically_available),
            timelogWV = modules.timelogWV && resources.getBoolean(R.bool.timelog_wv_publically_available),
            documents = modules.documents && resources.getBoolean(R.bool.documents_publically_available),
            documentExplorer = modules.documentExplorer && resources.getBoolean(R.bool.document_explorer_publically_available),
            phonebook = modules.phonebook && resources.getBoolean(R.bool.phone_book_publically_available),
            jobs = modules.jobs && resources.getBoolean(R.bool.jobs_publically_available),
            surveys = modules.surveys && resources.getBoolean(R.bool.surveys_publically_available),
            enrollments = modules.enrollments && resources.getBoolean(R.bool.enrollments_publically_available),
            surveysWV = modules.surveysWV && resources.getBoolean(R.bool.surveys_wv_publically_available),
            absence = modules.absence && resources.getBoolean(R.bool.absence_publically_available),
            damageReport = modules.damageReport && resources.getBoolean(R.bool.damage_report_publically_available),
            leads = modules.leads && resources.getBoolean(R.bool.leads_publically_available),
            tasks = modules.tasks && resources.getBoolean(R.bool.tasks_publically_available),
        )
    }

    /**
     * Returns true only when the drawer was open and has now been closed, so callers treat the
     * press as consumed.
     */
    private fun closeDrawerIfNecessary(): Boolean {
        return if (binding.mainDrawerLayout.isDrawerOpen(binding.mainNavView)) {
            binding.mainDrawerLayout.closeDrawer(binding.mainNavView)
            true
        } else {
            false
        }
    }

    /**
     * Navigates to News and consumes the back press when the current screen is not the news list,
     * nothing lies below it on the back stack, and News is visible. If News is hidden, or the news
     * list is already showing, the default back handling runs.
     */
    private fun shouldReturnToStartDestination(): Boolean {
        val navController = this.navController
        val currentDestination = navController.currentBackStackEntry?.destination
        val previousDestination = navController.previousBackStackEntry?.destination
        // The news list fragment is fixed here as the home screen, no matter which start
        // destination setupNavGraph picked.
        val startDestinationId = R.id.main_news_news_list_fragment
        val startPageIsVisible =
            sharedVm.moduleVisibilities.value?.news == true
        if (currentDestination?.id != startDestinationId &&
            previousDestination == null &&
            startPageIsVisible
        ) {
            val action = MainNavGraphDirections.actionSwitchToNews()
            navController.navigate(action)
            return true
        }
        return false
    }

    /**
     * The safe cast gives null if the application is not an IntranetApplication. Every use above
     * goes through ?. and falls back to defaults or the logged-out state.
     */
    private val intranetApplication: IntranetApplication?
        get() = application as? IntranetApplication
}
