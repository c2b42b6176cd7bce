/*
 * Robolectric tests that log in against a local stub intranet server, open the document explorer
 * and the phonebook from the drawer, and check what the user would see and which activities get
 * started. The shared helpers work together: openFromDrawer gives a logged-in MainActivity already
 * on the wanted module, and texts reads the visible row labels. Each test polls those labels
 * through waitUntil, because lists fill only after the server answers. The explorer test checks
 * filtering, opening a folder and a file, and going back. The phonebook test checks sorting,
 * filtering, and what tapping a mail row or a phone row does.
 */
package ch.garrenia.zeiterfassung.activities.main

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.phonebook.entry.EntryDetailsAdapter
import ch.garrenia.zeiterfassung.forgetFileProviderPaths
import ch.garrenia.zeiterfassung.loginAs
import ch.garrenia.zeiterfassung.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.IntranetStubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentExplorerAndPhonebookTest {

    /**
     * One stub server on port 8089 serves every test in the class. It is started before the first
     * test and stopped after the last, and nothing here resets it in between, so both tests read
     * the same stub data.
     */
    companion object {
        private lateinit var server: IntranetStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = IntranetStubServer.start(8089)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun forgetPaths() = forgetFileProviderPaths()

    /**
     * Calls loginAs before building the activity, so MainActivity starts logged in. It then calls
     * the drawer's selection handler directly with the menu item for the given id, instead of
     * tapping the drawer.
     */
    private fun openFromDrawer(item: Int): MainActivity {
        loginAs("anna", "anna123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onNavigationItemSelected(activity.binding.mainNavView.menu.findItem(item))
        return activity
    }

    /** The texts of the rows' views with these ids, the first id found in each row. */
    private fun texts(activity: MainActivity, list: Int, vararg ids: Int): List<String> {
        // This returns an empty list while the list isn't in the layout yet, so waitUntil polls
        // again instead of failing. Only attached child views are read. firstNotNullOf throws if a
        // row has none of the ids.
        val rows = activity.findViewById<RecyclerView>(list) ?: return listOf()
        return (0 until rows.childCount).map { row ->
            ids.toList().firstNotNullOf { rows.getChildAt(row).findViewById<TextView>(it) }.text.toString()
        }
    }

    @Test
    fun theExplorerFiltersAFolderOpensSubFoldersAndFilesAndGoesBack() {
        val activity = openFromDrawer(R.id.main_nav_graph_document_explorer)
        // Folder rows and file rows use different text ids, so both ids are passed. The expected
        // top level lists the two folders before the file.
        val names = { texts(activity, R.id.document_explorer_list_recycler_view,
            R.id.document_explorer_list_element_directory_name, R.id.document_explorer_list_element_file_name) }
        val top = listOf("Personal", "Projekte", "organigramm.pdf")
        waitUntil { names() == top }

        val search = activity.findViewById<EditText>(R.id.document_explorer_list_search_text_input_edit_text)
        // PROJ in capitals still matches Projekte, so the filter is expected to ignore case.
        search.setText("PROJ")
        waitUntil { names() == listOf("Projekte") }
        // Nothing matches zzz, so the no-data layout must become visible.
        search.setText("zzz")
        waitUntil { activity.findViewById<View>(R.id.document_explorer_no_data_layout).visibility == View.VISIBLE }
        search.setText("")
        waitUntil { names() == top }
        // Row 0 is Personal. Opening it passes /Personal as the directoryPath argument and shows
        // the folder name as the title.
        activity.findViewById<RecyclerView>(R.id.document_explorer_list_recycler_view).getChildAt(0).performClick()
        waitUntil { names() == listOf("Formulare", "arbeitszeiten.pdf") }
        assertEquals("/Personal", activity.navController.currentBackStackEntry?.arguments?.getString("directoryPath"))
        assertEquals("Personal", activity.supportActionBar?.title)

        // Inside Personal the rows are Formulare and then arbeitszeiten.pdf, so row 1 is the file.
        // The test expects the file's exact content in cacheDir and a started activity typed
        // application/pdf.
        activity.findViewById<RecyclerView>(R.id.document_explorer_list_recycler_view).getChildAt(1).performClick()
        // The file arrives from the server later, so the test waits for the started activity
        // before checking the cache.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("application/pdf", shadowOf(activity).nextStartedActivity.type)
        assertEquals("%PDF-1.4\n% Arbeitszeiten\n%%EOF\n", File(activity.cacheDir, "arbeitszeiten.pdf").readText())
        // Going back from the folder must show the unfiltered top level again.
        activity.onBackPressed()
        waitUntil { names() == top }
    }

    @Test
    fun thePhonebookFiltersTheSortedEntriesAndAnEntryMailsOrDials() {
        val activity = openFromDrawer(R.id.main_nav_graph_phonebook)
        val names = { texts(activity, R.id.phonebook_entries_recycler_view, R.id.phonebook_entries_element_name) }
        // The entries are expected sorted by name.
        waitUntil { names() == listOf("Anna Meier", "Marco Rossi", "Sandra Zimmermann") }
        // The lower-case query still matches Anna Meier.
        activity.findViewById<EditText>(R.id.phonebook_entries_search_text_input_edit_text).setText("meier")
        waitUntil { names() == listOf("Anna Meier") }
        activity.findViewById<RecyclerView>(R.id.phonebook_entries_recycler_view).getChildAt(0).performClick()

        val details = { texts(activity, R.id.phonebook_entry_details_recycler_view, R.id.phonebook_entry_detail_element_text) }
        waitUntil { details().isNotEmpty() }
        val rows = activity.findViewById<RecyclerView>(R.id.phonebook_entry_details_recycler_view)
        // The adapter holds five detail rows, but the test reads only the first three attached
        // ones: the mail address, then two phone numbers.
        assertEquals(5, rows.adapter?.itemCount)
        assertEquals(listOf("anna.meier@example.com", "+41 44 000 00 01", "+41 79 000 00 01"), details().take(3))
        assertEquals("Anna Meier", activity.findViewById<TextView>(R.id.phonebook_entry_name_text_view).text)
        // Nothing is registered to handle mail, so tapping the mail row is expected to show the
        // cannot-send toast instead of starting an activity.
        rows.getChildAt(0).performClick()
        assertEquals(activity.getString(R.string.phonebook_entry_cannot_send_email), ShadowToast.getTextOfLatestToast())

        // Registers an activity for ACTION_DIAL on tel: URIs with the default category, so the
        // next tap can resolve a dialer.
        val dialer = ComponentName("dialer", "Dialer")
        shadowOf(activity.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(activity.packageManager).addIntentFilterForActivity(dialer,
            IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel"); addCategory(Intent.CATEGORY_DEFAULT) })
        // another adapter's listener doesn't take this screen's clicks
        EntryDetailsAdapter(listOf()).setOnItemClickListener(object : EntryDetailsAdapter.ClickListener {
            override fun onItemClick(position: Int, v: View) = Unit
        })
        // Row 1 is the first phone number. The started intent carries it as a tel: URI with its
        // spaces kept.
        rows.getChildAt(1).performClick()
        assertEquals("tel:+41 44 000 00 01", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
