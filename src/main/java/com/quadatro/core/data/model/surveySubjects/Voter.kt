package com.quadatro.core.data.model.surveySubjects

import kotlin.random.Random

/**
 * Fixed seed: each process start produces the same sequence of values.
 */
val rndId: Random = Random(2342)
