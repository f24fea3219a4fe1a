/*
 * Builds a RecyclerView showing a TreeNode hierarchy and keeps it for later refreshes. createView
 * builds the view once and returns the same instance on every later call. The adapter takes root
 * and config as they are at that first call. refresh does nothing until createView has run.
 */
package app.tree;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import treefactory.NodeViewFactory;

import animator.TreeItemAnimator;

public class TreeView {
    public RecyclerView recyclerView;
    public Context context;
    public TreeNode root;
    public TreeAdapter adapter;
    public NodeViewFactory config;
    /**
     * Read only on the first createView; when it is null there, a TreeItemAnimator is used.
     */
    public RecyclerView.ItemAnimator itemAnimator;


    public TreeView(TreeNode root, Context context, NodeViewFactory config) {
        this.root = root;
        this.context = context;
        this.config = config;
    }

    public View createView() {
        if (recyclerView == null) {
            RecyclerView viewTree = new RecyclerView(context, null);
            // Stops touches from being split across children, so two rows cannot be pressed at
            // once.
            viewTree.setMotionEventSplittingEnabled(false);

            // The animator must be a SimpleItemAnimator because of the cast below. Turning off
            // change animations stops rows updated through notifyItemChanged from cross-fading.
            viewTree.setItemAnimator(itemAnimator == null ? new TreeItemAnimator() : itemAnimator);
            ((SimpleItemAnimator) viewTree.getItemAnimator()).setSupportsChangeAnimations(false);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            viewTree.setLayoutManager(linearLayoutManager);

            adapter = new TreeAdapter(context, root, config);
            viewTree.setAdapter(adapter);

            recyclerView = viewTree;
        }
        return recyclerView;
    }

    public void refresh() {
        if (recyclerView != null) {
            TreeAdapter adapter = (TreeAdapter) recyclerView.getAdapter();
            adapter.rebuildVisible();
            adapter.notifyDataSetChanged();
        }
    }
}
