package questions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R

/**
 * The poll's question pages (the polls module holds no question data: a fixed set of pages, each
 * showing its number). Next moves on, and on the last page finishes the poll; back steps back and
 * is hidden on the first page; the expert button opens the expert screen.
 */
class QuestionPagerAdapter(
    private val context: Context,
    private val onNext: () -> Unit,
    private val onPrev: () -> Unit,
    private val onFinish: () -> Unit,
    private val onExpert: () -> Unit
) : RecyclerView.Adapter<QuestionPagerAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = PAGE_COUNT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(context).inflate(R.layout.item_question_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvQuestionNumber).text = (position + 1).toString()
        view.findViewById<View>(R.id.btnQuestionBack).apply {
            visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            setOnClickListener { onPrev() }
        }
        view.findViewById<View>(R.id.btnQuestionNext).setOnClickListener {
            if (position == PAGE_COUNT - 1) onFinish() else onNext()
        }
        view.findViewById<View>(R.id.btnQuestionExpert).setOnClickListener { onExpert() }
    }

    private companion object {
        const val PAGE_COUNT = 3
    }
}
