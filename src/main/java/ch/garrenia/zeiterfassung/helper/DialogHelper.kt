package ch.garrenia.zeiterfassung.helper

import android.content.Context

import androidx.annotation.ArrayRes
import androidx.appcompat.app.AlertDialog

object DialogHelper {
    /**
     * A list of the array's items; a tap hands its index to onSelected, back or a tap outside
     * calls onCanceled.
     */
    fun showSimpleSingleChoiceDialog(
        context: Context,
        @ArrayRes items: Int,
        onSelected: (Int) -> Unit,
        onCanceled: () -> Unit,
    ) {
        AlertDialog.Builder(context)
            .setItems(items) { _, which -> onSelected(which) }
            .setOnCancelListener { onCanceled() }
            .show()
    }
}
