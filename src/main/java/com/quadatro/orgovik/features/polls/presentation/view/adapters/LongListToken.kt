package com.quadatro.orgovik.features.polls.presentation.view.adapters

import nb.a_2

/**
 * The concrete subclass records List<Long> as a_2's type argument in its generic superclass.
 */
class LongListToken: a_2<List<Long>>()
