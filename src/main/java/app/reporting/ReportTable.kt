/*
 * Pairs a RowHeader with a list of CellData rows and gives them value semantics: equals and
 * hashCode both use the header and the rows. toString appends the header between two fixed strings
 * and then hands the rows to AppUtils to finish the text, ending with ')'.
 */
package app.reporting

import app.helpers.AppUtils
import com.quadatro.orgovik.features.reportingtable.presentation.view.CellData
import com.quadatro.orgovik.features.reportingtable.presentation.view.RowHeader
import strings.StringDecoder

class ReportTable(var column: RowHeader, val rows: List<CellData>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportTable)
            return false
        if (column != other.column)
            return false
        if (rows != other.rows)
            return false
        return true
    }

    /**
     * Because column is a var, changing it after the table is used as a hash key breaks lookups.
     * The result is 31 * column.hashCode() + rows.hashCode().
     */
    override fun hashCode(): Int {
        var result = column.hashCode()
        result = result * 31 + rows.hashCode()
        return result
    }

    override fun toString(): String =
        AppUtils.appendListAndBuild(
            StringBuilder()
                .append(StringDecoder.decode(-1912715120929743L)).append(column).append(StringDecoder.decode(-1912839674981327L)),
            rows,
            ')',
        )
}
