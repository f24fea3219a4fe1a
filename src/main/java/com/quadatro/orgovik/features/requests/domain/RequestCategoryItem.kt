/*
 * Wraps a RequestCategory as a serializable DiffItem: getRequestTypeIcon maps the category title
 * to a drawable resource id through an ordered chain of decoded strings, and listId exposes the
 * category id as text. Java serialization of this item also serializes requestCategory, so that
 * object must be serializable as well.
 */
package com.quadatro.orgovik.features.requests.domain

import androidx.annotation.Keep
import com.quadatro.core.data.model.RequestCategory
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import java.io.Serializable
import strings.StringDecoder

@Keep
data class RequestCategoryItem (
    val requestCategory: RequestCategory
) : DiffItem, Serializable {

    // Picks the icon by the lower-cased category title; unknown titles get the default icon.
    fun getRequestTypeIcon() =
        when(requestCategory.title.lowercase()) {
            // Branches are tried top to bottom, and each key is decoded on every call until one
            // equals the title, so a title matching none decodes all 37 keys before reaching the
            // default. Kotlin's lowercase() uses the root locale, so the result does not depend on
            // the device language. Comparison is exact equality, so a key can match only if its
            // decoded text is already lower-case, and if two keys decode to equal text only the
            // earlier branch is ever chosen.
            StringDecoder.decode(-1635663960533967L) -> { R.drawable.ic_category_011 }
            StringDecoder.decode(-1635792809552847L) -> { R.drawable.ic_category_19 }
            StringDecoder.decode(-1635883003866063L) -> { R.drawable.ic_category_010 }
            StringDecoder.decode(-1636003262950351L) -> { R.drawable.ic_category_43 }
            StringDecoder.decode(-1636127817001935L) -> { R.drawable.ic_category_1 }
            StringDecoder.decode(-1636157881773007L) -> { R.drawable.ic_category_3 }
            StringDecoder.decode(-1636213716347855L) -> { R.drawable.ic_category_41 }
            StringDecoder.decode(-1636295320726479L) -> { R.drawable.ic_category_2 }
            StringDecoder.decode(-1636346860334031L) -> { R.drawable.ic_category_9 }
            StringDecoder.decode(-1636432759679951L) -> { R.drawable.ic_category_36 }
            StringDecoder.decode(-1636578788568015L) -> { R.drawable.ic_category_27 }
            StringDecoder.decode(-1636724817456079L) -> { R.drawable.ic_category_32 }
            StringDecoder.decode(-1636840781573071L) -> { R.drawable.ic_category_06 }
            StringDecoder.decode(-1636892321180623L) -> { R.drawable.ic_category_18 }
            StringDecoder.decode(-1637012580264911L) -> { R.drawable.ic_category_24 }
            StringDecoder.decode(-1637068414839759L) -> { R.drawable.ic_category_04 }
            // Shares ic_category_03 with a later branch, so two different titles can yield the
            // same icon.
            StringDecoder.decode(-1637141429283791L) -> { R.drawable.ic_category_03 }
            StringDecoder.decode(-1637253098433487L) -> { R.drawable.ic_category_09 }
            StringDecoder.decode(-1637330407844815L) -> { R.drawable.ic_category_012 }
            StringDecoder.decode(-1637369062550479L) -> { R.drawable.ic_category_40 }
            StringDecoder.decode(-1637489321634767L) -> { R.drawable.ic_category_42 }
            StringDecoder.decode(-1637562336078799L) -> { R.drawable.ic_category_35 }
            StringDecoder.decode(-1637626760588239L) -> { R.drawable.ic_category_13 }
            StringDecoder.decode(-1637665415293903L) -> { R.drawable.ic_category_7 }
            StringDecoder.decode(-1637789969345487L) -> { R.drawable.ic_category_23 }
            // Second key mapped to ic_category_03, giving that icon to another title.
            StringDecoder.decode(-1637893048560591L) -> { R.drawable.ic_category_03 }
            StringDecoder.decode(-1637931703266255L) -> { R.drawable.ic_category_31 }
            StringDecoder.decode(-1638017602612175L) -> { R.drawable.ic_category_05 }
            StringDecoder.decode(-1638107796925391L) -> { R.drawable.ic_category_15 }
            StringDecoder.decode(-1638150746598351L) -> { R.drawable.ic_category_02 }
            StringDecoder.decode(-1638292480519119L) -> { R.drawable.ic_category_07 }
            StringDecoder.decode(-1638395559734223L) -> { R.drawable.ic_category_12 }
            StringDecoder.decode(-1638412739603407L) -> { R.drawable.ic_category_8 }
            StringDecoder.decode(-1638472869145551L) -> { R.drawable.ic_category_01 }
            StringDecoder.decode(-1638524408753103L) -> { R.drawable.ic_category_10 }
            StringDecoder.decode(-1638567358426063L) -> { R.drawable.ic_category_08 }
            StringDecoder.decode(-1638666142673871L) -> { R.drawable.ic_category_33 }
            else -> { R.drawable.ic_category_30 }
        }

    /**
     * Identity comes from requestCategory.id alone, so a changed title, and with it a changed
     * icon, keeps the same listId; for example, id 7 gives "7".
     */
    override val listId: String get() = requestCategory.id.toString()
}
