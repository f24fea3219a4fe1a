/*
 * Gson TypeToken subclass capturing Status as a reflective Type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.Status
import com.google.gson.reflect.TypeToken

class StatusType:TypeToken<Status>()
