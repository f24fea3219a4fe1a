/*
 * Navigation directions from the voters table to the voter poll screen, carrying an optional voter
 * and a required report table object. getArguments puts both into a Bundle. For each value it
 * checks at runtime which interface the class implements and picks putParcelable or
 * putSerializable to match. If a class implements neither, it throws. equals and hashCode use both
 * fields, so two directions built from equal arguments compare equal.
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

class VotersTableToVoterPollAction(
    val voter: VoterUI?,
    val reportTableDto: ReportTableDto
) : NavDirections {
  override fun getActionId(): Int = R.id.action_votersTableFragment_to_voterPollFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that implements both interfaces is stored as a
    // Parcelable. The nullable cast lets a null voter be written as a null entry under its key.
    if (Parcelable::class.java.isAssignableFrom(VoterUI::class.java)) {
      result.putParcelable(decode(-1934937281719247), this.voter as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(VoterUI::class.java)) {
      result.putSerializable(decode(-1934963051523023), this.voter as Serializable?)
    } else {
      // This runs only when VoterUI implements neither interface. The message is the class name
      // followed by decoded text.
      throw UnsupportedOperationException(VoterUI::class.java.name +
          decode(-1934988821326799))
    }
    if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
      // reportTableDto is non-null, so it is cast to a non-null Parcelable, unlike voter.
      result.putParcelable(decode(-1935259404266447), this.reportTableDto as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
      result.putSerializable(decode(-1935298058972111),
          this.reportTableDto as Serializable)
    } else {
      throw UnsupportedOperationException(ReportTableDto::class.java.name +
          decode(-1935336713677775))
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VotersTableToVoterPollAction) return false
    if (this.voter != other.voter) return false
    if (this.reportTableDto != other.reportTableDto) return false
    return true
  }

  override fun hashCode(): Int {
    // A null voter adds 0 to the hash. For example, a null voter and a dto hash of 5 give 31 * 0 +
    // 5 = 5.
    var result = this.voter?.hashCode() ?: 0
    result = 31 * result + this.reportTableDto.hashCode()
    return result
  }

  override fun toString(): String = decode(-1935645951323087) + this.voter +
      decode(-1935869289622479) + this.reportTableDto + ")"
}
