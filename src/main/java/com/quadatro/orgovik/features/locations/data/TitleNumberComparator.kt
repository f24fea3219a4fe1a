/*
 * Orders location tree nodes by the number that starts each title, after a decoded replacement.
 * Numbers compare as integers, so "9" sorts before "10" even though string order would put "10"
 * first.
 */
package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj

object TitleNumberComparator : Comparator<LocationsTreeObj> {
  override fun compare(o1: LocationsTreeObj, o2: LocationsTreeObj): Int {
    // takeWhile keeps only the leading digits. A null title gives a null number.
    val firstNumber = o1.title?.replace(strings.StringDecoder.decode(-1754548655287247L), strings.StringDecoder.decode(-1754570130123727L))
        ?.takeWhile(Char::isDigit)
    val secondNumber = o2.title?.replace(strings.StringDecoder.decode(-1754793468423119L), strings.StringDecoder.decode(-1754814943259599L))
        ?.takeWhile(Char::isDigit)

    // If either number equals the decoded value, the side that differs from it sorts first (-1 or
    // 1). If both equal it, they tie at 0 and the numeric step is skipped.
    if (firstNumber == strings.StringDecoder.decode(-1755038281558991L) || secondNumber == strings.StringDecoder.decode(-1755042576526287L)) {
      return when {
        firstNumber != strings.StringDecoder.decode(-1755046871493583L) && secondNumber == strings.StringDecoder.decode(-1755051166460879L) -> -1
        firstNumber == strings.StringDecoder.decode(-1755055461428175L) && secondNumber != strings.StringDecoder.decode(-1755059756395471L) -> 1
        else -> 0
      }
    }
    // A null number on either side counts as 0. A digit run beyond Int
    // range makes toInt throw.
    return (firstNumber?.toInt() ?: 0).compareTo(secondNumber?.toInt() ?: 0)
  }

}
