/*
 * Navigation directions from the voters table to the voter poll card screen, with the same
 * nullable voter and required report table arguments. getArguments fills a Bundle and chooses the
 * parcelable or serializable put for each value by checking the value's class at runtime. If a
 * class matches neither interface, it throws UnsupportedOperationException before the Bundle is
 * returned. Equality, hashing and toString all depend on both fields.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import java.io.Serializable
import strings.StringDecoder.decode

class VotersTableToVoterPollCardAction(
    val voter: VoterUI?,
    val reportTableDto: ReportTableDto
) : NavDirections {
  override fun getActionId(): Int = R.id.action_votersTableFragment_to_voterPollCardFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(VoterUI::class.java)) {
      // Because the check looks at VoterUI as a class, not at the value, a null voter still takes
      // this branch and is stored as null.
      result.putParcelable(decode(-1942238726122447), this.voter as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(VoterUI::class.java)) {
      result.putSerializable(decode(-1942264495926223), this.voter as Serializable?)
    } else {
      throw UnsupportedOperationException(VoterUI::class.java.name +
          decode(-1942290265729999))
    }
    if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
      result.putParcelable(decode(-1942560848669647), this.reportTableDto as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
      result.putSerializable(decode(-1942599503375311),
          this.reportTableDto as Serializable)
    } else {
      // This is thrown only if ReportTableDto implements neither Parcelable nor Serializable.
      // Nothing in the Bundle built so far is returned.
      throw UnsupportedOperationException(ReportTableDto::class.java.name +
          decode(-1942638158080975))
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VotersTableToVoterPollCardAction) return false
    if (this.voter != other.voter) return false
    if (this.reportTableDto != other.reportTableDto) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash combines the two fields with a factor of 31. For example, voter hash 2 and dto hash
    // 3 give 31 * 2 + 3 = 65.
    var result = this.voter?.hashCode() ?: 0
    result = 31 * result + this.reportTableDto.hashCode()
    return result
  }

  /**
   * Decoded text is placed around each field, and a closing parenthesis ends the string.
   */
  override fun toString(): String = decode(-1942947395726287) + this.voter +
      decode(-1943187913894863) + this.reportTableDto + ")"
}
