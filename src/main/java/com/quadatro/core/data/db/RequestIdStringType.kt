/*
 * Gson TypeToken subclass capturing Request.IDString as a reflective Type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.Request
import com.google.gson.reflect.TypeToken

class RequestIdStringType:TypeToken<Request.IDString>()
