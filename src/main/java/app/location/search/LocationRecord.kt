/*
 * Holds one parsed location with value semantics: equals and hashCode cover all four fields, and
 * toString assembles a text form through ViewHelpers.
 */
package app.location.search

import app.helpers.ViewHelpers
import strings.StringDecoder

class LocationRecord(
  val id: Long,
  val name: String,
  val subtitle: String,
  val detail: String?,
) {
  /**
   * Compares fields in declaration order; Kotlin's != is null-safe, so two null details count as
   * equal.
   */
  override fun equals(obj: Any?): Boolean {
    if (this === obj) return true
    if (obj !is LocationRecord) return false
    if (id != obj.id) return false
    if (name != obj.name) return false
    if (subtitle != obj.subtitle) return false
    if (detail != obj.detail) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + subtitle.hashCode()
    // A null detail adds 0 instead of throwing, so records that are equal under equals always hash
    // alike.
    result = 31 * result + (detail?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(StringDecoder.decode(-1553698804657103L))
    ViewHelpers.appendLongs(builder, id, -1553746049297359L)
    ViewHelpers.appendStringText(builder, name, -1553801883872207L)
    ViewHelpers.appendStringText(builder, subtitle, -1553853423479759L)
    return ViewHelpers.appendStringAndBuild(builder, detail, ')')
  }

  init {
    StringDecoder.decode(-1553535595899855L)
    StringDecoder.decode(-1553578545572815L)
  }
}
