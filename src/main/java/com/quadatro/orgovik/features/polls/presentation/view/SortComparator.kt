/*
 * Orders list items in one of two modes chosen by kind. FLAT_NUMBER_ORDER compares FlatUI items by
 * the numeric prefix of their number. MANAGER_ORDER compares kohii Manager items in reverse of
 * their own compareTo. The arguments are cast without checks, so passing the wrong item type
 * throws ClassCastException.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import com.quadatro.core.data.model.FlatUI
import java.util.Comparator
import kohii.v1.core.Manager

class SortComparator(val kind: Int): Comparator<Any>
{
    companion object
    {
        val FLAT_NUMBER_ORDER = SortComparator(0)

        val MANAGER_ORDER = SortComparator(1)
    }

    override fun compare(view0: Any, view1: Any) = when(kind)
    {
        0 ->
        {
            // only the leading digits of a flat number are compared, as integers, so that 10 comes after 9
            val flatNumber0 = with((view0 as FlatUI).number)
            {
                // A null number stays null. Otherwise the scan cuts at the first non-digit, so
                // "12A" gives "12"; a number with no letters is kept whole.
                if(this == null)this
                else
                {
                    for (i in 0 until length) if (Character.isDigit( get(i) ) == false) return@with substring(0, i)
                    this
                }
            }

            val flatNumber1 = with((view1 as FlatUI).number)
            {
                if (this == null) this
                else
                {
                    for (i in 0 until length) if (Character.isDigit( get(i) ) == false) return@with substring(0, i)
                    this
                }
            }

            when
            {
                // When both prefixes differ from the decoded constant, they are compared as
                // integers, with null counting as 0. For example, "9" and "10" give 9 < 10, not
                // the string order. A prefix equal to the constant sorts after any other.
                flatNumber0 != strings.StringDecoder.decode(-1506845006425039L) && flatNumber1 != strings.StringDecoder.decode(-1506849301392335L) ->
                    ( flatNumber0?.toInt() ?: 0 ).compareTo( flatNumber1?.toInt() ?: 0 )

                flatNumber0 != strings.StringDecoder.decode(-1506853596359631L) && flatNumber1 == strings.StringDecoder.decode(-1506857891326927L) -> -1

                flatNumber0 == strings.StringDecoder.decode(-1506862186294223L) && flatNumber1 != strings.StringDecoder.decode(-1506866481261519L) -> 1

                else -> 0
            }
        }

        else ->
        {
            // Every kind other than 0 lands here; manager1 is compared to manager0, swapping the
            // arguments, so Managers sort in descending order.
            val manager0 = view0 as Manager; val manager1 = view1 as Manager

            manager1.compareTo(manager0)
        }
    }
}
