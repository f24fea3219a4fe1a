/*
 * Gson-mapped social status holding only a title string.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SocialStatus(@field:SerializedName(value = "title") var title: String)
