/*
 * Turns scanned QR text into a ware. Text with the expected prefix is cut after its marker, and
 * the id left over is looked up through the repository off the main thread, giving the id paired
 * with the found ware, or null.
 */
package com.quadatro.orgovik.features.ware.presentation.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.quadatro.core.data.model.WareDto
import com.quadatro.core.system.extensions.retryOnTimeout
import com.quadatro.orgovik.features.ware.data.WareRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class WareCardViewModel(
    preferences: SharedPreferences,
    val repository: WareRepository
) : ViewModel() {

    var lastScanned = strings.StringDecoder.decode(-1847208279731151L)

    suspend fun parseQRCode(content: String): Pair<String, WareDto>? {

        val hasPrefix = content.startsWith(strings.StringDecoder.decode(-1847276999207887L))
        if (!hasPrefix) return null

        val id = content.substringAfter(strings.StringDecoder.decode(-1847345718684623L))
        // An id that is empty or only whitespace stops here, before any repository call.
        if (id.isBlank()) return null

        return withContext(Dispatchers.IO) {
            val transaction = try {
                // The lookup flow goes through retryOnTimeout(20), and only its first emission is
                // used, so an empty flow gives null.
                repository.findTransaction(id, null).retryOnTimeout(20).firstOrNull()
            } catch (ex: Exception) {
                // A failed lookup yields no ware
                null
            }

            transaction?.let { id to it }
        }
    }
}
