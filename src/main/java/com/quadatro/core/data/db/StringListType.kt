/*
 * Gson TypeToken subclass capturing List<String>, element type included, as a runtime Type.
 */
package com.quadatro.core.data.db

import com.google.gson.reflect.TypeToken

class StringListType:TypeToken<List<String>>()
