package ch.garrenia.zeiterfassung.data

import android.graphics.drawable.Drawable
import android.view.View

/**
 * One row of a general overview list. The property names are the ones the row's data binding
 * reads (ElementGeneralOverviewListBindingImpl); data is the row's payload, handed back on a click
 * and not shown.
 */
data class GeneralOverviewListElement<T>(
    val data: T,
    val titleBold: String,
    val titleBoldVisibility: Int,
    val titleNormal: String,
    val dateString1: String,
    val dateString2: String,
    val stateDrawable: Drawable?,
    val stateContentDescription: String,
    val dateString2Visibility: Int = View.VISIBLE,
    val enabled: Boolean = true,
)
