/*
 * Builds, when invoked, a message joining decoded text with the size of the list tempList holds at
 * that moment and with resultList's size.
 */
package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.model.Location
import kotlin.jvm.internal.Ref

class ChildsOfLocationNonRecursiveLambda(private val tempList: Ref.ObjectRef<List<Location>>, private val resultList: List<Location>) : () -> String {
  override fun invoke(): String {
    return strings.StringDecoder.decode(-1756043303906255L) + tempList.element.size + strings.StringDecoder.decode(-1756086253579215L) + resultList.size
  }
}
