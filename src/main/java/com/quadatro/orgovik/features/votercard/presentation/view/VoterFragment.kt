/*
 * Shows one voter's card for a report-table row and lets the user fill it in or edit it. onCreate
 * copies the navigation arguments into a fragment-scoped VoterViewModel. onViewCreated hides or
 * shows each row from AppConfig flags, picks an initial voter source based on the task type, and
 * merges the result into viewModel.voter. It then wires every input so each edit is written both
 * to viewModel.voter and to viewModel.changes. The municipality, city, street and house pickers
 * form a chain through the selected* fields, and the photo is copied into an app directory under
 * the voter id and shown with Picasso.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.content.DialogInterface
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.quadatro.core.data.mapper.compactDateFormat
import com.quadatro.core.data.mapper.reportDateFormat
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.orgovik.AppHelpers as AppUtils
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.main.presentation.view.tintWhite
import com.quadatro.orgovik.features.supporters.data.VoterSupportMapper
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import com.quadatro.orgovik.features.votercard.presentation.view.adapters.messengerItemDelegate
import com.quadatro.orgovik.features.votercard.presentation.view.adapters.socialItemDelegate
import com.quadatro.orgovik.features.votercard.presentation.viewmodel.VoterViewModel
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.applyComputationSchedulersMaybe
import com.quadatro.orgovik.system.extensions.applySchedulersFlowable
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.setDebouncedClickListener
import com.quadatro.orgovik.system.extensions.show2
import com.quadatro.orgovik.system.extensions.subscribeFlowableAndTrace
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.orgovik.system.extensions.subscribeObservableAndTrace
import com.quadatro.orgovik.system.extensions.takeUntilView
import com.quadatro.orgovik.system.widget.FastNumberPickerView
import com.quadatro.uikit.multilineChips.MultilineChip
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.squareup.picasso.Picasso
import app.config.AppConfig
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.fragment_voter.*
import mappers.toVoterUI
import messenger.MessengerAccount
import app.analytics.functions.PathUtils as PathUtil
import strings.StringDecoder
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import javax.inject.Inject
import kotlin.random.Random

/**
 * The selected* fields hold the address picker chain, and each picker needs the one before it.
 * viewModel must be set in onCreate before any view callback reads it.
 */
class VoterFragment : Fragment() {
    /**
     * reportTable supplies the flat, house and task ids and the task. A null voter means a new
     * voter is being entered.
     */
    val navArgs by navArgs<VoterCardFragmentArgs>()

    /**
     * Filled by visitVoterFragment in onCreate; it has to be injected before the ViewModelProvider
     * call that uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Its voter and changes are the two places that every listener below writes to, and they must
     * stay in step.
     */
    lateinit var viewModel: VoterViewModel

    /**
     * Set only by the municipality dialog. The city picker loads towns only while this is
     * non-null.
     */
    var selectedMunicipality: Location? = null

    /**
     * Set by the city dialog. The street picker does nothing while it is null.
     */
    var selectedCity: Location? = null

    /**
     * Set by the street dialog. The house picker does nothing while it is null.
     */
    var selectedStreet: Location? = null

    /**
     * Set either by the house dialog or, when the row carries a house id, by
     * locationsLoaderPlaceholder once the view is wired.
     */
    var selectedHouse: Location? = null

    /**
     * True only when the row's task is a CALL_TASK. It is computed once in onCreate from the
     * navigation arguments.
     */
    var isCallTask = false

