/*
 * Binds item_roll_poll rows of Int items: each card gets a type 0 ProblemListClickListener that
 * reaches onCardClick, and the btnGo button is wired and styled by position. Row 0 calls
 * onDefaultGoClick through ItemClickListener, with a light_grey tint and primary_text label; every
 * other row calls onPollGoClick through ButtonClickListener, with an accent tint and primary
 * label. Both labels come from StringDecoder.
 */
package ui.adapters

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.orgovik.R
import com.quadatro.uikit.StyledButton
import strings.StringDecoder

class RollPollAdapter(
	val onCardClick: (Int, CardView, ImageView) -> Unit,
	val onPollGoClick: (Int) -> Unit,
	val onDefaultGoClick: (Int) -> Unit,
) : BaseSimpleAdapter<Int>() 
{
	/** The layout id. */
	override fun getLayoutId(): Int = R.layout.item_roll_poll

	override fun onBindViewHolder(holder: BaseSimpleAdapter.ViewHolder, position: Int) {
		super.onBindViewHolder(holder, position)
		var itemView = holder.itemView
		// Each !! lookup throws if the inflated layout lacks card or btnGo.
		itemView.findViewById<CardView>(R.id.card)!!.setOnClickListener(
			ProblemListClickListener(
				this,
				position,
				holder,
				0
			)
		)
		// Both branches set the listener, text, tint and text colour, so a recycled row bound to
		// another position keeps none of the other branch's look.
		if (position != 0) {
			itemView.findViewById<StyledButton>(R.id.btnGo)!!.setOnClickListener(
				ButtonClickListener(
					this,
					position,
					0
				)
			)
			itemView.findViewById<StyledButton>(R.id.btnGo)!!
				.setText(StringDecoder.decode(-112947730246607L))
			itemView.findViewById<StyledButton>(R.id.btnGo)!!.backgroundTintList =
				ColorStateList.valueOf(
					itemView.context.getColor(
						R.color.accent
					)
				)
			itemView.findViewById<StyledButton>(R.id.btnGo)!!
				.setTextColor(itemView.context.getColor(R.color.primary))
		} else {
			itemView.findViewById<StyledButton>(R.id.btnGo)!!.setOnClickListener(
				ItemClickListener(
					this,
					position,
					0
				)
			)
			itemView.findViewById<StyledButton>(R.id.btnGo)!!
				.setText(StringDecoder.decode(-113003564821455L))
			itemView.findViewById<StyledButton>(R.id.btnGo)!!.backgroundTintList =
				ColorStateList.valueOf(
					itemView.context.getColor(
						R.color.light_grey
					)
				)
			itemView.findViewById<StyledButton>(R.id.btnGo)!!.setTextColor(
				itemView.context.getColor(
					R.color.primary_text
				)
			)
		}
	}


}
