/*
 * Sorts organizations, flats or report sections by the leading run of digits in their title or
 * number, and the constructor argument chooses which kind of object is compared. compare casts
 * both arguments to the type for that kind and passes the text to one of three private helpers.
 * All three helpers make the same four-way decision. The companion holds one shared instance per
 * kind.
 */
package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import app.reporting.ReportSection
import strings.StringDecoder

/** Orders items by the number their text starts with. */
class NumericPrefixComparator(val kind: Int) : Comparator<Any> {

    /**
     * Kind 0 expects OrganizationsTreeObj, kind 1 expects FlatUI, and any other value expects
     * ReportSection; an argument of any other type makes the cast throw ClassCastException.
     */
    override fun compare(o1: Any, o2: Any): Int {
        return when (kind) {
            0 -> {
                val obj1 = o1 as OrganizationsTreeObj
                val obj2 = o2 as OrganizationsTreeObj
                compareOrganizations(obj1.title, obj2.title)
            }
            1 -> {
                val flat1 = o1 as FlatUI
                val flat2 = o2 as FlatUI
                compareFlats(flat1.number, flat2.number)
            }
            else -> {
                val section1 = o1 as ReportSection
                val section2 = o2 as ReportSection
                compareSections(section1.title, section2.title)
            }
        }
    }

    /**
     * Takes the digit prefix of each title, so "12B" gives "12" and "3A" gives "3". When neither
     * prefix equals the decoded constant, the result is 12 compared with 3, a positive value, and
     * the first item sorts after the second.
     */
    private fun compareOrganizations(name1: String?, name2: String?): Int {
        val tempOrgTitle1: String? = name1?.takeWhile(Char::isDigit)
        val tempOrgTitle2: String? = name2?.takeWhile(Char::isDigit)
        return when {
            tempOrgTitle1 != StringDecoder.decode(-1756017534102479L) &&
                tempOrgTitle2 != StringDecoder.decode(-1756021829069775L) -> {
                // A null prefix on either side counts as 0. A digit run beyond the Int range makes
                // toInt throw NumberFormatException.
                (tempOrgTitle1?.toInt() ?: 0).compareTo(tempOrgTitle2?.toInt() ?: 0)
            }
            // When only the second prefix equals the decoded constant, the first item sorts ahead;
            // the next branch is the mirror case.
            tempOrgTitle1 != StringDecoder.decode(-1756026124037071L) &&
                tempOrgTitle2 == StringDecoder.decode(-1756030419004367L) -> {
                -1
            }
            tempOrgTitle1 == StringDecoder.decode(-1756034713971663L) &&
                tempOrgTitle2 != StringDecoder.decode(-1756039008938959L) -> {
                +1
            }
            else -> {
                0
            }
        }
    }

    /**
     * Applies the same decision as compareOrganizations to flat numbers, including the null-to-0
     * fallback in the numeric branch.
     */
    private fun compareFlats(num1: String?, num2: String?): Int {
        val tempFlatNum1: String? = num1?.takeWhile(Char::isDigit)
        val tempFlatNum2: String? = num2?.takeWhile(Char::isDigit)
        return when {
            tempFlatNum1 != StringDecoder.decode(-1817749099047887L) &&
                tempFlatNum2 != StringDecoder.decode(-1817753394015183L) -> {
                (tempFlatNum1?.toInt() ?: 0).compareTo(tempFlatNum2?.toInt() ?: 0)
            }
            tempFlatNum1 != StringDecoder.decode(-1817757688982479L) &&
                tempFlatNum2 == StringDecoder.decode(-1817761983949775L) -> {
                -1
            }
            tempFlatNum1 == StringDecoder.decode(-1817766278917071L) &&
                tempFlatNum2 != StringDecoder.decode(-1817770573884367L) -> {
                +1
            }
            else -> {
                0
            }
        }
    }

    /**
     * Receives non-null titles, so there is no 0 fallback here, and a digit run too long for Int
     * makes toInt throw.
     */
    private fun compareSections(num1: String, num2: String): Int {
        val tempFlatNum1: String = num1.takeWhile(Char::isDigit)
        val tempFlatNum2: String = num2.takeWhile(Char::isDigit)
        return when {
            tempFlatNum1 != StringDecoder.decode(-1917272081230799L) &&
                tempFlatNum2 != StringDecoder.decode(-1917276376198095L) -> tempFlatNum1.toInt().compareTo(tempFlatNum2.toInt())
            tempFlatNum1 != StringDecoder.decode(-1917280671165391L) &&
                tempFlatNum2 == StringDecoder.decode(-1917284966132687L) -> -1
            tempFlatNum1 == StringDecoder.decode(-1917289261099983L) &&
                tempFlatNum2 != StringDecoder.decode(-1917293556067279L) -> +1
            else -> 0
        }
    }

    companion object {
        @JvmField
        val titleOrder = NumericPrefixComparator(0)

        @JvmField
        val flatOrder = NumericPrefixComparator(1)

        @JvmField
        val sectionOrder = NumericPrefixComparator(2)
    }
}