    /**
     * Lazy, so requireContext runs on first use after attach rather than at construction.
     * Filled-in labels use this colour.
     */
    val primaryTextColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.primary_text)
    }

    /**
     * Used for a label that has been reset to its placeholder, as the birthday label is after an
     * age is picked.
     */
    val secondaryTextColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.secondary_text)
    }

    /** The colour of a filled-in value label: the primary text colour. */
    val filledTextColor get() = primaryTextColor

    /**
     * One to four digits, then optionally a character, a slash or backslash and up to four digits,
     * then an optional lowercase Cyrillic letter or one to four digits. Spaces are allowed between
     * the parts.
     */
    private val houseNumberRegex by lazy {
        "[0-9]{1,4}\\s*([a-я][\\\\/][0-9]{1,4})?\\s*([а-я]|[0-9]{1,4})?".toRegex()
    }

    /**
     * One to four digits. For example "12" matches in full, while "12345" does not.
     */
    private val houseBlockNumberRegex by lazy {
        "[0-9]{1,4}".toRegex()
    }

    /**
     * One to three digits followed by at most one lowercase Cyrillic letter. For example "15" and
     * "150" match in full, but "1500" does not.
     */
    val flatNumberRegex by lazy {
        "[0-9]{1,3}[а-я]?".toRegex()
    }

    /**
     * From one to twenty-five characters, none of them a digit.
     */
    val voterNameRegex by lazy {
        "\\D{1,25}".toRegex()
    }

    var isFirstRun = true

    private val random = Random(23423)

    /**
     * Runs before the view exists, so everything here comes from the navigation arguments alone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.mainGraph?.visitVoterFragment(this)
        // The fragment's own viewModelStore scopes the model to this fragment, so it is not shared
        // with other screens of the activity.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(VoterViewModel::class.java)
        // A row without a flat id gives a userId of 0.
        viewModel.userId = navArgs.reportTable.flatId ?: 0L
        viewModel.houseId = navArgs.reportTable.houseId
        viewModel.tableRow = navArgs.reportTable
        // Input mode means no voter was passed, so a new voter is being created.
        viewModel.isInputMode = navArgs.voter == null
        // A row without a task id gives a taskId of 0, and that value is passed on to
        // VoterUI.emptyInstance.
        viewModel.taskId = navArgs.reportTable.taskId ?: 0L
        // Compares the task type against CALL_TASK. A row with no task gives false.
        isCallTask = navArgs.reportTable.task?.type == TaskType.CALL_TASK
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_voter, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the container's layout animations from also animating its ancestors while many
        // rows change visibility below.
        container.layoutTransition.setAnimateParentHierarchy(false)
        // The photo card starts hidden, even though its click listener is attached later.
        cardPhoto.hide()

        // Each row is visible only when its AppConfig flag is exactly true. A missing key or a
        // non-true value hides the row.
        voterCode.isVisible = AppConfig.flags[StringDecoder.decode(-1893937523911631L)] == true
        voterFirstName.isVisible = AppConfig.flags[StringDecoder.decode(-1894027718224847L)] == true
        voterMiddleName.isVisible = AppConfig.flags[StringDecoder.decode(-1894113617570767L)] == true
        voterLastName.isVisible = AppConfig.flags[StringDecoder.decode(-1894212401818575L)] == true
        tvVoterSex.isVisible = AppConfig.flags[StringDecoder.decode(-1894294006197199L)] == true
        userSex.isVisible = AppConfig.flags[StringDecoder.decode(-1894345545804751L)] == true
        voterMunicipality.isVisible = AppConfig.flags[StringDecoder.decode(-1894440035085263L)] == true
        voterCity.isVisible = AppConfig.flags[StringDecoder.decode(-1894508754561999L)] == true
        voterStreet.isVisible = AppConfig.flags[StringDecoder.decode(-1894586063973327L)] == true
        voterHouse.isVisible = AppConfig.flags[StringDecoder.decode(-1894659078417359L)] == true
        voterApartment.isVisible = AppConfig.flags[StringDecoder.decode(-1894749272730575L)] == true
        voterBirthContainer.isVisible = AppConfig.flags[StringDecoder.decode(-1894860941880271L)] == true
        voterUik.isVisible = AppConfig.flags[StringDecoder.decode(-1894933956324303L)] == true
        // The where-votes row shows if either of two flags is true.
        voterWhereVotes.isVisible = AppConfig.flags[StringDecoder.decode(-1895019855670223L)] == true ||
                AppConfig.flags[StringDecoder.decode(-1895092870114255L)] == true
        voterVoteAtHome.isVisible = AppConfig.flags[StringDecoder.decode(-1895230309067727L)] == true
        voterVoteOnLivingPlace.isVisible = AppConfig.flags[StringDecoder.decode(-1895402107759567L)] == true
        voterIsMobile.isVisible = AppConfig.flags[StringDecoder.decode(-1895530956778447L)] == true
        voterPhone.isVisible = AppConfig.flags[StringDecoder.decode(-1895668395731919L)] == true
        // These four rows stay hidden whatever the configuration says.
        voterSocialStatus.hide()
        voterMail.hide()
        voterMessengers.hide()
        voterSocials.hide()
        voterWorkplace.isVisible = AppConfig.flags[StringDecoder.decode(-1896011993115599L)] == true
        voterWorkPosition.isVisible = AppConfig.flags[StringDecoder.decode(-1896145137101775L)] == true
        voterUikTime.isVisible = false
        voterLoyalty.isVisible = AppConfig.flags[StringDecoder.decode(-1896299755924431L)] == true
        loyalityPickerLabels.isVisible = AppConfig.flags[StringDecoder.decode(-1896437194877903L)] == true
        voterLoyaltyPicker.isVisible = AppConfig.flags[StringDecoder.decode(-1896600403635151L)] == true
        voterMobility.isVisible = AppConfig.flags[StringDecoder.decode(-1896742137555919L)] == true
        mobilityPickerLabels.isVisible = AppConfig.flags[StringDecoder.decode(-1896935411084239L)] == true
        voterMobilityPicker.isVisible = AppConfig.flags[StringDecoder.decode(-1897158749383631L)] == true
        // This hide runs after the flag-based visibility above, so voterCode ends up hidden either
        // way.
        voterCode.hide()
        voterProblems.isVisible = AppConfig.flags[StringDecoder.decode(-1897399267552207L)] == true
        voterSources.isVisible = AppConfig.flags[StringDecoder.decode(-1897510936701903L)] == true
        // These two rows are always hidden.
        voterDidChangeRegistration.hide()
        voterWasPersonalContact.hide()

        val model = viewModel
        val voter = navArgs.voter
        val task = navArgs.reportTable.task
        // Four cases decide where the voter comes from. A call task with a voter reloads that
        // voter from the repository together with its poll for the task. A canvassing task with a
        // voter, or no task with a voter, uses the passed voter once. Anything else, including no
        // voter at all or a voter with a task of another type, starts from an empty voter built
        // from the model's ids.
        val initialSource =
            if (task != null && task.type == TaskType.CALL_TASK && voter != null) {
                // The voter is re-read by id through the supporters repository instead of using
                // the passed object, so the poll paired with it belongs to this task.
                val supRepository = model.locationProvider.supRepository
                supRepository.voterRepository.getMember(voter.id)
                    .flatMapPublisher(VoterSupportMapper(supRepository, task, voter.id))
                    // The supporters' merger gives the voter with its poll for this task.
                    .map { (loadedVoter, poll) -> loadedVoter.toVoterUI(poll) }
            } else if (task?.type == TaskType.CANVASSING_TASK && voter != null) {
                // take(1) makes each fixed source emit exactly one voter, so the merge below runs
                // once.
                Flowable.just(voter).take(1)
            } else if (task == null && voter != null) {
                Flowable.just(voter).take(1)
            } else {
                // The empty voter carries the task, user and house ids plus the row's taskRowId
                // and taskColumnId. Those last two are null when the model has no tableRow.
                Flowable.just(
                    VoterUI.emptyInstance(
                        model.taskId,
                        model.userId,
                        model.houseId,
                        model.tableRow?.taskRowId,
                        model.tableRow?.taskColumnId
                    )
                ).take(1)
            }
        // The merge happens in map, before the subscriber runs. That way model.voter and
        // model.changes are ready when the trailing callback wires the listeners and calls
        // bindVoter.
        initialSource
            .map { loadedVoter ->
                // Sets model.voter to the voter merged with its stored changes and starts the
                // changes record the listeners below write to.
                VoterViewModel.mergeIntoVoter(model, loadedVoter)
                // The loaded voter passes through unchanged; the merged result lives only in
                // model.voter.
                loadedVoter
            }
            .applySchedulersFlowable()
            .takeUntilView(view)
            .subscribeFlowableAndTrace({ }) {
                // The address is resolved in one of three ways. If the row has a house id, that
                // house is loaded into selectedHouse. Otherwise, if the voter has all four address
                // parts, the location provider loads them. Otherwise the first known town becomes
                // the voter's township.
                if (navArgs.reportTable.houseId != 0L) {
                    // The result fills only selectedHouse. The address text fields are left
                    // unchanged here.
                    viewModel.locationsLoaderPlaceholder(navArgs.reportTable.houseId)
                        .applyComputationSchedulersMaybe()
                        .takeUntilView(requireView())
                        .subscribeMaybeAndTrace({ }, { location ->
                            selectedHouse = location
                        })
                } else if (viewModel.voter.municipality != null && viewModel.voter.township != null &&
                    viewModel.voter.street != null && viewModel.voter.house != null
                ) {
                    // The statistics button stays disabled while the locations load. Both
                    // callbacks hide the progress bar and re-enable the button, so a failed load
                    // also gives the button back.
                    imageViewStatistic?.isEnabled = false
                    pbWait?.show2()
                    val addressModel = viewModel
                    // The !! assertions cannot fail here, because the condition above checked all
                    // four parts for null.
                    val municipality = viewModel.voter.municipality!!
                    val township = viewModel.voter.township!!
                    val street = viewModel.voter.street!!
                    val house = viewModel.voter.house!!
                    addressModel.locationProvider.loadLocations(municipality, township, street, house)
                        .applyComputationSchedulersMaybe()
                        .takeUntilView(requireView())
                        .subscribeMaybeAndTrace({
                            pbWait?.hide()
                            imageViewStatistic?.isEnabled = true
                        }, {
                            pbWait?.hide()
                            imageViewStatistic?.isEnabled = true
                        })
                } else {
                    val townModel = viewModel
                    val locations = townModel.locationProvider
                    val type = Location.Type.TOWN
                    // Takes the first towns emission, loads every TOWN location for it, and
                    // flattens and filters the lists. The first name found, or an empty string,
                    // becomes voter.township. For example, lists [[Alpha, Beta]] give "Alpha"; no
                    // towns give "".
                    locations.townRepository.getTowns()
                        .take(1)
                        .flatMap { locations.locationsRepository.getLocationsByType(type).toFlowable() }
                        .toList()
                        .map { it.flatten().filter { location -> location.type == type } }
                        .map { towns ->
                            towns.firstOrNull()?.name.orEmpty().also { townModel.voter.township = it }
                        }
                        .applyComputationSchedulersMaybe()
                        .takeUntilView(requireView())
                        .subscribeMaybeAndTrace({ }, { township ->
                            voterCityEt?.setText(township, TextView.BufferType.EDITABLE)
                        })
                }

                // Request code 987 must match the check in onActivityResult, which copies the
                // picked image.
                cardPhoto?.setOnClickListener {
                    startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 987)
                }

                // The photo directory is the app id followed by two fixed segments.
                // onActivityResult builds the same path, and the two must stay identical or a
                // saved photo will not be found here.
                val directoryBuilder = StringBuilder()
                appendAppId(directoryBuilder)
                val directory = directoryBuilder.append(File.separator)
                    .append(StringDecoder.decode(-1872475572333519L))
                    .append(File.separator)
                    .append(StringDecoder.decode(-1872548586777551L))
                    .toString()
                // Creates the directory on first use so that later writes into it succeed.
                if (!PathUtil.exists(directory)) {
                    AppUtils.createDirectory(directory)
                }
                // The file name embeds the voter id, so each voter has a separate photo file.
                val photo = "$directory${File.separator}${StringDecoder.decode(-1898039217679311L)}" +
                        "${viewModel.voter.id}${StringDecoder.decode(-1898069282450383L)}"
                // Shows the stored photo if the file exists, or the placeholder drawable if it
                // does not.
                loadPhoto(File(photo))

                // Every text listener below writes twice: to viewModel.voter, which the screen
                // reads, and to viewModel.changes, which is skipped when changes is null.
                voterLastName?.afterTextChangedRx {
                    viewModel.voter.lastName = it.toString()
                    viewModel.changes?.set(VoterUI::lastName, it.toString())
                }
                voterFirstName?.afterTextChangedRx {
                    viewModel.voter.firstName = it.toString()
                    viewModel.changes?.set(VoterUI::firstName, it.toString())
                }
                voterMiddleName?.afterTextChangedRx {
                    viewModel.voter.middleName = it.toString()
                    viewModel.changes?.set(VoterUI::middleName, it.toString())
                }

                // A checked id other than the two sex buttons, such as the -1 of a cleared group,
                // records a null gender.
                userSex.setOnCheckedChangeListener { _, checkedId ->
                    val gender = when (checkedId) {
                        R.id.voterSexMale -> StringDecoder.decode(-1903725754379215L)
                        R.id.userSexFemale -> StringDecoder.decode(-1903760114117583L)
                        else -> null
                    }
                    viewModel.voter.gender = gender
                    viewModel.changes?.set(VoterUI::gender, gender)
                }

                // The date dialog opens on today's date. The chosen date is stored in
                // compactDateFormat and shown in reportDateFormat. The month is zero-based as
                // Calendar expects: March gives 2.
                voterBirthDate?.setOnClickListener {
                    val calendar = Calendar.getInstance()
                    DatePickerDialog(
                        requireContext(),
                        { _, year, month, dayOfMonth ->
                            calendar.set(year, month, dayOfMonth)
                            val birthday = compactDateFormat.format(calendar.time)
                            viewModel.voter.birthday = birthday
                            viewModel.changes?.set(VoterUI::birthday, birthday)
                            voterBirthDateTv.text = reportDateFormat.format(calendar.time)
                            voterBirthDateTv.setTextColor(primaryTextColor)
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }

                // Age and birthday exclude each other. Confirming an age stores it and overwrites
                // the birthday and its label with fixed values in the secondary colour.
                // onAgeConfirmed repeats this logic and has to be kept the same.
                voterAge.setOnClickListener {
                    val pickerView = layoutInflater.inflate(R.layout.dialog_age_picker, null)
                    AlertDialog.Builder(requireContext())
                        .setView(pickerView)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            val age = String.format(
                                StringDecoder.decode(-1906964159720399L),
                                pickerView.findViewById<FastNumberPickerView>(R.id.numberPicker).value
                            )
                            viewModel.voter.age = pickerView.findViewById<FastNumberPickerView>(R.id.numberPicker).value
                            viewModel.changes?.set(
                                VoterUI::age,
                                pickerView.findViewById<FastNumberPickerView>(R.id.numberPicker).value
                            )
                            voterAgeTv.text = age
                            viewModel.voter.birthday = StringDecoder.decode(-1907071533902799L)
                            viewModel.changes?.set(VoterUI::birthday, StringDecoder.decode(-1907075828870095L))
                            voterBirthDateTv.text = StringDecoder.decode(-1907080123837391L)
                            voterBirthDateTv.setTextColor(secondaryTextColor)
                        }
                        .show()
                }
                // Lists every municipality. The dialog's index points into the same list, so the
                // name shown and the Location stored always match.
                voterMunicipality.setOnClickListener {
                    pbVoterMunicipality.show2()
                    viewModel.locationProvider.locationsRepository.getLocationsByType(Location.Type.MUNICIPALITY)
                        .applyComputationSchedulersMaybe()
                        .takeUntilView(requireView())
                        .subscribeMaybeAndTrace({
                            pbVoterMunicipality?.hide()
                        }, { municipalities ->
                            pbVoterMunicipality?.hide()
                            AlertDialog.Builder(requireContext())
                                .setItems(municipalities.map { it.name as CharSequence }.toTypedArray()) { _, index ->
                                    selectedMunicipality = municipalities[index]
                                    // Setting the text fires the voterMunicipalityEt listener
                                    // registered below, and that listener writes the name into
                                    // voter.municipality and changes.
                                    voterMunicipalityEt.text = municipalities[index].name
                                }
                                .show()
                        })
                }
                // The progress bar shows at once, but towns load only after a municipality has
                // been picked in this session.
                voterCity.setOnClickListener {
                    pbVoterCity.show2()
                    if (selectedMunicipality != null) {
                        viewModel.loadChildLocations(selectedMunicipality!!.id, Location.Type.TOWN)
                            .applyComputationSchedulersMaybe()
                            .takeUntilView(requireView())
                            .subscribeMaybeAndTrace({
                                pbVoterCity?.hide()
                            }, { towns ->
                                pbVoterCity?.hide()
                                AlertDialog.Builder(requireContext())
                                    .setItems(towns.map { it.name as CharSequence }.toTypedArray()) { _, index ->
                                        selectedCity = towns[index]
                                        voterCityEt.text = towns[index].name
                                    }
                                    .show()
                            })
                    }
                }
                // Streets load from the selected city's id. Without a selected city the tap does
                // nothing.
                voterStreet.setOnClickListener {
                    selectedCity?.let { city ->
                        viewModel.loadChildLocations(city.id, Location.Type.STREET)
                            .applyComputationSchedulersMaybe()
                            .takeUntilView(requireView())
                            .subscribeMaybeAndTrace({ }, { streets ->
                                AlertDialog.Builder(requireContext())
                                    .setItems(streets.map { it.name as CharSequence }.toTypedArray()) { _, index ->
                                        selectedStreet = streets[index]
                                        voterStreetEt.text = streets[index].name
                                    }
                                    .show()
                            })
                    }
                }
                // Houses load from the selected street's id. Without a selected street the tap
                // does nothing.
                voterHouse?.setOnClickListener {
                    selectedStreet?.let { street ->
                        viewModel.loadChildLocations(street.id, Location.Type.HOUSE)
                            .applyComputationSchedulersMaybe()
                            .takeUntilView(requireView())
                            .subscribeMaybeAndTrace({ }, { houses ->
                                AlertDialog.Builder(requireContext())
                                    .setItems(houses.map { it.name as CharSequence }.toTypedArray()) { _, index ->
                                        selectedHouse = houses[index]
                                        voterHouseEt.text = houses[index].name
                                    }
                                    .show()
                            })
                    }
                }

                // Messengers are shown in a two-column grid with three fixed entries. Their item
                // callback does nothing.
                rvMessengers.layoutManager = GridLayoutManager(context, 2)
                val messengersAdapter = SectionedDiffAdapter(listOf(messengerItemDelegate { _, _ -> }))
                messengersAdapter.update(
                    listOf(
                        MessengerAccount(StringDecoder.decode(-1904468783721423L)),
                        MessengerAccount(StringDecoder.decode(-1904507438427087L)),
                        MessengerAccount(StringDecoder.decode(-1904546093132751L))
                    )
                )
                rvMessengers.setAdapter(messengersAdapter)

                // Declared first as a nullable var so the delegate's lambda can refer to the
                // adapter before it is assigned. An item event then redraws the whole list.
                var socialsAdapter: SectionedDiffAdapter? = null
                rvSocials.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                socialsAdapter = SectionedDiffAdapter(
                    listOf(
                        socialItemDelegate {
                            socialsAdapter?.notifyDataSetChanged()
                        }
                    )
                )
                // Five fixed networks, each with no account set yet.
                socialsAdapter.update(
                    listOf(
                        SocialAccount(SocialAccount.Type.FACEBOOK, null),
                        SocialAccount(SocialAccount.Type.TWITTER, null),
                        SocialAccount(SocialAccount.Type.VK, null),
                        SocialAccount(SocialAccount.Type.ODNOKLASSNIKI, null),
                        SocialAccount(SocialAccount.Type.INSTAGRAM, null)
                    )
                )
                rvSocials.setAdapter(socialsAdapter)

                voterSocialStatus.setOnClickListener { }

                etVoterCode?.afterTextChangedRx {
                    viewModel.voter.lotteryNumber = it.toString()
                    viewModel.changes?.set(VoterUI::lotteryNumber, it.toString())
                }
                // The age label's text is parsed as an Int. Text that is not a plain integer
                // stores a null age.
                voterAgeTv?.afterTextChangedRx {
                    viewModel.voter.age = it.toString().toIntOrNull()
                    viewModel.changes?.set(VoterUI::age, it.toString().toIntOrNull())
                }
                voterMunicipalityEt?.afterTextChangedRx {
                    viewModel.voter.municipality = it.toString()
                    viewModel.changes?.set(VoterUI::municipality, it.toString())
                }
                voterCityEt?.afterTextChangedRx {
                    viewModel.voter.township = it.toString()
                    viewModel.changes?.set(VoterUI::township, it.toString())
                }
                voterStreetEt?.afterTextChangedRx {
                    viewModel.voter.street = it.toString()
                    viewModel.changes?.set(VoterUI::street, it.toString())
                }
                voterHouseEt?.afterTextChangedRx {
                    viewModel.voter.house = it.toString()
                    viewModel.changes?.set(VoterUI::house, it.toString())
                }
                voterApartmentEt?.afterTextChangedRx {
                    viewModel.voter.flat = it.toString()
                    viewModel.changes?.set(VoterUI::flat, it.toString())
                }
                voterWorkplaceEt?.afterTextChangedRx {
                    viewModel.voter.workplace = it.toString()
                    viewModel.changes?.set(VoterUI::workplace, it.toString())
                }
                voterWorkPositionEt?.afterTextChangedRx {
                    viewModel.voter.workplacePosition = it.toString()
                    viewModel.changes?.set(VoterUI::workplacePosition, it.toString())
                }
                voterBirthDateTv?.afterTextChangedRx { }

                // Stores extractedValue, the text with the mask's fixed characters removed, and
                // not the formatted text shown in the field.
                val valueListener = object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                        viewModel.voter.phone = extractedValue
                        viewModel.changes?.set(VoterUI::phone, extractedValue)
                    }
                }
                // The same listener watches text changes and focus, so the mask can react when the
                // field gains or loses focus.
                voterPhoneEt.run {
                    val textWatcher = MaskedTextChangedListener(
                        StringDecoder.decode(-1903618380196815L),
                        emptyList(),
                        emptyList(),
                        AffinityCalculationStrategy.WHOLE_STRING,
                        true,
                        this,
                        null,
                        valueListener
                    )
                    addTextChangedListener(textWatcher)
                    onFocusChangeListener = textWatcher
                }

                // Set after the mask is attached, so an existing phone is shown formatted and
                // passes once more through the value listener.
                if (viewModel.voter.phone != null) {
                    voterPhoneEt?.setText(viewModel.voter.phone, TextView.BufferType.EDITABLE)
                }

                voterMailEt?.afterTextChangedRx {
                    viewModel.voter.email = it.toString()
                    viewModel.changes?.set(VoterUI::email, it.toString())
                }

                // A voter without a voting mode gets UNDEFINED, and that default is recorded as a
                // change.
                if (viewModel.voter.votingMode == null) {
                    val mode = Voter.VotingMode.UNDEFINED
                    viewModel.voter.votingMode = mode
                    viewModel.changes?.set(VoterUI::votingMode, mode)
                }

                // Each voting switch acts only when it becomes checked; unchecking writes nothing.
                // Setting isChecked right after attaching the listener re-records the current
                // mode. For example, a mode of VOTES_AT_HOME checks this switch and writes
                // VOTES_AT_HOME again.
                voterVoteAtHome?.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        val mode = Voter.VotingMode.VOTES_AT_HOME
                        viewModel.voter.votingMode = mode
                        viewModel.changes?.set(VoterUI::votingMode, mode)
                    }
                }
                voterVoteAtHome?.isChecked = viewModel.voter.votingMode == Voter.VotingMode.VOTES_AT_HOME

                voterVoteOnLivingPlace?.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        val mode = Voter.VotingMode.PARTICIPATES_IN_REMOTE_VOTING
                        viewModel.voter.votingMode = mode
                        viewModel.changes?.set(VoterUI::votingMode, mode)
                    }
                }
                voterVoteOnLivingPlace?.isChecked =
                    viewModel.voter.votingMode == Voter.VotingMode.PARTICIPATES_IN_REMOTE_VOTING

                voterIsMobile?.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        val mode = Voter.VotingMode.MOBILE_VOTER
                        viewModel.voter.votingMode = mode
                        viewModel.changes?.set(VoterUI::votingMode, mode)
                    }
                }
                voterIsMobile?.isChecked = viewModel.voter.votingMode == Voter.VotingMode.MOBILE_VOTER

                voterVotesAtUIK?.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        val mode = Voter.VotingMode.VOTES_AT_UIK
                        viewModel.voter.votingMode = mode
                        viewModel.changes?.set(VoterUI::votingMode, mode)
                    }
                }
                voterVotesAtUIK?.isChecked = viewModel.voter.votingMode == Voter.VotingMode.VOTES_AT_UIK

                voterVotesHaveNotDeciced?.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        val mode = Voter.VotingMode.HAVE_NOT_DECIDED
                        viewModel.voter.votingMode = mode
                        viewModel.changes?.set(VoterUI::votingMode, mode)
                    }
                }
                voterVotesHaveNotDeciced?.isChecked = viewModel.voter.votingMode == Voter.VotingMode.HAVE_NOT_DECIDED

                voterVotesDidNotSay?.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        val mode = Voter.VotingMode.DID_NOT_SAY
                        viewModel.voter.votingMode = mode
                        viewModel.changes?.set(VoterUI::votingMode, mode)
                    }
                }
                voterVotesDidNotSay?.isChecked = viewModel.voter.votingMode == Voter.VotingMode.DID_NOT_SAY

                voterUikTime.isVisible = false

                // The time dialog opens on the current time in 24-hour mode. Hour 9 and minute 5
                // are stored and shown as "09:05".
                voterUikTime.setOnClickListener {
                    val calendar = Calendar.getInstance()
                    TimePickerDialog(
                        requireContext(),
                        { _, hourOfDay, minute ->
                            val time = String.format("%02d:%02d", hourOfDay, minute)
                            viewModel.voter.expectedArrivalTime = time
                            viewModel.changes?.set(VoterUI::expectedArrivalTime, time)
                            voterUikTimeTv.text = time
                            voterUikTimeTv.setTextColor(primaryTextColor)
                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        true
                    ).show()
                }

                // The listener gets the percent label and the fragment, so it can update both
                // while the bar moves.
                voterLoyaltyPicker?.let {
                    it.setOnSeekBarChangeListener(
                        CandidateCommitmentSeekBarListener(
                            voterLoyaltyPercent,
                            true, this
                        )
                    )
                }
                // The checked chip's tag string becomes the loyalty. A cleared group finds no
                // chip, so loyalty becomes null.
                voterLoyaltyChips?.setOnCheckedChangeListener { group, checkedId ->
                    viewModel.voter.loyalty = group.findViewById<Chip>(checkedId)?.tag as? String
                    viewModel.changes?.set(VoterUI::loyalty, group.findViewById<Chip>(checkedId)?.tag as? String)
                    // Maps the bar's 0 to 100 progress onto -100 to 100. For example, progress 60
                    // gives value 20, and progress 10 gives -80.
                    val value = ((voterLoyaltyPicker.progress - 50) * 2).coerceIn(-100..100)
                    // Moves the bar into the band that matches the chosen chip. The first chip
                    // forces progress 25 (value -50) unless value is already -30 or lower. The
                    // second forces 75 (+50) unless value is 30 or higher. The third forces 50 (0)
                    // when value lies outside -30 to 30.
                    when (viewModel.voter.loyalty) {
                        StringDecoder.decode(-1905314892278735L) -> if (value > -30) {
                            voterLoyaltyPicker?.progress = 25
                        }
                        StringDecoder.decode(-1905357841951695L) -> if (value < 30) {
                            voterLoyaltyPicker?.progress = 75
                        }
                        StringDecoder.decode(-1905400791624655L) -> if (value !in -30..30) {
                            voterLoyaltyPicker?.progress = 50
                        }
                    }
                }

                voterMobilityPicker?.let {
                    it.setOnSeekBarChangeListener(
                        ParticipationSeekListener(
                            voterMobilityPercent,
                            false, this
                        )
                    )
                }
                // The chips are rebuilt from VoterActivity, skipping its first constant. Each
                // chip's tag is its text, and that tag is how bindVoter and the click handler find
                // it again.
                voterMobilityChips?.removeAllViews()
                for (voterActivity in Voter.VoterActivity.values().drop(1)) {
                    val chip = LayoutInflater.from(requireContext())
                        .inflate(R.layout.view_question_chip, voterMobilityChips, false) as MultilineChip
                    // A generated id is needed because group.check works by view id, and inflated
                    // chips would otherwise share the layout's id.
                    chip.id = ViewCompat.generateViewId()
                    chip.text = voterActivity.text
                    chip.tag = voterActivity.text
                    // A touch does not toggle the chip by itself. Only the click handler below
                    // changes the checked chip, through the group.
                    chip.setCheckableOnTouch(false)
                    chip.isChecked = chip.tag == viewModel.voter.activity?.text
                    chip.setOnClickListener {
                        // Looks the constant up by its text. If two constants share a text, the
                        // first one wins.
                        val selected = Voter.VoterActivity.values().firstOrNull { it.text == chip.tag }
                        voterMobilityChips.check(chip.id)
                        viewModel.voter.activity = selected
                        viewModel.changes?.set(VoterUI::activity, selected)
                    }
                    voterMobilityChips.addView(chip)
                }

                // A voter without an activity gets UNDEFINED, and that default is recorded as a
                // change.
                if (viewModel.voter.activity == null) {
                    val defaultActivity = Voter.VoterActivity.UNDEFINED
                    viewModel.voter.activity = defaultActivity
                    viewModel.changes?.set(VoterUI::activity, defaultActivity)
                }

                // The debounce keeps rapid repeated taps from starting the action several times.
                imageViewStatistic?.setDebouncedClickListener {
                    VoterCardInitAction(this)()
                }

                // A new voter without a surname and UIK is prefilled from the report table row
                if (navArgs.voter == null &&
                    !(viewModel.voter.lastName != null && viewModel.voter.uikNumber != null)
                ) {
                    voterMunicipalityEt?.setText(navArgs.reportTable.municipality, TextView.BufferType.EDITABLE)
                    voterCityEt?.setText(navArgs.reportTable.township, TextView.BufferType.EDITABLE)
                    voterStreetEt?.setText(navArgs.reportTable.street, TextView.BufferType.EDITABLE)
                    var house = navArgs.reportTable.house
                    // When the row's house starts with the decoded prefix, the first four
                    // characters are dropped before the text is shown.
                    if (house.startsWith(StringDecoder.decode(-1898670577871823L))) {
                        house = house.drop(4)
                    }
                    voterHouseEt?.setText(house, TextView.BufferType.EDITABLE)
                    voterApartmentEt?.setText(navArgs.reportTable.flatName, TextView.BufferType.EDITABLE)
                    // The regex replacement cleans the row's UIK number, and a blank result is
                    // skipped. toInt throws if the text left is not an integer.
                    val uikNumber = Regex(StringDecoder.decode(-1898692052708303L))
                        .replace(navArgs.reportTable.uikNumber, StringDecoder.decode(-1898717822512079L))
                        .takeUnless { it.isBlank() }
                    if (uikNumber != null) {
                        voterUik?.isVisible = AppConfig.flags[StringDecoder.decode(-1898722117479375L)] == true
                        voterUikEt?.setText(uikNumber, TextView.BufferType.EDITABLE)
                        viewModel.voter.uikNumber = uikNumber.toInt()
                        viewModel.changes?.set(VoterUI::uikNumber, uikNumber.toInt())
                    }
                    viewModel.voter.region = navArgs.reportTable.region
                    viewModel.changes?.set(VoterUI::region, navArgs.reportTable.region)
                    // Pre-checks a loyalty chip chosen by its decoded tag, if the group has such a
                    // chip.
                    voterLoyaltyChips?.findViewWithTag<Chip>(StringDecoder.decode(-1898739297348559L))
                        ?.let { voterLoyaltyChips?.check(it.id) }
                } else if (navArgs.voter != null) {
                    // Runs after all listeners are attached, so every setText in bindVoter also
                    // writes its value back into voter and changes.
                    bindVoter(viewModel.voter)
                }

                // The social statuses are joined with the decoded separator. A null list shows as
                // empty text.
                voterSocialStatusEt.text =
                    (viewModel.voter.socialStatuses ?: emptyList()).joinToString(
                        StringDecoder.decode(-1898803721857999L)
                    ) { it }

                btnPhoneCall.elevation = 0f
                btnPhoneCall.setOnClickListener {
                    // A voter without a phone opens the dialer with an empty "tel:" number.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${viewModel.voter.phone.orEmpty()}")))
                }
                imageViewStatistic.isVisible = true
                voterPhoneEt.isVisible = true
                btnPhoneCall.isVisible = !voterPhoneEt.isVisible
            }

        container.layoutTransition.setAnimateParentHierarchy(false)

        (parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)?.questionNotifier?.let { notifier ->
            notifier.takeUntilView(requireView())
                .subscribeObservableAndTrace {
                    scrollView?.fullScroll(View.FOCUS_DOWN)
                    imageViewStatistic?.tintWhite()
                }
        }

        // Read-only rows are disabled here, before the asynchronous wiring above has run. That
        // later wiring adds listeners but never re-enables these views, so they stay unclickable.
        if (viewModel.tableRow?.readonlyMode == true) {
            listOf<View>(
                voterCode,
                voterFirstName,
                voterMiddleName,
                voterLastName,
                tvVoterSex,
                userSex,
                voterMunicipality,
                voterCity,
                voterStreet,
                voterHouse,
                voterApartment,
                voterAge,
                voterBirthContainer,
                voterUik,
                voterWhereVotes,
                voterVoteAtHome,
                voterVoteOnLivingPlace,
                voterIsMobile,
                voterPhone,
                voterSocialStatus,
                voterMail,
                voterMessengers,
                voterSocials,
                voterWorkplace,
                voterWorkPosition,
                voterUikTime,
                voterLoyalty,
                loyalityPickerLabels,
                voterLoyaltyPicker,
                voterMobility,
                mobilityPickerLabels,
                voterMobilityPicker,
                voterCode,
                voterProblems,
                voterSources,
                voterDidChangeRegistration,
                voterWasPersonalContact
            ).forEach {
                it.isEnabled = false
            }

            // In read-only mode the statistics button is relabelled with a decoded string.
            imageViewStatistic.text = StringDecoder.decode(-1897824469314511L)
        }
    }

    /**
     * Both branches reset the scale and use centre-crop, so the view looks the same whether a
     * photo or the placeholder is shown.
     */
    fun loadPhoto(file: File) {
        if (file.exists()) {
            ivUserPhoto.scaleX = 1f
            ivUserPhoto.scaleY = 1f
            ivUserPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
            // Clears Picasso's cached copy of this path, so a photo replaced at the same path is
            // loaded again and not served from memory.
            Picasso.get().invalidate(file)
            Picasso.get()
                .load(file)
                .into(ivUserPhoto, null)
        } else {
            ivUserPhoto.scaleX = 1f
            ivUserPhoto.scaleY = 1f
            ivUserPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
            ivUserPhoto.setImageResource(R.drawable.ic_photo_btn)
        }
    }

    /**
     * Copies an existing voter into the views. Because the text and check listeners are already
     * attached, each value shown is also written back into viewModel.voter and viewModel.changes.
     */
    fun bindVoter(voter: VoterUI) {
        voterLastName.setText(voter.lastName, TextView.BufferType.EDITABLE)
        voterFirstName.setText(voter.firstName, TextView.BufferType.EDITABLE)
        voterMiddleName.setText(voter.middleName, TextView.BufferType.EDITABLE)
        etVoterCode.setText(voter.lotteryNumber, TextView.BufferType.EDITABLE)
        // A gender that matches neither decoded value leaves both sex buttons unchecked.
        when (voter.gender) {
            StringDecoder.decode(-1903725754379215L) -> userSex.check(R.id.voterSexMale)
            StringDecoder.decode(-1903760114117583L) -> userSex.check(R.id.userSexFemale)
        }
        // A stored birthday is converted from compactDateFormat to reportDateFormat for display. A
        // blank birthday keeps the placeholder label.
        voter.birthday?.let {
            if (it.isNotBlank())
                reportDateFormat.format(compactDateFormat.parse(voter.birthday))?.let {
                    voterBirthDateTv.text = it
                    voterBirthDateTv.setTextColor(primaryTextColor)
                }
        }
        voter.age?.let {
            voterAgeTv.text = voter.age?.toString()
            voterAgeTv.setTextColor(primaryTextColor)
        }

        voterMunicipalityEt.setText(voter.municipality, TextView.BufferType.EDITABLE)
        voterCityEt.setText(voter.township, TextView.BufferType.EDITABLE)
        voterStreetEt.setText(voter.street, TextView.BufferType.EDITABLE)
        voterHouseEt.setText(voter.house, TextView.BufferType.EDITABLE)
        voterApartmentEt.setText(voter.flat, TextView.BufferType.EDITABLE)

        // The UIK row shows only when its flag is true and the voter has a UIK number.
        voterUik.visibility =
            if (AppConfig.flags[StringDecoder.decode(-1903833128561615L)] == true && voter.uikNumber != null) View.VISIBLE else View.GONE
        voterUikEt.setText(voter.uikNumber.toString(), TextView.BufferType.EDITABLE)

        tvVoterSources.text =
            voter.sourceNames?.joinToString(StringDecoder.decode(-1903858898365391L)) { it }
                ?: StringDecoder.decode(-1903850308430799L)

        voterWorkplaceEt.setText(voter.workplace, TextView.BufferType.EDITABLE)
        voterWorkPositionEt.setText(voter.workplacePosition, TextView.BufferType.EDITABLE)
        voterMailEt.setText(voter.email, TextView.BufferType.EDITABLE)

        // Shown only when an arrival time exists. It appears as date then time, and a missing date
        // falls back to a decoded default.
        if (voter.expectedArrivalTime != null) {
            voterUikTimeTv.text =
                "${voter.expectedVotingDate ?: StringDecoder.decode(-1903876078234575L)} " +
                        "${voter.expectedArrivalTime ?: StringDecoder.decode(-1903880373201871L)}"
            voterUikTimeTv.setTextColor(primaryTextColor)
        }

        voter.activity?.let {
            voterMobilityChips.findViewWithTag<MultilineChip>(it)?.isChecked = true
        }

        voter.loyalty?.let {
            voterLoyaltyChips.findViewWithTag<Chip>(it)?.isChecked = true
        }
        // Commitment runs from -100 to 100 and maps to progress (100 + c) / 2. For example, c = 40
        // gives progress 70 and the label "+40%". c = 0 gives "0%", with no plus sign.
        voter.ourCandidateCommitment?.let { commitment ->
            voterLoyaltyPicker.progress = ((100f + commitment) / 2f).toInt()
            val value = commitment.toInt()
            voterLoyaltyPercent.text = "${if (commitment > 0f) "+" else ""}$value%"
            // Selects the chip for the band: below -30, from -30 to 30, or above 30. check runs
            // only when that chip is not already checked.
            when {
                value < -30 -> {
                    voterLoyaltyChips?.findViewWithTag<Chip>(StringDecoder.decode(-1903884668169167L))?.let {
                        if (voterLoyaltyChips.checkedChipId != it.id)
                            voterLoyaltyChips.check(it.id)
                    }
                }
                value in -30..30 -> {
                    voterLoyaltyChips?.findViewWithTag<Chip>(StringDecoder.decode(-1903970567515087L))?.let {
                        if (voterLoyaltyChips.checkedChipId != it.id)
                            voterLoyaltyChips.check(it.id)
                    }
                }
                value > 30 -> {
                    voterLoyaltyChips?.findViewWithTag<Chip>(StringDecoder.decode(-1903927617842127L))?.let {
                        if (voterLoyaltyChips.checkedChipId != it.id)
                            voterLoyaltyChips.check(it.id)
                    }
                }
                else -> Unit
            }
        } ?: run {
            // A missing commitment becomes 0 on the voter object only, without a changes entry,
            // and a default chip is checked.
            voter.ourCandidateCommitment = 0f
            voterLoyaltyChips?.findViewWithTag<Chip>(StringDecoder.decode(-1904034992024527L))
                ?.let { voterLoyaltyChips.check(it.id) }
        }

        // The probability is used directly as the bar's progress. Exactly 50 leaves the chips
        // alone; below 50 selects one chip and above 50 another.
        voter.electionParticipationProbability?.let { probability ->
            val value = probability.toInt()
            voterMobilityPicker.progress = value
            voterMobilityPercent.text = "$value%"
            when {
                value < 50 -> {
                    voterMobilityChips?.findViewWithTag<MultilineChip>(StringDecoder.decode(-1904099416533967L))?.let {
                        if (voterMobilityChips.checkedChipId != it.id)
                            voterMobilityChips.check(it.id)
                    }
                }
                value > 50 -> {
                    voterMobilityChips?.findViewWithTag<MultilineChip>(StringDecoder.decode(-1904189610847183L))?.let {
                        if (voterMobilityChips.checkedChipId != it.id)
                            voterMobilityChips.check(it.id)
                    }
                }
                else -> Unit
            }
        } ?: run {
            // A missing probability becomes 50 on the voter object only. It is not recorded in
            // changes.
            voter.electionParticipationProbability = 50f
        }
    }

    /**
     * Handles the result of the image picker started with request code 987. The chosen content is
     * copied into this voter's photo file, and then the file is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 987 && data != null && data.data != null) {
            val directoryBuilder = StringBuilder()
            appendAppId(directoryBuilder)
            // Has to produce the same directory as the one built in onViewCreated, so the photo
            // shown there is the one saved here.
            val directory = directoryBuilder.append(File.separator)
                .append(StringDecoder.decode(-1872475572333519L))
                .append(File.separator)
                .append(StringDecoder.decode(-1872548586777551L))
                .toString()
            if (!PathUtil.exists(directory)) {
                AppUtils.createDirectory(directory)
            }
            val photoPath = "$directory${File.separator}${StringDecoder.decode(-1904589042805711L)}" +
                    "${viewModel.voter.id}${StringDecoder.decode(-1904619107576783L)}"

            val photo = File(photoPath)
            // createNewFile does nothing if the file exists. FileOutputStream with append set to
            // false then replaces any earlier photo.
            photo.createNewFile()
            FileOutputStream(photo, false).use { fileOutputStream ->
                context?.contentResolver?.let {
                    // This return leaves onActivityResult itself, so a missing URI skips
                    // loadPhoto.
                    val uri = data.data ?: return
                    it.openInputStream(uri)?.use { inputStream ->
                        inputStream.copyTo(fileOutputStream)
                    }
                }
            }

            // Reloads the file just written. loadPhoto clears Picasso's cache for that path, so
            // the new image is displayed.
            loadPhoto(photo)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * The age picker dialog's OK, as the shared dialog listener calls it: the age picked in
         * [view]'s number picker becomes the voter's age, and the birthday is cleared (as the age
         * dialog opened from the card does).
         */
        @JvmStatic
        fun onAgeConfirmed(view: View, fragment: VoterFragment, dialog: DialogInterface?, which: Int) {
            // Reads the picker value once, so the age stored and the age shown are the same
            // number.
            val picked = view.findViewById<FastNumberPickerView>(R.id.numberPicker).value
            with(fragment) {
                viewModel.voter.age = picked
                viewModel.changes?.set(VoterUI::age, picked)
                voterAgeTv.text = String.format(StringDecoder.decode(-1906964159720399L), picked)
                viewModel.voter.birthday = StringDecoder.decode(-1907071533902799L)
                viewModel.changes?.set(VoterUI::birthday, StringDecoder.decode(-1907075828870095L))
                voterBirthDateTv.text = StringDecoder.decode(-1907080123837391L)
                voterBirthDateTv.setTextColor(secondaryTextColor)
            }
        }

        /** The "have not decided" voting mode switch: checking it makes that the voter's mode. */
        @JvmStatic
        fun onHaveNotDecidedChecked(fragment: VoterFragment, button: android.widget.CompoundButton?, isChecked: Boolean) {
            if (isChecked) {
                val mode = Voter.VotingMode.HAVE_NOT_DECIDED
                fragment.viewModel.voter.votingMode = mode
                fragment.viewModel.changes?.set(VoterUI::votingMode, mode)
            }
        }

        /** Opens the town picker, as a tap on the card's city row does. */
        @JvmStatic
        fun showCityPicker(fragment: VoterFragment, view: View) {
            // callOnClick runs the listener attached to the city row. It does nothing until the
            // voter has loaded and the listeners are wired, and it loads towns only after a
            // municipality has been picked.
            fragment.voterCity.callOnClick()
        }

        /** Opens the municipality picker, as a tap on the card's municipality row does. */
        @JvmStatic
        fun showMunicipalityPicker(fragment: VoterFragment, view: View?) {
            // callOnClick runs the municipality row's listener. It does nothing until that
            // listener has been attached once the voter has loaded.
            fragment.voterMunicipality.callOnClick()
        }
    }
}
