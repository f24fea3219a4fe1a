package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey as b_2

/**
 * title is mutable, and unlike its neighbours this class is not Serializable.
 */
@Keep
data class SocialStatus(@field:b_2(value = "title") var title: String)
