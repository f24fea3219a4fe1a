/*
 * Runs a deferred action on a fragment, chosen by an integer code. Code 0 resets the scanner of a
 * QRFragment. Code 1 scrolls the table of a ReferentTableFragment, and every other code scrolls
 * the table of a SupTableFragment, in each case to the view model's pageNumber. The action code
 * must match the target fragment's type, or the cast fails.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view

import androidx.fragment.app.Fragment
import com.evrencoskun.tableview.TableView
import com.quadatro.orgovik.R

class TableScrollRunnable(val target: Fragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                resetScanner(target as QRFragment)
            }

            1 -> {

                val targetFragment = (target as ReferentTableFragment)
                // If the fragment's view is already gone when this runs, tableView is null and the
                // safe calls skip the scrolling.
                val tableView = targetFragment.view?.findViewById<TableView>(
                    R.id.tableContainer
                )
                // Both the cell and row-header layout managers are scrolled to the same position,
                // so that row headers stay aligned with their cells.
                tableView?.cellLayoutManager?.scrollToPosition(
                    targetFragment.viewModel.pageNumber)
                tableView?.rowHeaderLayoutManager?.scrollToPosition(
                    targetFragment.viewModel.pageNumber)
            }

            else -> {

                val targetFragment = (target as SupTableFragment)
                val tableView = targetFragment.view?.findViewById<TableView>(
                    R.id.tableContainer
                )
                tableView?.cellLayoutManager?.scrollToPosition(
                    targetFragment.tableViewModel.pageNumber)
                tableView?.rowHeaderLayoutManager?.scrollToPosition(
                    targetFragment.tableViewModel.pageNumber)
            }
        }
    }
}
