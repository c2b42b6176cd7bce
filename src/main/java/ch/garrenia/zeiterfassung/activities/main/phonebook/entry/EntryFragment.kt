/*
 * Shows one phonebook entry, taken from the PhonebookViewModel shared across the phonebook
 * navigation graph, as a name plus a list of detail rows. Taps on email and phone rows are turned
 * into an email or dial intent. onCreateView builds the RecyclerView and its adapter over an empty
 * list; onViewCreated then fills that same list from the selected entry and notifies the adapter.
 * A single flag lets only one tap act at a time: it is cleared on a tap and set again on resume,
 * on an INFO row, or when no app can handle the intent.
 */
package ch.garrenia.zeiterfassung.activities.main.phonebook.entry

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.activities.main.phonebook.PhonebookViewModel
import ch.garrenia.zeiterfassung.data.PhonebookEntry
import ch.garrenia.zeiterfassung.databinding.FragmentPhonebookEntryBinding

import timber.log.Timber

class EntryFragment : MainActivityFragment() {
    /**
     * navGraphViewModels returns the same instance to every fragment of main_nav_graph_phonebook
     * while that graph is on the back stack, so selectedPhonebookEntry read below is the value
     * stored in that shared instance.
     */
    private val phonebookViewModel: PhonebookViewModel
            by navGraphViewModels(R.id.main_nav_graph_phonebook)
    private var binding: FragmentPhonebookEntryBinding? = null
    private lateinit var adapter: EntryDetailsAdapter

    /**
     * This exact list object is handed to the adapter, so it must be changed in place with clear
     * and add, never replaced, for the adapter to see updates.
     */
    private val phonebookEntryDetails = mutableListOf<EntryDetailElement>()
    private var phonebookEntry: PhonebookEntry? = null
    /**
     * Example: tapping the email row sets this false, a second tap before the mail app opens is
     * ignored, and when the user comes back onResume sets it true again.
     */
    private var phonebookEntryDetailsClickable: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentPhonebookEntryBinding.inflate(inflater, container, false)
        setupRecyclerView(binding.phonebookEntryDetailsRecyclerView)
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phonebookEntry = phonebookViewModel.selectedPhonebookEntry
        // With no selected entry the name stays unset and the list stays empty.
        if (phonebookEntry != null) {
            setupContent()
        }
    }

    override fun onResume() {
        super.onResume()
        mainActivity?.setLoadingScreenVisibility(false)
        phonebookEntryDetailsClickable = true
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be released while the fragment itself lives
        // on; the ?. uses of binding below skip their work when it is null.
        binding = null
        super.onDestroyView()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        adapter = EntryDetailsAdapter(phonebookEntryDetails)
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(DividerItemDecoration(this@EntryFragment.context, DividerItemDecoration.VERTICAL))
            adapter = this@EntryFragment.adapter
        }
        adapter.setOnItemClickListener(object : EntryDetailsAdapter.ClickListener {
            override fun onItemClick(position: Int, v: View) {
                if (phonebookEntryDetailsClickable) {
                    phonebookEntryDetailsClickable = false
                    // position comes from the adapter over this same list, so it indexes the row
                    // that was tapped.
                    val element = phonebookEntryDetails[position]
                    when (element.type) {
                        EntryDetailType.EMAIL -> emailPressed(element.text)
                        EntryDetailType.PHONE -> phoneNumberPressed(element.text)
                        // INFO rows open nothing, so the flag is restored at once instead of
                        // waiting for onResume.
                        EntryDetailType.INFO -> phonebookEntryDetailsClickable = true
                    }
                }
            }
        })
    }

    private fun setupContent() {
        binding?.phonebookEntryNameTextView?.text = phonebookEntry?.combinedName
        displayList()
    }

    private fun displayList() {
        // Clearing first keeps a repeated call from adding every row twice.
        phonebookEntryDetails.clear()
        // Rows appear in this order, with null or empty values left out; an entry with only email
        // and mobile set gives two rows, email at index 0 and mobile at index 1, and a tap on
        // index 1 dials the mobile number.
        addDetail(EntryDetailType.EMAIL,
                R.string.phonebook_entry_detail_element_label_email,
                phonebookEntry?.email)
        addDetail(EntryDetailType.PHONE,
                R.string.phonebook_entry_detail_element_label_telephone,
                phonebookEntry?.phoneNumber)
        addDetail(EntryDetailType.PHONE,
                R.string.phonebook_entry_detail_element_label_mobile,
                phonebookEntry?.mobilePhoneNumber)
        addDetail(EntryDetailType.PHONE,
                R.string.phonebook_entry_detail_element_label_emergency,
                phonebookEntry?.emergencyPhoneNumber)
        addDetail(EntryDetailType.INFO,
                R.string.phonebook_entry_detail_element_label_workplace,
                phonebookEntry?.workplace)
        addDetail(EntryDetailType.INFO,
                R.string.phonebook_entry_detail_element_label_profession,
                phonebookEntry?.profession)
        addDetail(EntryDetailType.INFO,
                R.string.phonebook_entry_detail_element_label_cost_center,
                phonebookEntry?.costCenter)

        // post runs the notify later on the view's message queue; if the view is gone, binding is
        // null and nothing is posted.
        binding?.phonebookEntryDetailsRecyclerView?.post { adapter.notifyDataSetChanged() }
    }

    private fun emailPressed(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            type = "text/plain"
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        // resolveActivity returns null when no installed app handles the intent; the user is then
        // told by toast and taps are re-enabled here, because no other screen opens that would
        // lead to onResume.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            Timber.w("couldn't find an Activity to send email.")
            Toast.makeText(requireContext(),
                    getString(R.string.phonebook_entry_cannot_send_email),
                    Toast.LENGTH_LONG).show()
            phonebookEntryDetailsClickable = true
        }
    }

    private fun phoneNumberPressed(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call; the number goes into the tel: URI as stored.
            data = Uri.parse("tel:$phoneNumber")
        }
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            Timber.w("couldn't find an Activity to dial the phone number.")
            Toast.makeText(requireContext(),
                    getString(R.string.phonebook_entry_cannot_dial_phone_number),
                    Toast.LENGTH_LONG).show()
            phonebookEntryDetailsClickable = true
        }
    }

    /**
     * Each non-null, non-empty value becomes one row; a null or empty value adds nothing, so its
     * label is not shown either.
     */
    private fun addDetail(type: EntryDetailType, @StringRes label: Int, nullableString: String?) {
        nullableString?.let {
            if (it.isNotEmpty())
                phonebookEntryDetails.add(EntryDetailElement(type, label, it))
        }
    }
}
