/*
 * Shows one house's flats as a RecyclerView grid whose first four rows are service rows: a
 * download button, a display-mode toggle, an add button and a search field, with flat rows after
 * them. The constructor injects the view model, shows any cached flats for the house and starts a
 * coroutine that collects that house's flats into updateFlats, storing its Job in the shared map
 * by location id. updateFlats and the search field both build visibleFlatItems by putting the four
 * placeholder items in front of the sorted or filtered flats, and each assignment dispatches diff
 * updates. onBindViewHolder picks each row's look and click action from its position, the view
 * model's UI mode and the task type.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.system.dialogs.hideProgressBars
import com.quadatro.core.system.dialogs.setTextColorFromResource
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.hideSecondImage
import com.quadatro.orgovik.showSecondProgress
import com.quadatro.orgovik.features.locations.data.NumericPrefixComparator
import com.quadatro.orgovik.features.locations.presentation.view.LocationsFragment
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModel
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModelFactory
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModelUIMode
import com.quadatro.orgovik.features.polls.data.PollColors
import com.quadatro.orgovik.features.polls.presentation.view.adapters.FlatBtnState
import com.quadatro.orgovik.system.extensions.dpToPx
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.fadeOut
import app.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * The map is shared by the caller and holds one collection Job per location id; this adapter
 * replaces the entry for its own location. onFlatClick gets the tapped flat's id, and
 * onFlatLongClick gets the house's location id from the add row.
 */
