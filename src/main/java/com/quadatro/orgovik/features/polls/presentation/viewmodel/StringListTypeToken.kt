/*
 * Captures the generic List<String> type so Gson can parse JSON string arrays, as parseStringList
 * does.
 */
package com.quadatro.orgovik.features.polls.presentation.viewmodel

class StringListTypeToken : com.google.gson.reflect.TypeToken<List<String>>()
