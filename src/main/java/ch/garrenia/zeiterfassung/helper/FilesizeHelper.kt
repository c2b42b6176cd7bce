package ch.garrenia.zeiterfassung.helper

import java.util.Locale

object FilesizeHelper {

    /**
     * Decimal units (1 kB = 1000 B), one decimal place from kB on: 1234567 gives "1,2 MB".
     */
    fun createDecimalFileSize(size: Long): String {
        if (size < 1000) return "$size B"
        var value = size / 1000.0
        var unit = 0
        while (value >= 1000 && unit < 3) {
            value /= 1000
            unit++
        }
        return String.format(Locale.GERMAN, "%.1f %s", value, listOf("kB", "MB", "GB", "TB")[unit])
    }
}
