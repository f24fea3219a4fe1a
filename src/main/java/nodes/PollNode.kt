package nodes

/** A question node of a poll (the tree rows the poll screens show). */
typealias PollNode = app.tree.TreeNode
