/*
 * Gson TypeToken subclass that captures Set<ChangesEntry>, with its type argument, as a runtime
 * Type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.offline.ChangesEntry
import com.google.gson.reflect.TypeToken

class ChangesEntrySetType:TypeToken<Set<ChangesEntry>>()
