/*
 * RecyclerView adapter that flattens a TreeNode hierarchy into visibleNodes, the list the rows are
 * drawn from. Row clicks flip a node's expanded flag and splice rows into or out of that list,
 * sending matching range notifications. Checkbox clicks are handed to CheckClickListener. Holders
 * come from the NodeViewFactory, keyed by each node's index field used as the view type. Every
 * change to visibleNodes must be paired with a notification, or RecyclerView's row count falls out
 * of step.
 */
package app.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import treefactory.NodeViewFactory;

import treeholder.TreeSelection;
import treeholder.TreeViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TreeAdapter extends RecyclerView.Adapter {
    public Context context;
    public NodeViewFactory config;
    public TreeNode root;
    public List<TreeNode> visibleNodes;
    /**
     * Placeholder view passed to the factory only to learn a type's layout id before the real row
     * exists.
     */
    public View probeView;

    public TreeAdapter(Context context, TreeNode root, NodeViewFactory config) {
        super();
        this.context = context;
        this.root = root;
        this.config = config;
        probeView = new View(context);
        visibleNodes = new ArrayList<>();
        rebuildVisible();
    }

    @Override
    public int getItemCount() {
        return visibleNodes == null ? 0 : visibleNodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        TreeNode node = visibleNodes.get(position);
        return node.index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int type) {
        int layoutId = config.getViewHolder(probeView, type).getLayoutId();
        // attachToRoot must be false, because RecyclerView attaches rows itself and rejects a row
        // that already has a parent.
        View itemView = LayoutInflater.from(context).inflate(layoutId, vg, false);
        final TreeViewHolder viewHolder = config.getViewHolder(itemView, type);
        Objects.requireNonNull(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        final TreeNode node = visibleNodes.get(position);

        final TreeViewHolder viewHolder = (TreeViewHolder) holder;
        Objects.requireNonNull(node);
        // A fresh listener replaces the old one on every bind, so a recycled row acts on the node
        // it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before expand or collapse runs, and onToggle then receives the
                // new value.
                node.expanded = !node.expanded;

                if (node.expanded) {
                    expand(node);
                } else {
                    collapse(node);
                }

                viewHolder.onToggle(node, node.expanded);
            }
        });

        // A missing view and a non-CheckBox view both fail the instanceof test below and throw.
        if (viewHolder instanceof TreeSelection) {
            final TreeSelection selection = (TreeSelection) viewHolder;
            int checkboxId = selection.getCheckableViewId();
            View makeCheck = itemView.findViewById(checkboxId);

            if (!(makeCheck instanceof CheckBox)) {
                throw new ClassCastException("The getCheckableViewId() must return a CheckBox's id");
            }

            CheckBox checkBox = (CheckBox) makeCheck;
            checkBox.setChecked(node.checked);
            checkBox.setOnClickListener(new CheckClickListener(this, checkBox, node, selection));
        }

        viewHolder.bindView(node);
    }

    /**
     * Rebuilds the list without any notification, leaving out the root itself; callers must follow
     * with notifyDataSetChanged, as TreeView.refresh does.
     */
    public final void rebuildVisible() {
        visibleNodes.clear();

        List<TreeNode> children = root.getChildren();
        for (TreeNode child : children) {
            addVisible(visibleNodes, child);
        }
    }

    public void collapse(TreeNode node) {
        if (node == null) return;
        // The returned nodes are removed and reported as the block right after the node's row. For
        // example, a node at row 2 with 3 nodes removes rows 3 to 5. If the node is not listed,
        // only its flag changes.
        List<TreeNode> hiddenChildren = kotlin.reflect.full.a_2.collapsedRows(node, false);
        node.expanded = false;
        int position = visibleNodes.indexOf(node);
        if (position >= 0 && position <= visibleNodes.size() - 1) {
            visibleNodes.removeAll(hiddenChildren);
            notifyItemRangeRemoved(position + 1, hiddenChildren.size());
        }
    }

    public void expand(TreeNode node) {
        if (node == null) return;

        // The returned nodes are inserted right after the node's row, shifting later rows down.
        // Nothing changes if the node is not listed, and the expanded flag is left to the caller.
        List<TreeNode> childVisibles = kotlin.reflect.full.a_2.expandedRows(node, false);
        int position = visibleNodes.indexOf(node);

        if (position >= 0 && position <= visibleNodes.size() - 1) {
            visibleNodes.addAll(position + 1, childVisibles);
            notifyItemRangeInserted(position + 1, childVisibles.size());
        }
    }

    /**
     * Pre-order walk in which a node's children follow it only when it is expanded. For example,
     * expanded A with children B and C, where C is collapsed and holds D, yields A, B, C.
     */
    public final void addVisible(List<TreeNode> nodes, TreeNode node) {
        nodes.add(node);
        if (!node.hasChildren()) return;

        if (node.expanded) {
            List<TreeNode> children = node.getChildren();
            for (TreeNode child : children) {
                addVisible(nodes, child);
            }
        }
    }
}
