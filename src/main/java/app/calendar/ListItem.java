package app.calendar;

import com.quadatro.core.system.base.baseAdapter.DiffItem;

/**
 * Diff item keyed by listId, which may be null because it is never checked.
 */
public class ListItem implements DiffItem {

    public final String listId;

    public ListItem(String listId) {
        this.listId = listId;
    }

    @Override
    public String getListId() {
        return listId;
    }

    @Override
    public Object calculatePayload(DiffItem t) {
        // Runs the interface's default payload logic; this item reports no payload.
        DiffItem.DefaultImpls.calculatePayload(this, t);
        return null;
    }
}