class AddressListAdapter(
    map: MutableMap<Long, Job>,
    val fragment: Fragment,
    var location: LocationsTreeObj,
    var locationName:String?,
    var onFlatClick: (Long) -> Unit,
    var onFlatLongClick: (Long) -> Unit,
    private val task: FullTask?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read in init right after the appComponent call, so that call has to set it before
     * ViewModelProvider runs; reading an unset lateinit property throws.
     */
    @Inject
    lateinit var viewModelFactory: LocationsViewModelFactory
    /**
     * Kept on the adapter rather than the holder, so a rebind of row 0 during a sync still shows
     * the spinner.
     */
    var isLoading = false
    /**
     * Kept by id because every updateFlats or search builds new FlatItem objects, so the selection
     * is applied again from this value each time.
     */
    var selectedFlatId:Long? = null

    /**
     * The last list given to updateFlats, unsorted; it is used to skip repeated updates and to
     * decide whether the mode toggle row is shown.
     */
    private var flats: List<FlatUI> = emptyList()

    /**
     * isSelected is mutable and set in place by clicks and list rebuilds, so the same FlatItem can
     * be marked across several visible lists.
     */
    class FlatItem(
        val flat: FlatUI,
        var isSelected: Boolean = false,
    )

    private fun List<FlatUI>.toFlatItems(): List<FlatItem> = map { FlatItem(it) }

    /**
     * All flats in flatOrder; the search filters this list, not visibleFlatItems.
     */
    private var flatItems: List<FlatItem> = emptyList()

    /**
     * Four items fill indexes 0 to 3 so that visibleFlatItems[position] lines up with the service
     * rows and the search row, and real flats start at index 4.
     */
    private val placeholderItems: List<FlatItem> =
        listOf(
            FlatUI.emptyInstance(0),
            FlatUI.emptyInstance(0),
            FlatUI.emptyInstance(0),
            FlatUI.emptyInstance(0),
        ).toFlatItems()

    /**
     * Each assignment passes the old and new lists to dispatchDiffUpdates, matching rows by flat
     * number. getItemCount reads this list, so it always counts the four service rows as well.
     */
    internal var visibleFlatItems: List<FlatItem> by Delegates.observable(emptyList()) { _, old, new ->
        dispatchDiffUpdates(
            oldList = old,
            newList = new,
            areItemsEqual = { o, n -> o.flat.number == n.flat.number },
        )
    }

    lateinit var viewModel: LocationsViewModel

    init {
        // Any change to the fragment's report data rebinds every row.
        LocationsFragment.reportData.observe(fragment) {
            notifyDataSetChanged()
        }
        (fragment.activity as? MainActivity)?.appComponent?.visitAddressListAdapter(this)
        // Scoped to the fragment's viewModelStore, so adapters made for the same fragment share
        // one LocationsViewModel and its flatsByHouse cache.
        viewModel = ViewModelProvider(fragment.viewModelStore, viewModelFactory)[LocationsViewModel::class.java]

        // Cached flats are shown at once, before the flow below emits anything.
        val cachedFlats = viewModel.flatsByHouse[location.id]
        if (cachedFlats != null)
            updateFlats(cachedFlats)
        // Cancelling the previous Job for this location keeps a single collector per house when a
        // new adapter is built for the same location.
        val previousJob = map[location.id]
        previousJob?.cancel()
        // The flow runs on Dispatchers.Default, and every emission goes through updateFlats, which
        // returns early when the list is unchanged.
        map[location.id]=viewModel.scope.launch {
            viewModel.getDataForHouseKt(location.id)
                .flowOn(Dispatchers.Default)
                .collectAndTrace { flatsList ->
                    updateFlats(flatsList)
                }
        }
    }

    override fun getItemCount(): Int = visibleFlatItems.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Position 3 uses SearchViewHolder, so only the service rows and the flat rows get past
        // this check, and for a flat row position is 4 or more.
        if (holder !is FlatViewHolder)
            return
        // Reset first because holders are recycled between flat rows and service rows, and the
        // flat branches below replace this background.
        holder.itemLayout.setBackgroundResource(R.color.light_grey)
        // Елементи після службових кнопок і поля пошуку - квартири
        if (position > 2 && visibleFlatItems.isNotEmpty()) {
            holder.progressBar.hideProgressBars()
            holder.actionIcon.hide()
            holder.addressText.text =
                strings.StringDecoder.decode(-1815833543633871L) + visibleFlatItems[position].flat.number
            holder.actionIcon.visibility = View.GONE
            holder.addressText.visibility = View.VISIBLE
            // In SHOW_FLAT_STATUS mode, non-delivery tasks tint the cell by answers, while
            // delivery tasks color only the number text.
            if (viewModel.uiModeState.value == LocationsViewModelUIMode.SHOW_FLAT_STATUS) {
                if (task?.type != TaskType.DELIVERING_TASK) {
                    if (visibleFlatItems[position].isSelected) {
                        holder.itemLayout.setBackgroundResource(R.drawable.shape_flat_selected)
                    } else {
                        holder.itemLayout.setBackgroundResource(R.drawable.shape_flat_unselected)
                    }

                    // The status column is the first with the STATUS tag; if none has it, it is
                    // the first whose availableSelection contains the decoded value.
                    val statusStructure = task?.apartmentColumns?.firstOrNull { it.tag == ColumnStructure.Tags.STATUS }
                            ?: task?.apartmentColumns?.firstOrNull { it.availableSelection?.contains(strings.StringDecoder.decode(-1815855018470351L)) == true }
                    // A column matches when its name contains every entry of AppConfig.labels; if
                    // that list is empty, all() is true, so the first column is chosen. Otherwise
                    // the search falls back to the status tag and then to the selection value.
                    val labelsStructure = task?.apartmentColumns?.firstOrNull { col ->  AppConfig.labels.all { col.name.contains(it) } }
                            ?: task?.apartmentColumns?.firstOrNull { it.tag == ColumnStructure.Tags.STATUS }
                            ?: task?.apartmentColumns?.firstOrNull { it.availableSelection?.contains(strings.StringDecoder.decode(-1815970982587343L)) == true }
                    val statusAnswer = visibleFlatItems[position].flat.answers.firstOrNull { it.id == statusStructure?.id }
                    // Layers 1 and 2 of the background LayerDrawable are tinted with SRC_IN using
                    // the colors PollColors resolves for the status and label answers, falling
                    // back to transparent; a background that is not a LayerDrawable stays
                    // untinted.
                    val labelAnswer = visibleFlatItems[position].flat.answers.firstOrNull { it.id == labelsStructure?.id }
                    (holder.itemLayout.background as? LayerDrawable)?.getDrawable(1)?.let { layer ->
                        (layer as? GradientDrawable)?.
                        colorFilter = PorterDuffColorFilter(
                                fragment.resources.getColor(PollColors.resolveColor(statusStructure, statusAnswer?.value, android.R.color.transparent)),
                                PorterDuff.Mode.SRC_IN
                        )
                    }
                    (holder.itemLayout.background as? LayerDrawable)?.getDrawable(2)?.let { layer ->
                        (layer as? GradientDrawable)?.
                        colorFilter = PorterDuffColorFilter(
                                fragment.resources.getColor(PollColors.resolveColor(labelsStructure, labelAnswer?.value, android.R.color.transparent)),
                                PorterDuff.Mode.SRC_IN
                        )
                    }
                } else {
                    // Only the first answer is compared with the FlatBtnState texts; a missing
                    // answer or any other value falls through to primary_text.
                    val answer = visibleFlatItems[position].flat.answers.getOrNull(0)?.value
                    when (answer) {
                        FlatBtnState.YES.text -> {
                            holder.addressText.setTextColorFromResource(holder.itemView, R.color.accent)
                        }
                        FlatBtnState.NO.text -> {
                            holder.addressText.setTextColorFromResource(holder.itemView, R.color.primary_text)
                        }
                        FlatBtnState.BROKEN.text -> {
                            holder.addressText.setTextColorFromResource(holder.itemView, R.color.red)
                        }
                        else -> {
                            holder.addressText.setTextColorFromResource(holder.itemView, R.color.primary_text)
                        }
                    }
                }
            } else {
                if (visibleFlatItems[position].isSelected) {
                    holder.itemLayout.setBackgroundResource(R.drawable.shape_flat_selected)
                } else {
                    holder.itemLayout.setBackgroundResource(R.drawable.shape_flat_unselected)
                }
                // In every mode other than SHOW_FLAT_STATUS, both tint layers are pallete_red when
                // the flat has relative changes and transparent otherwise.
                val flatColor = if (visibleFlatItems[position].flat.hasRelativeChanges) R.color.pallete_red else android.R.color.transparent
                (holder.itemLayout.background as? LayerDrawable)?.getDrawable(1)?.let { layer ->
                    (layer as? GradientDrawable)?.colorFilter = PorterDuffColorFilter(fragment.resources.getColor(flatColor), PorterDuff.Mode.SRC_IN)
                }
                (holder.itemLayout.background as? LayerDrawable)?.getDrawable(2)?.let { layer ->
                    (layer as? GradientDrawable)?.colorFilter = PorterDuffColorFilter(fragment.resources.getColor(flatColor), PorterDuff.Mode.SRC_IN)
                }
            }
            if (task?.type != TaskType.DELIVERING_TASK) {
                // A tap stores the id, marks only this FlatItem by identity (unmarking every other
                // visible item), rebinds all rows and then calls onFlatClick.
                visibleFlatItems.getOrNull(position)?.let { flat ->
                    holder.itemLayout.setOnClickListener {
                        selectedFlatId = flat.flat.id
                        visibleFlatItems.forEach { item -> item.isSelected = item === flat }
                        notifyDataSetChanged()
                        onFlatClick(flat.flat.id)
                    }
                }
            } else {
                // The listener is cleared because a recycled holder may still carry one set for a
                // non-delivery row.
                holder.itemLayout.setOnClickListener(null)
            }
        } else if (position == 2) {
            // Row 2 is the add button; its click passes the house's location id to
            // onFlatLongClick, and the sizing block below sets this row to 0 by 0.
            holder.progressBar.hideProgressBars()
            holder.actionIcon.hide()
            holder.actionIcon.visibility = View.VISIBLE
            holder.actionIcon.setImageResource(R.drawable.ic_add)
            holder.actionIcon.imageTintList = ColorStateList.valueOf(
                holder.itemView.context.getColor(R.color.primary_text)
            )
            holder.actionIcon.run {
                scaleX = 0.4f
                scaleY = 0.4f
            }
            holder.addressText.visibility = View.GONE
            holder.itemLayout.setOnClickListener {
                onFlatLongClick(location.id)
            }
        } else if (position == 1) {
            // Row 1 is the eye button; its click switches between DEFAULT and SHOW_FLAT_STATUS,
            // and any mode other than DEFAULT switches to DEFAULT.
            holder.progressBar.hideProgressBars()
            holder.actionIcon.hide()
            holder.actionIcon.visibility = View.VISIBLE
            holder.actionIcon.setImageResource(R.drawable.ic_soc_eye)
            holder.actionIcon.imageTintList = ColorStateList.valueOf(
                holder.itemView.context.getColor(R.color.primary_text)
            )
            holder.actionIcon.scaleType = ImageView.ScaleType.FIT_CENTER
            holder.actionIcon.run {
                scaleX = 0.8f
                scaleY = 0.8f
            }
            holder.addressText.visibility = View.GONE
            //переключення режиму відображення статусів/полів за домом
            holder.itemLayout.setOnClickListener {
                viewModel.onUIModeSelected(
                    if (viewModel.uiModeState.value == LocationsViewModelUIMode.DEFAULT) {
                        LocationsViewModelUIMode.SHOW_FLAT_STATUS
                    } else {
                        LocationsViewModelUIMode.DEFAULT
                    }
                )
            }
        } else if (position == 0) { // Якщо цей елемент - кнопка завантаження квартир
            // Row 0 is the download button; its spinner state comes from isLoading, so a rebind
            // while syncing keeps the progress visible.
            holder.actionIcon.run {
                scaleX = 0.4f
                scaleY = 0.4f
            }
            if (isLoading) {
                holder.actionIcon.hideSecondImage()
                holder.progressBar.showSecondProgress()
            } else {
                holder.actionIcon.hide()
                holder.progressBar.hideProgressBars()
            }
            // A tap shows the spinner, sets isLoading and runs syncFlats bound to the fragment
            // view's lifecycle; the second argument is true only for delivery tasks.
            holder.actionIcon.setImageResource(R.drawable.ic_dwnld)
            holder.addressText.visibility = View.GONE
            holder.itemLayout.setOnClickListener {
                holder.actionIcon.hideSecondImage()
                holder.progressBar.showSecondProgress()
                //активуємо флаг завантаження
                isLoading = true
                //оновлюємо квартири
                viewModel.syncFlats(
                    location.id,
                    task?.type == TaskType.DELIVERING_TASK,
                )
                    .applySchedulersCompletable()
                    .bindToLifecycle(fragment.requireView())
                    .subscribeCompletableAndTrace(
                        {
                            // Error callback: it clears the flag and the spinner, then prints the
                            // throwable.
                            isLoading = false
                            holder.actionIcon?.hide()
                            holder.progressBar?.fadeOut()
                            it.printStackTrace()
                        },
                        {
                            // Completion callback: the same cleanup as on error; new flats reach
                            // the list through the flow collected in init.
                            isLoading = false
                            holder.actionIcon?.hide()
                            holder.progressBar?.fadeOut()
                        },
                    )
            }
        }
        // Sizes are set on every bind because holders are recycled: row 0 gets back its inflated
        // size, rows 1 and 2 can collapse to 0 by 0, and flat rows are 60 by 44 dp.
        if (position != 0) {
            if (position == 1) {
                // Кнопку перемикання режиму показуємо, тільки якщо список квартир завантажений
                // і завдання не є доставкою
                if (flats.isNotEmpty() && task?.type != TaskType.DELIVERING_TASK) {
                    // For example, before the first load or for a delivery task, flats is empty or
                    // the type matches, so the toggle collapses to 0 by 0.
                    holder.itemLayout.layoutParams =
                        holder.itemLayout.layoutParams.apply {
                            width = holder.itemView.context.dpToPx(60)
                            height = holder.itemView.context.dpToPx(44)
                        }
                } else {
                    holder.itemLayout.layoutParams =
                        holder.itemLayout.layoutParams.apply {
                            width = 0
                            height = 0
                        }
                }
            } else if (position == 2) {
                holder.itemLayout.layoutParams =
                    holder.itemLayout.layoutParams.apply {
                        width = 0
                        height = 0
                    }
            }else {
                holder.itemLayout.layoutParams =
                    holder.itemLayout.layoutParams.apply {
                        width = holder.itemView.context.dpToPx(60)
                        height = holder.itemView.context.dpToPx(44)
                    }
            }
        } else {
            // initialWidth and initialHeight were read at inflation, before any bind changed the
            // params, so they are row 0's layout size.
            holder.itemLayout.layoutParams =
                holder.itemLayout.layoutParams.apply {
                    width = holder.initialWidth
                    height = holder.initialHeight
                }
        }
    }

    // Четвертий елемент - поле пошуку, решта - квартири та службові кнопки
    override fun getItemViewType(position: Int): Int = if (position == 3) 1 else 0

    /**
     * View type 0 covers the service rows and flat rows, which share li_flat_number; type 1 is
     * only position 3.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                FlatViewHolder(
                    LayoutInflater.from(fragment.context)
                        .inflate(R.layout.li_flat_number, parent, false),
                )
            }
            else -> {
                SearchViewHolder(
                    LayoutInflater.from(fragment.context)
                        .inflate(R.layout.li_flat_search, parent, false),
                )
            }
        }

    /**
     * The text and focus listeners are set each time the search row is attached.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is SearchViewHolder) {
            holder.searchText.afterTextChangedRx(
                true,
            ) { text ->
                if (text.isNotBlank()) {
                    // The filter checks whether the flat number's digits contain the text, so "12"
                    // keeps 12, 112 and 120. The placeholders stay in front, so the flat rows
                    // still start at position 4.
                    val filteredItems =
                        placeholderItems +
                        flatItems.filter {
                            it.flat.number.toString().contains(text)
                        }

                    // Only the selected flat is marked; items already marked stay marked.
                    filteredItems.firstOrNull { it.flat.id == selectedFlatId }?.isSelected = true
                    visibleFlatItems = filteredItems
                } else {
                    // Blank text first shows only the placeholders and then the full list, so two
                    // diff passes run.
                    visibleFlatItems = placeholderItems
                    val allItems =
                        placeholderItems +
                                flatItems
                    allItems.firstOrNull { it.flat.id == selectedFlatId }?.isSelected = true
                    visibleFlatItems = allItems
                }
            }
            // When the field loses focus, the soft keyboard is hidden from the field's window.
            holder.searchText.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    fragment.context?.getSystemService(InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(view.windowToken, 0)
                    holder.searchText.clearFocus()
                }
            }
        }
    }

    /**
     * Does nothing when the list equals the current one and rows are already shown, so repeated
     * emissions or cache hits do not rebuild items or clear a search filter.
     */
    fun updateFlats(list: List<FlatUI>) {
        if (flats == list && visibleFlatItems.isNotEmpty())
            return

        flats = list
        // New FlatItem objects are made in flatOrder, so earlier isSelected flags are gone until
        // selectedFlatId marks its flat again.
        flatItems = flats.sortedWith(NumericPrefixComparator.flatOrder)
            .toFlatItems()
        // This replaces any active search filter with the full list.
        val allItems = placeholderItems + flatItems
        allItems.firstOrNull { it.flat.id == selectedFlatId }?.isSelected = true
        visibleFlatItems = allItems
    }


    /**
     * Its fields are looked up once per inflated view and reused for every row type bound to this
     * holder.
     */
    inner class FlatViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        var addressText = view.findViewById<TextView>(R.id.textViewAdressFlat)
        var actionIcon = view.findViewById<ImageView>(R.id.imageViewAddFlat)
        var itemLayout = view.findViewById<FrameLayout>(R.id.flatItemLayout)
        var progressBar = view.findViewById<ProgressBar>(R.id.pbLoad)
        val initialWidth: Int = itemLayout.layoutParams.width
        val initialHeight: Int = itemLayout.layoutParams.height
    }

    /**
     * searchText is the field read by the filtering set up in onViewAttachedToWindow.
     */
    inner class SearchViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        var inputLayout = view.findViewById<TextInputLayout>(R.id.textInputLayout)
        var searchText = view.findViewById<TextView>(R.id.etSearch)
    }

    /**
     * The download row's action: syncs the house's flats with the spinner shown, as a tap on the
     * row does; isLoading keeps the spinner across rebinds until the sync ends.
     */
    fun startFlatsDownload(holder: FlatViewHolder) {
        holder.actionIcon.hideSecondImage()
        holder.progressBar.showSecondProgress()
        isLoading = true
        viewModel.syncFlats(location.id, task?.type == TaskType.DELIVERING_TASK)
            .applySchedulersCompletable()
            .bindToLifecycle(fragment.requireView())
            .subscribeCompletableAndTrace(
                {
                    isLoading = false
                    holder.actionIcon?.hide()
                    holder.progressBar?.fadeOut()
                    it.printStackTrace()
                },
                {
                    isLoading = false
                    holder.actionIcon?.hide()
                    holder.progressBar?.fadeOut()
                },
            )
    }

    /**
     * startDownload casts the holder to FlatViewHolder, so passing the search row's holder throws
     * ClassCastException.
     */
    companion object {
        /** The location trees the house rows were built from, by id; shared by every row's list. */
        val localLocationsTreeCash: MutableMap<Long, LocationsTreeObj> = HashMap()

        /** The download row's tap (the problem card's address list routes it here). */
        @JvmStatic
        fun startDownload(holder: RecyclerView.ViewHolder, adapter: AddressListAdapter, view: View?) =
            adapter.startFlatsDownload(holder as FlatViewHolder)
    }
}
