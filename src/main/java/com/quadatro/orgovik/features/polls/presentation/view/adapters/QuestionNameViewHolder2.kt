/*
 * Shows the title row of a question card; bindNode ignores the node and always writes the same
 * decoded string into questionName.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.NodeViewHolder
import strings.StringDecoder
import app.tree.TreeNode

class QuestionNameViewHolder2(val itemView: View) : NodeViewHolder(itemView) {

    override fun getLayoutId(): Int {
        return R.layout.li_question_card_name
    }

    override fun bindNode(node: TreeNode) {
        itemView.findViewById<AppCompatTextView>(R.id.questionName).text =
            StringDecoder.decode(-1475753738169295L)
    }
}
