package com.quadatro.orgovik.features.polls.presentation.view.adapters

import com.google.gson.reflect.TypeToken

/**
 * The concrete subclass records List<Long> as TypeToken's type argument in its generic superclass.
 */
class LongListToken: TypeToken<List<Long>>()
