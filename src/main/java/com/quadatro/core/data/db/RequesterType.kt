/*
 * Gson TypeToken subclass capturing Requester as a reflective Type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.Requester
import com.google.gson.reflect.TypeToken

class RequesterType:TypeToken<Requester>()
