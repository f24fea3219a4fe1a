/*
 * Shows one calendar event as an editable card. onCreate gets the view model from an injected
 * factory; onViewCreated copies the navigation argument's event into viewModel.editedEvent, loads
 * the calendar list and fills the form from that copy. Every picker, text watcher, switch and the
 * colour popup writes back into the same editedEvent object. Both Rx loads (calendars and colours)
 * are bound to the fragment's root view through bindToLifecycle, and the colour popup and form
 * only change in their onSuccess callbacks. Several handlers call (activity as
 * MainActivity).refresh(), so the card assumes it is hosted by MainActivity.
 */
package com.quadatro.orgovik.features.scheduler.presentation.eventcard.view

import app.helpers.ClickDispatcher

import adapter.EventColorAdapter
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.DataMapper
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.presentation.list.viewmodel.RequestListViewModelFactory
import com.quadatro.orgovik.features.scheduler.domain.CalendarItem
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.setDebouncedClickListener
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.uikit.OutlineButton
import io.reactivex.Single
import app.analytics.functions.MultiListener as ColorListOnSubscribe
import app.dispatch2.DispatchCallback as CalendarListOnSubscribe
import strings.StringDecoder
import app.reflect.scan.setClickAction
import app.reflect.scan.styleLabel
import viewmodel.EventCardViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EventCardFragment : Fragment() {
    /**
     * Has no initializer here, so it must be assigned before onCreate reads it at the
     * ViewModelProvider call. Reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: RequestListViewModelFactory
    lateinit var viewModel: EventCardViewModel
    /**
     * Lazy because requireContext() throws before the fragment is attached. It is first read when
     * a picker result recolours a field.
     */
    val primaryTextColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.primary_text)
    }
    private val secondaryTextColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.secondary_text)
    }

    companion object {

        /** The card's colour button: the colour picker anchored on the clicked view (the click dispatchers call it so). */
        @JvmStatic
        fun handleClick(fragment: EventCardFragment, view: View) = showColorPicker(fragment, view)

        /**
         * Serves as the initial hour and minute of both time pickers. It also marks "no bound"
         * when startMs or endMs is compared for the date pickers' min and max dates.
         */
        const val DEFAULT_VALUE = 0

        /**
         * The popup is only shown from onSuccess, after the colour list has loaded into the
         * adapter. If loading fails, the error is logged under a fixed code and no popup appears.
         * ColorItemClickListener gets the adapter, fragment and popup, so it can read the picked
         * item and close the popup.
         */
        private fun showColorPicker(
            fragment: EventCardFragment,
            btnColorPicker: View
        ) {
            val popup = ListPopupWindow(fragment.requireContext())

            val adapter = EventColorAdapter(fragment.requireContext())
            popup.anchorView = btnColorPicker
            // The popup is two thirds of the screen width; for example, 1080 px wide gives 1080 /
            // 1.5 = 720 px.
            popup.width = (fragment.requireContext().resources.displayMetrics.widthPixels / 1.5f).toInt()
            popup.setOnItemClickListener(
                ColorItemClickListener(
                    adapter,
                    fragment,
                    popup
                )
            )

            // Needs fragment.requireView(), so this may only be called while the fragment's view
            // exists.
            applySchedulersMaybe(Single.create(ColorListOnSubscribe(fragment.viewModel.interactor.repository, 9)))
                .bindToLifecycle(fragment.requireView())
                .subscribeMaybeAndTrace(
                    onError = {
                        ClickDispatcher.printError(-1364045933767631L, it)
                    },
                    onSuccess = {
                        adapter.items = it
                        popup.setAdapter(adapter)
                        popup.show()
                    }
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_event_card, container, false)
    }

    /**
     * Both formats are built once per fragment instance from decoded pattern and locale strings,
     * and are reused for every field fill.
     */
    val timeFormat = SimpleDateFormat(StringDecoder.decode(-1366773238000591L), Locale(StringDecoder.decode(-1366799007804367L), StringDecoder.decode(-1366811892706255L)))
    val dateFormat = SimpleDateFormat(StringDecoder.decode(-1366824777608143L), Locale(StringDecoder.decode(-1366872022248399L), StringDecoder.decode(-1366884907150287L)))

    // Set up navigation arguments
    private val navArgs: EventCardArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.fragmentVisitor?.visitEventCardFragment(this)
        // The visitor call above runs first. viewModelFactory has to be set by then, and the
        // provider returns the same EventCardViewModel for this fragment's ViewModelStore on later
        // calls.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(EventCardViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Does nothing if the fragment has no activity or the activity has no such button.
        activity?.findViewById<ImageView>(R.id.btnTodoList)?.hide()
        // The edits go into a copy, so the navigation argument keeps its original values. Because
        // onViewCreated runs again when the card is shown from the back stack, that run overwrites
        // editedEvent with a fresh copy of the argument.
        viewModel.editedEvent = navArgs.event.copy()

        // The three labels are built by styleLabel from decoded text with the red colour. Each
        // label has its own pair of strings.
        requireView().findViewById<TextView>(R.id.tvCalendarLabel).setText(
            (StringDecoder.decode(-1367305813945295L).styleLabel(requireContext().getColor(R.color.red), false, StringDecoder.decode(-1367451842833359L)))
        )
        requireView().findViewById<TextView>(R.id.tvDate1Label).setText(
            (StringDecoder.decode(-1367460432767951L).styleLabel(requireContext().getColor(R.color.red), false, StringDecoder.decode(-1367516267342799L)))
        )
        requireView().findViewById<TextView>(R.id.tvDate2Label).setText(
            (StringDecoder.decode(-1367524857277391L).styleLabel(requireContext().getColor(R.color.red), false, StringDecoder.decode(-1367593576754127L)))
        )

        // Set up calendar selection
        applySchedulersMaybe(
            Single.create(CalendarListOnSubscribe(viewModel.interactor.repository, 4))
                .map(DataMapper.CALENDAR_FILTER)
        )
            .bindToLifecycle(requireView())
            .subscribeMaybeAndTrace(
                onError = {
                    ClickDispatcher.printError(-1365102495722447L, it)
                },
                onSuccess = {
                    viewModel.calendars = it as List<CalendarItem>?
                    if (!viewModel.hasCalendar()) {
                        // The form is filled only when hasCalendar() returns false and an edited
                        // event exists; otherwise every field keeps its layout defaults.
                        viewModel.editedEvent?.let { v ->
                            requireView().findViewById<TextView>(R.id.etCalendar).setText(v.calendarName)
                            // Clears whatever click listener the calendar field has when this
                            // callback runs. That includes the dropdown listener set further down
                            // if it was already installed.
                            requireView().findViewById<TextView>(R.id.etCalendar).setOnClickListener(null)
                            // The calendar choice defaults to the event's own calendar, so saving
                            // without opening the dropdown keeps it.
                            viewModel.calendarId = v.calendarId
                            // Start and end each go into two fields; startMs is formatted once
                            // with timeFormat and once with dateFormat.
                            requireView().findViewById<TextInputEditText>(R.id.etTime).setText(
                                timeFormat.format(Date(v.startMs))
                            )
                            requireView().findViewById<TextInputEditText>(R.id.etDate).setText(
                                dateFormat.format(Date(v.startMs))
                            )
                            requireView().findViewById<TextInputEditText>(R.id.etTime2).setText(
                                timeFormat.format(Date(v.endMs))
                            )
                            requireView().findViewById<TextInputEditText>(R.id.etDate2).setText(
                                dateFormat.format(Date(v.endMs))
                            )
                            requireView().findViewById<EditText>(R.id.etTitle).setText(
                                v.title
                            )
                            requireView().findViewById<TextInputEditText>(R.id.etDesc).setText(
                                v.description
                            )

                            // The switches are only ever turned on here, never off. Setting
                            // isChecked fires AllDayCheckListener or DoneCheckListener if it is
                            // already attached.
                            if (viewModel.editedEvent?.allDay == true) {
                                requireView().findViewById<SwitchMaterial>(R.id.switchAllDay).isChecked = true
                            }
                            if (viewModel.editedEvent?.isDone == true) {
                                requireView().findViewById<SwitchMaterial>(R.id.switchAsDone).isChecked = true
                            }

                            // v.color is used directly as the tint colour int.
                            requireView().findViewById<ImageView>(R.id.btnColor).imageTintList =
                                ColorStateList.valueOf(
                                    v.color
                                )

                            // A read-only event has all 11 views disabled, the send button
                            // included. When isEditable is null, neither this branch nor the true
                            // branch below runs, so the fields stay enabled and the send button is
                            // hidden.
                            if (viewModel.editedEvent?.isEditable == false) {
                                // disable the fields of a read-only event
                                arrayOf<View>(
                                    requireView().findViewById<TextView>(R.id.etCalendar),
                                    requireView().findViewById<TextInputEditText>(R.id.etTime),
                                    requireView().findViewById<TextInputEditText>(R.id.etDate),
                                    requireView().findViewById<TextInputEditText>(R.id.etTime2),
                                    requireView().findViewById<TextInputEditText>(R.id.etDate2),
                                    requireView().findViewById<EditText>(R.id.etTitle),
                                    requireView().findViewById<TextInputEditText>(R.id.etDesc),
                                    requireView().findViewById<SwitchMaterial>(R.id.switchAllDay),
                                    requireView().findViewById<SwitchMaterial>(R.id.switchAsDone),
                                    requireView().findViewById<ImageView>(R.id.btnColor),
                                    requireView().findViewById<OutlineButton>(R.id.btnSend),
                                ).forEach { it.isEnabled = false }
                            }

                            if (viewModel.editedEvent?.isEditable == true) {
                                requireView().findViewById<OutlineButton>(R.id.btnSend).show()
                            } else {
                                requireView().findViewById<OutlineButton>(R.id.btnSend).hide()
                            }
                        }
                    }
                }
            )

        // Calendar dropdown
        requireView().findViewById<TextView>(R.id.etCalendar).setDebouncedClickListener {
            // The popup is anchored to the calendar field itself, so the menu opens next to it.
            val anchor: TextView = requireView().findViewById(R.id.etCalendar)

            // A null calendar list gives a menu holding only the items inflated from the menu
            // resource.
            val calendars = viewModel.calendars ?: emptyList()

            val popup = PopupMenu(requireContext(), anchor)
            // Calendars are appended after the inflated items. Each one's item id and order equal
            // its index, which is how CalendarMenuListener maps a click back to a list entry; the
            // third calendar, for example, gets id 2.
            popup.menuInflater.inflate(
                R.menu.table_state,
                popup.menu
            )

            calendars.forEachIndexed { index: Int, ev: CalendarItem ->
                popup.menu.add(0, index, index, ev.name)
            }

            popup.setOnMenuItemClickListener(
                CalendarMenuListener(
                    this,
                    calendars
                )
            )

            // A single shared dismiss listener instance is reused for every popup.
            popup.setOnDismissListener(EventCardMenuDismissListener.instance)

            popup.show()
        }

        requireView().findViewById<FrameLayout>(R.id.btnBack).setOnClickListener {
            findNavController().navigateUp()
        }

        requireView().findViewById<OutlineButton>(R.id.btnSend).setOnClickListener(SaveClickListener(this))

        // Time Picker
        requireView().findViewById<TextInputEditText>(R.id.etTime).setClickAction {
            // The dialog always opens at 00:00 in 24-hour mode rather than at the event's current
            // time. The formatted text uses a decoded pattern filled with hour and minute.
            TimePickerDialog(
                requireContext(),
                { _, hour, minute ->
                    val formattedTime = String.format(
                        StringDecoder.decode(-1363629321939919L),
                        hour, minute
                    )
                    requireView().findViewById<TextInputEditText>(R.id.etTime).setText(formattedTime)
                    requireView().findViewById<TextInputEditText>(R.id.etTime)
                        .setTextColor(primaryTextColor)

                    // Only the hour and minute of startMs change; its day, seconds and
                    // milliseconds stay. A start of 09:30:15 with 14:05 picked becomes 14:05:15 on
                    // the same day. If editedEvent is null, only the field text changes.
                    viewModel.editedEvent?.let { event ->
                        val cal = Calendar.getInstance().apply {
                            // Calendar.getInstance() uses the device's default time zone, so the
                            // same instant can get a different hour on another device.
                            time = Date(event.startMs)
                            set(Calendar.HOUR_OF_DAY, hour)
                            set(Calendar.MINUTE, minute)
                        }
                        viewModel.editedEvent?.startMs = cal.time.time
                    }

                    (activity as MainActivity).refresh()
                },
                DEFAULT_VALUE, DEFAULT_VALUE, true
            ).show()
        }

        // Date Picker
        requireView().findViewById<TextInputEditText>(R.id.etDate).setClickAction {
            // The dialog opens on today's date, not on the event's start date.
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                { _, year, month, day ->
                    val formattedDate = String.format(
                        StringDecoder.decode(-1365274294414287L), day, month + 1, year
                    )
                    requireView().findViewById<TextInputEditText>(R.id.etDate).setText(formattedDate)
                    requireView().findViewById<TextInputEditText>(R.id.etDate)
                        .setTextColor(
                            primaryTextColor
                        )
                    viewModel.editedEvent?.let { event ->
                        val cal = Calendar.getInstance().apply {
                            // Only year, month and day are replaced, so the start keeps its time
                            // of day.
                            time = Date(event.startMs)
                            set(Calendar.YEAR, year)
                            set(Calendar.MONTH, month)
                            set(Calendar.DAY_OF_MONTH, day)
                        }
                        viewModel.editedEvent?.startMs = cal.time.time
                    }
                    (activity as MainActivity).refresh()
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).run {
                // The start date cannot be picked past endMs unless endMs is 0 or there is no
                // edited event, in which case the picker has no maximum.
                if ((viewModel.editedEvent?.endMs ?: DEFAULT_VALUE.toLong()) != DEFAULT_VALUE.toLong()) {
                    datePicker.maxDate = viewModel.editedEvent?.endMs ?: DEFAULT_VALUE.toLong()
                }
                show()
            }
        }

        // Time Picker2
        requireView().findViewById<TextInputEditText>(R.id.etTime2).setClickAction {
            // Mirrors the start time picker but rewrites endMs, again opening at 00:00 in 24-hour
            // mode.
            TimePickerDialog(
                requireContext(),
                { _, hour, minute ->
                    val formattedTime = String.format(
                        StringDecoder.decode(-1366356626172879L),
                        hour, minute
                    )
                    requireView().findViewById<TextInputEditText>(R.id.etTime2)
                        .setText(formattedTime)
                    requireView().findViewById<TextInputEditText>(R.id.etTime2)
                        .setTextColor(primaryTextColor)
                    (activity as MainActivity).refresh()
                    // endMs is updated only after refresh() has already been called, the reverse
                    // of the order used by the other pickers.
                    viewModel.editedEvent?.let { event ->
                        val cal = Calendar.getInstance().apply {
                            time = Date(event.endMs)
                            set(Calendar.HOUR_OF_DAY, hour)
                            set(Calendar.MINUTE, minute)
                        }
                        viewModel.editedEvent?.endMs = cal.time.time
                    }
                },
                DEFAULT_VALUE, DEFAULT_VALUE, true
            ).show()
        }

        // Date Picker 2
        requireView().findViewById<TextInputEditText>(R.id.etDate2).setClickAction {
            // Opens on today's date and writes into endMs while keeping the end's time of day.
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                { _, year, month, day ->
                    val formattedDate = String.format(
                        StringDecoder.decode(-1365888474737615L), day, month + 1, year
                    )
                    requireView().findViewById<TextInputEditText>(R.id.etDate2)
                        .setText(formattedDate)
                    requireView().findViewById<TextInputEditText>(R.id.etDate2)
                        .setTextColor(
                            primaryTextColor
                        )
                    viewModel.editedEvent?.let { event ->
                        val cal = Calendar.getInstance().apply {
                            time = Date(event.endMs)
                            set(Calendar.YEAR, year)
                            set(Calendar.MONTH, month)
                            set(Calendar.DAY_OF_MONTH, day)
                        }
                        viewModel.editedEvent?.endMs = cal.time.time
                    }
                    (activity as MainActivity).refresh()
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).apply {
                // The end date cannot be picked before startMs unless startMs is 0 or there is no
                // edited event.
                if ((viewModel.editedEvent?.startMs ?: DEFAULT_VALUE.toLong()) != DEFAULT_VALUE.toLong()) {
                    datePicker.minDate = viewModel.editedEvent?.startMs ?: DEFAULT_VALUE.toLong()
                }
                show()
            }
        }

        // Title Input
        requireView().findViewById<EditText>(R.id.etTitle)
            .afterTextChangedRx(eventDispatcher = true, onChanged = { input: String ->
                viewModel.editedEvent?.title = input
            })

        // Description Input
        requireView().findViewById<TextInputEditText>(R.id.etDesc)
            .afterTextChangedRx(eventDispatcher = true, onChanged = { input: String ->
                viewModel.editedEvent?.description = input
            })

        // Both switch listeners receive the fragment so they can reach viewModel.editedEvent.
        requireView().findViewById<SwitchMaterial>(R.id.switchAllDay)
            .setOnCheckedChangeListener(AllDayCheckListener(this))
        requireView().findViewById<SwitchMaterial>(R.id.switchAsDone)
            .setOnCheckedChangeListener(DoneCheckListener(this))

        // Opens the same colour popup as handleClick, anchored on the tapped colour button.
        requireView().findViewById<ImageView>(R.id.btnColor).setOnClickListener {
            showColorPicker(this, it)
        }
    }
}
