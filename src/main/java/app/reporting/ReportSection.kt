/*
 * Holds a mutable title with a list of CellData rows and gives the pair value semantics. equals
 * and hashCode both use the two fields, and toString builds the text form through ViewHelpers and
 * AppUtils, closing it with ')'.
 */
package app.reporting

import app.helpers.AppUtils
import app.helpers.ViewHelpers
import com.quadatro.orgovik.features.reportingtable.presentation.view.CellData
import strings.StringDecoder

class ReportSection(var title: String, val rows: List<CellData>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportSection)
            return false
        if (title != other.title)
            return false
        if (rows != other.rows)
            return false
        return true
    }

    /**
     * Because title is a var and feeds the hash, changing it after the section is used as a hash
     * key breaks lookups. The result is 31 * title.hashCode() + rows.hashCode().
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + rows.hashCode()
        return result
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(StringDecoder.decode(-1912397293349839L))
        ViewHelpers.appendStringText(stringBuilder, title, -1912470307793871L)
        return AppUtils.appendListAndBuild(stringBuilder, rows, ')')
    }
}
