package treeholder;

/** A tree row with a check box: TreeAdapter binds the node's checked flag to that box. */
public interface TreeSelection {

    /** Id of the row's CheckBox. */
    int getCheckableViewId();
}
