package kotlin.reflect.full;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import app.tree.TreeNode;
import com.quadatro.core.data.model.surveySubjects.Voter;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's view and tree helpers (not a library class: no library holds this name). Written in
 * Java because Kotlin sources may not declare the kotlin package.
 */
public final class a_2 {

    public a_2() {
    }

    /** dp given as an int, in pixels of the context's display. */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Shows the view. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Whether the view takes touches: clickable or long-clickable. */
    public static boolean takesTouches(View view) {
        return view.isClickable() || view.isLongClickable();
    }

    /** Runs action on the node and on every descendant, parents before their children. */
    public static void forEachInTree(TreeNode node, Function1<? super TreeNode, Unit> action) {
        action.invoke(node);
        // A copy is walked, so the action may replace the children of the node it gets.
        for (TreeNode child : new ArrayList<>(node.getChildren())) {
            forEachInTree(child, action);
        }
    }

    /** Runs action on the node and each descendant that the predicate accepts (all without one). */
    public static void forEachAcceptedInTree(TreeNode node, Function1<? super TreeNode, Boolean> predicate,
                          Function1<? super TreeNode, Unit> action) {
        forEachInTree(node, it -> {
            // A null predicate lets every node through.
            if (predicate == null || predicate.invoke(it)) action.invoke(it);
            return Unit.INSTANCE;
        });
    }

    /** Gives every descendant the node's check state; returns the descendants, in tree order. */
    public static List<TreeNode> checkDescendants(TreeNode node, boolean checked) {
        List<TreeNode> descendants = new ArrayList<>();
        for (TreeNode child : node.getChildren()) {
            forEachInTree(child, it -> {
                it.checked = checked;
                descendants.add(it);
                return Unit.INSTANCE;
            });
        }
        return descendants;
    }

    /**
     * Walks up from the node: a parent is checked when all its children are. Returns the
     * ancestors whose state changed, nearest first.
     */
    public static List<TreeNode> updateAncestorsChecked(TreeNode node, boolean checked) {
        List<TreeNode> changed = new ArrayList<>();
        TreeNode parent = node.parent;
        while (parent != null) {
            boolean all = true;
            for (TreeNode child : parent.getChildren()) all &= child.checked;
            if (parent.checked == all) break;
            parent.checked = all;
            changed.add(parent);
            parent = parent.parent;
        }
        return changed;
    }

    // Room converter of a member's check status (the DAOs hold an instance), stored as the
    // constant's name.

    /** Status to stored text; never null, as the column is written with bindString. */
    public String statusToText(Voter.VoterStatus status) {
        return status.name();
    }

    /** Stored text to status; a NULL column gives null. */
    public Voter.VoterStatus textToStatus(String value) {
        return value == null ? null : Voter.VoterStatus.valueOf(value);
    }

    // Room converter of a request's place (the request DAO holds an instance), stored as JSON.

    /** Place to stored text; a missing place is stored as JSON null. */
    public String placeToText(com.quadatro.core.data.model.GeoPoint.Geometry place) {
        return new com.google.gson.Gson().toJson(place);
    }

    /** Stored text to place; a NULL column gives null. */
    public com.quadatro.core.data.model.GeoPoint.Geometry textToPlace(String value) {
        return value == null ? null : new com.google.gson.Gson().fromJson(value,
                new com.quadatro.core.data.db.GeoPointGeometryTypeToken().getType());
    }

    /** Hides the view (GONE), show's counterpart. */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Colours the activity's status bar with the colour resource. */
    public static void setStatusBarColor(android.app.Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(activity, colorRes));
    }

    /** Hides the soft keyboard from the activity's focused view (or its window). */
    public static void hideKeyboard(android.app.Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * Hangs the locations under the root as a tree: each below the node of its parent location,
     * its index the depth (one more than its parent's).
     */
    public static void buildLocationTree(TreeNode root, List<com.quadatro.core.data.model.Location> locations) {
        java.util.Map<Long, List<com.quadatro.core.data.model.Location>> byParent = new java.util.HashMap<>();
        for (com.quadatro.core.data.model.Location location : locations) {
            List<com.quadatro.core.data.model.Location> siblings = byParent.get(location.getParent());
            if (siblings == null) byParent.put(location.getParent(), siblings = new ArrayList<>());
            siblings.add(location);
        }
        java.util.ArrayDeque<TreeNode> queue = new java.util.ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            TreeNode node = queue.poll();
            if (!(node.data instanceof com.quadatro.core.data.model.Location)) continue;
            List<com.quadatro.core.data.model.Location> children =
                    byParent.get(((com.quadatro.core.data.model.Location) node.data).getId());
            if (children == null) continue;
            for (com.quadatro.core.data.model.Location child : children) {
                TreeNode childNode = new TreeNode(child);
                childNode.index = node.index + 1;
                node.addChild(childNode);
                queue.add(childNode);
            }
        }
    }

    /** A copy of the list. */
    public static <T> List<T> copyOf(List<T> list) {
        return new ArrayList<>(list);
    }

    /** Adds the root and every node below it to out, parents before their children. */
    public static void addAllInTree(List<TreeNode> out, TreeNode root) {
        forEachInTree(root, it -> {
            out.add(it);
            return Unit.INSTANCE;
        });
    }

    /**
     * The rows that appear under the node once it is expanded, in tree order: each child, then the
     * child's own rows when it is expanded (or, with expandChildren, is made so).
     */
    public static List<TreeNode> expandedRows(TreeNode node, boolean expandChildren) {
        List<TreeNode> rows = new ArrayList<>();
        for (TreeNode child : node.getChildren()) {
            rows.add(child);
            if (expandChildren) child.expanded = true;
            if (child.expanded) rows.addAll(expandedRows(child, expandChildren));
        }
        return rows;
    }

    /**
     * The rows under the node that disappear when it collapses: every visible descendant, in tree
     * order; with collapseChildren the descendants are collapsed too.
     */
    public static List<TreeNode> collapsedRows(TreeNode node, boolean collapseChildren) {
        List<TreeNode> rows = new ArrayList<>();
        for (TreeNode child : node.getChildren()) {
            rows.add(child);
            if (child.expanded) rows.addAll(collapsedRows(child, collapseChildren));
            if (collapseChildren) child.expanded = false;
        }
        return rows;
    }

    /** Expands the node and every node below it. */
    public static void expandAll(TreeNode root) {
        forEachInTree(root, it -> {
            it.expanded = true;
            return Unit.INSTANCE;
        });
    }

    /** The value as text with that many decimals (default locale, as the screens' own formatPercent). */
    public static String formatDecimals(double value, int decimals) {
        return String.format("%." + decimals + "f", value);
    }

    /** The value as text with that many decimals. */
    public static String formatDecimals(float value, int decimals) {
        return String.format("%." + decimals + "f", value);
    }

    /** The app's settings (sunday-first calendar and the other stored preferences). */
    public static app.settings2.AppPreferences preferences(Context context) {
        return new app.settings2.AppPreferences(context);
    }
}
