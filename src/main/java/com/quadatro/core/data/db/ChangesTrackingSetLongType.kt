/*
 * Gson TypeToken subclass capturing ChangesTrackingSet<Long>, with its Long argument, as a runtime
 * Type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.offline.ChangesTrackingSet
import com.google.gson.reflect.TypeToken

class ChangesTrackingSetLongType:TypeToken<ChangesTrackingSet<Long>>()
