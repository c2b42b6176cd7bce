package ch.garrenia.zeiterfassung.activities.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ch.garrenia.zeiterfassung.data.Modules

/**
 * Shared state of MainActivity: which modules are visible and whether a user is logged in. Both
 * stay null until MainActivity posts its first values.
 */
class MainViewModel : ViewModel() {
    val moduleVisibilities = MutableLiveData<Modules>()
    val isLoggedIn = MutableLiveData<Boolean>()
}
