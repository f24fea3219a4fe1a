// Stand-in for evrencoskun TableView (not on Maven Central): a plain table of column header, row header and cell lists kept in step.
package com.evrencoskun.tableview.layoutmanager;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

/** Lays out the rows of cells, one under another. */
public class CellLayoutManager extends LinearLayoutManager {
    public CellLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
