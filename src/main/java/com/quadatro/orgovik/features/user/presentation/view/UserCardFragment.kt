/*
 * Shows and edits the signed-in user's profile card: name, avatar photo, gender, birthday,
 * address, flat, email, two masked phone fields and a row of social accounts. onCreate builds the
 * view model and registers a result listener on MainActivity, and onDestroy removes it.
 * onViewCreated subscribes to the user stream and passes the user to init. init fills the fields,
 * attaches listeners that enable saving, and resolves the address names into four Location fields.
 * The town and street pickers read those fields as the parent to load under, so they start no load
 * until that chain succeeds. Activity results reach a Facebook callback manager, and also the VK
 * or OK SDK when a handler or listener is set.
 */
package com.quadatro.orgovik.features.user.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import app.location.search.LocationsZipper
import app.location.search.HouseLookup
import app.location.search.StreetOrHouseLookup
import app.location.search.TownOrStreetLookup
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.CallbackManagerImpl
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.User
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.dialogs.DialogHelpers
import com.quadatro.core.system.dialogs.LogoutDialog
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.tasklist.presentation.view.ViewClickListener
import com.quadatro.orgovik.features.territories.presentation.card.view.CardClickListener
import com.quadatro.orgovik.features.user.presentation.viewmodel.UserCardViewModel
import com.quadatro.orgovik.features.votercard.data.SocialAccount
import com.quadatro.orgovik.features.votercard.presentation.view.adapters.socialItemDelegate
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.applyComputationSchedulersMaybe
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.setDebouncedClickListener
import com.quadatro.orgovik.system.extensions.showToast
import com.quadatro.orgovik.system.extensions.watch
import com.quadatro.orgovik.system.extensions.watchMaybe
import com.quadatro.orgovik.system.extensions.watchSingle
import com.quadatro.uikit.OutlineButton
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.squareup.picasso.Picasso
import settings.SettingsViewModelFactory
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.input.mask.MaskedTextWatcher
import ru.ok.android.sdk.OkListener
import ru.ok.android.sdk.Odnoklassniki
import strings.StringDecoder
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAuthCallback

/**
 * onCreate and onDestroy cast activity to MainActivity with a plain cast, so hosting this fragment
 * in any other activity throws ClassCastException.
 */
class UserCardFragment : Fragment() {
    companion object {
        const val FLAG_NONE = 0

        /** Shows the progress and loads the streets below the selected location. */
        @JvmStatic
        fun showStreetPicker(fragment: UserCardFragment, view: View) {
            // streetLocation is set only after the address chain in init resolves, and until then
            // no load starts and no progress shows.
            if (fragment.streetLocation != null) {
                val bar = fragment.requireView().findViewById<ProgressBar>(R.id.pbUserStreet)
                AppUtils.makeVisible(-1570882968808399L, bar, bar)
                val location = fragment.streetLocation!!
                // streetLocation holds the township level, because init stores locations[1] there,
                // so the streets are loaded under the chosen town.
                val single = fragment.viewModel.loadLocations(location.id, Location.Type.STREET)
                        .applyComputationSchedulersMaybe()
                val root = fragment.requireView()
                // The same step that hides the bar is passed as both callbacks to watch, so the
                // bar is hidden again on either outcome of the load.
                AppUtils.applyInsets(-1570938803383247L, root, single, root)
                        .watch(
                                { fragment.requireView().findViewById<ProgressBar>(R.id.pbUserStreet).visibility = View.GONE },
                                { fragment.requireView().findViewById<ProgressBar>(R.id.pbUserStreet).visibility = View.GONE })
            }
        }

        /** The city row's click, as the shared card click listener calls it. */
        @JvmStatic
        fun handleClick(fragment: UserCardFragment, view: View?) = showCityPicker(fragment, view ?: fragment.requireView())

        /** The street row's click, as the shared view click listener calls it. */
        @JvmStatic
        fun onViewClicked(fragment: UserCardFragment, view: View?) = showStreetPicker(fragment, view ?: fragment.requireView())

        /** Shows the progress and loads the towns below the selected location. */
        @JvmStatic
        fun showCityPicker(fragment: UserCardFragment, view: View) {
            if (fragment.townLocation != null) {
                val bar = fragment.requireView().findViewById<ProgressBar>(R.id.pbUserCity)
                AppUtils.makeVisible(-1570745529854927L, bar, bar)
                val location = fragment.townLocation!!
                // townLocation holds the municipality, because init stores locations[0] there, so
                // the towns are loaded under the chosen municipality.
                val single = fragment.viewModel.loadLocations(location.id, Location.Type.TOWN)
                        .applyComputationSchedulersMaybe()
                val root = fragment.requireView()
                AppUtils.applyInsets(-1570792774495183L, root, single, root)
                        .watch(
                                { fragment.requireView().findViewById<ProgressBar>(R.id.pbUserCity).visibility = View.GONE },
                                { fragment.requireView().findViewById<ProgressBar>(R.id.pbUserCity).visibility = View.GONE })
            }
        }
    }

    /**
     * onCreate reads this to build the view model, so it must be injected by then; otherwise
     * lateinit access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: SettingsViewModelFactory
    /**
     * Assigned in onCreate; the companion pickers and every listener set up in init read it, so
     * none of them may run before onCreate.
     */
    lateinit var viewModel: UserCardViewModel
    /**
     * Resolved on first use through requireContext, which only works while the fragment is
     * attached; init is the first place that reads it, when it shows the birthday.
     */
    private val primaryTextColor by lazy { ContextCompat.getColor(requireContext(), R.color.primary_text) }

    /** The filled-field text colour, as the birthday picker reads it. */
    internal val textColor = lazy { ContextCompat.getColor(requireContext(), R.color.primary_text) }

    /** A view of the card by id (the Java phone-mask listeners look the fields up so). */
    @JvmName("findCachedViewByIdInCode")
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
    private val secondaryTextColor by lazy { ContextCompat.getColor(requireContext(), R.color.secondary_text) }
    /**
     * One or more digits followed by at most one Latin or Cyrillic letter, for example "12" or
     * "12А".
     */
    private val houseNumberRegex by lazy { "[\\d]+[A-Za-zА-Яа-я]?".toRegex() }
    /**
     * Exactly one Latin or Cyrillic letter, for example a block letter such as "Б".
     */
    private val houseBlockNumberRegex by lazy { "[A-Za-zА-Яа-я]".toRegex() }
    /**
     * One or more digits, for example a flat number "45".
     */
    private val flatNumberRegex by lazy { "[\\d]+".toRegex() }

    /**
     * init's onSuccess fills these in chain order: townLocation gets locations[0] (municipality),
     * streetLocation gets locations[1] (township), houseLocation gets locations[2] (street) and
     * placeLocation gets locations[3] (house).
     */
    private var townLocation: Location? = null
    private var streetLocation: Location? = null
    private var houseLocation: Location? = null
    private var placeLocation: Location? = null

    /*
     * The chosen address levels under the names the pickers read and set them by. Each level is
     * also the parent the next picker loads under: the municipality holds the towns, the town the
     * streets, the street the houses.
     */
    var selectedMunicipality: Location?
        get() = townLocation
        set(value) { townLocation = value }
    var selectedCity: Location?
        get() = streetLocation
        set(value) { streetLocation = value }
    var selectedStreet: Location?
        get() = houseLocation
        set(value) { houseLocation = value }
    var selectedHouse: Location?
        get() = placeLocation
        set(value) { placeLocation = value }
    /**
     * The later aliases forward to the earlier ones, which end at the same four fields. For
     * example, town reads township, township reads selectedCity, and selectedCity reads
     * streetLocation, so all three return the township.
     */
    var municipality: Location?
        get() = selectedMunicipality
        set(value) { selectedMunicipality = value }
    var township: Location?
        get() = selectedCity
        set(value) { selectedCity = value }
    var street: Location?
        get() = selectedStreet
        set(value) { selectedStreet = value }
    var house: Location?
        get() = selectedHouse
        set(value) { selectedHouse = value }
    /**
     * Further aliases work the same way: settlement and street end at houseLocation, and area and
     * house end at placeLocation.
     */
    var town: Location?
        get() = township
        set(value) { township = value }
    var settlement: Location?
        get() = street
        set(value) { street = value }
    var area: Location?
        get() = house
        set(value) { house = value }

    /** The house and flat number patterns, as the save check reads them. */
    val houseRegex: Lazy<Regex> get() = lazyOf(houseNumberRegex)
    /**
     * Each read of these getters forces the underlying lazy regex. The same Regex instance is then
     * wrapped in a new Lazy that is already initialised.
     */
    val houseRegexAlt: Lazy<Regex> get() = lazyOf(houseBlockNumberRegex)
    val flatRegex: Lazy<Regex> get() = lazyOf(flatNumberRegex)

    /** Where the avatar photo is kept (set once the card knows the user). */
    private var avatarFile: File? = null

    /** A new photo from the camera becomes the avatar. */
    fun handlePhoto(photo: File) {
        // avatarFile is set only in init, so a photo that arrives before the user has loaded is
        // dropped.
        val target = avatarFile ?: return
        // When the photo file is missing, nothing is copied and showAvatar shows whatever is
        // already at the target path, or the camera placeholder.
        if (photo.exists()) photo.copyTo(target, overwrite = true)
        showAvatar(target)
    }

    /**
     * VK results are forwarded only while this is set; when it is null, the VK SDK never sees the
     * result.
     */
    var vkAuthHandler: VKAuthCallback? = null

    /** The OK sign-in waiting for its result, under the name the OK callbacks clear it by. */
    var okAuthRequest: OkListener?
        get() = okListener
        set(value) { okListener = value }
    /**
     * okAuthRequest reads and writes this same field, so clearing either name clears both.
     */
    var okListener: OkListener? = null
    /**
     * Gets every result that reaches this fragment's onActivityResult, whether or not VK or OK
     * also handle it.
     */
    private val callbackManager = CallbackManagerImpl()

    private val activityResultListener = object : MainActivity.ActivityResultListener {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // A result without an Intent is ignored by both branches, so neither SDK learns about
            // it.
            if (data == null) return
            val handler = vkAuthHandler
            if (handler != null) {
                // VK authorization result (request code 282): the VK SDK reads and stores the
                // token, then reports onLogin or onLoginFailed to the handler.
                VK.onActivityResult(requestCode, resultCode, data, handler)
            }
            // The OK branch is independent of the VK branch. Each branch filters by its own
            // request code. Without an attached context or a set-up OK instance, the OK result
            // is dropped.
            val listener = okListener
            if (listener != null) {
                // context is null once the fragment is detached.
                val okContext = this@UserCardFragment.context
                if (okContext != null && Odnoklassniki.hasInstance()) {
                    // OK authorization result: the OK SDK stores the session and reports
                    // onSuccess, onCancel or onError to the listener.
                    if (requestCode == Odnoklassniki.OK_AUTH_REQUEST_CODE) {
                        Odnoklassniki.instance.onAuthActivityResult(requestCode, resultCode, data, listener)
                    }
                }
            }
        }
    }

    /**
     * Both branches reset scale and scale type, so switching between the photo and the placeholder
     * never keeps the previous state.
     */
    private fun showAvatar(file: File) {
        val image = requireView().findViewById<ImageView>(R.id.ivUserPhoto)
        if (file.exists()) {
            image.scaleX = 1F
            image.scaleY = 1F
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            // handlePhoto overwrites the file at the same path, so Picasso's cached image for that
            // file is dropped first; without that, the old photo could still show.
            Picasso.get().invalidate(file)
            Picasso.get().load(file).into(image, null)
        } else {
            // The camera icon is drawn at half size and centred without cropping, as a prompt to
            // take a photo.
            image.scaleX = 0.5f
            image.scaleY = 0.5f
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            image.setImageResource(R.drawable.ic_camera)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogHelpers.inflate(-1566553641774031L, inflater, R.layout.fragment_user_card, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook callback manager gets the result first, then the base fragment handles it.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.fragmentVisitor?.visitUserCardFragment(this)
        // The view model is scoped to this fragment's own viewModelStore, so it lives as long as
        // the fragment and is not shared with sibling fragments.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(UserCardViewModel::class.java)
        (activity as MainActivity).activityResultListeners.add(activityResultListener)
    }

    override fun onDestroy() {
        // Removing the same object that onCreate added stops MainActivity from calling into a
        // destroyed fragment.
        super.onDestroy()
        (activity as MainActivity).activityResultListeners.remove(activityResultListener)
    }

    /**
     * The subscriptions here are not stored; the user stream is instead bound to the view's
     * lifecycle with bindToLifecycle(view).
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An error only prints its stack trace, leaving the card empty; success runs init with the
        // user.
        viewModel.repository.users.observeUser().applySchedulersSingle().bindToLifecycle(view)
            .watchSingle({ it.printStackTrace() }, onNext = { init(it) })
        // The dialog's texts are decoded strings. One of its two actions calls viewModel.logout
        // and the other does nothing.
        requireView().findViewById<OutlineButton>(R.id.btnLogOut).setDebouncedClickListener {
            val fragmentManager = childFragmentManager
            LogoutDialog.show(fragmentManager,
                StringDecoder.decode(-1564990273678287L),
                StringDecoder.decode(-1565106237795279L),
                { viewModel.logout() },
                { },
                cancelText = StringDecoder.decode(-1565183547206607L),
                acceptText = StringDecoder.decode(-1565295216356303L)
            )
        }
    }

    /**
     * The address chain runs only when municipality, township, street and house are all non-empty.
     * Otherwise the four locations stay null, and the pickers start no load.
     */
    private fun init(user: User) {
        // Stored first, so the view model already holds this user when any listener set up below
        // calls enableSave or saveUser.
        viewModel.user = user
        // All four address parts must be non-null and non-empty for the lookup chain to start.
        if (!user.municipality.isNullOrEmpty()) {
            if (!user.township.isNullOrEmpty()) {
                if (!user.street.isNullOrEmpty()) {
                    if (!user.house.isNullOrEmpty()) {
                        val municipality = user.municipality!!
                        val township = user.township!!
                        val street = user.street!!
                        val house = user.house!!
                        val repository = viewModel.repository
                        // Filled one after another while the address chain resolves
                        val municipalityRef = Ref.ObjectRef<Location>()
                        val townshipRef = Ref.ObjectRef<Location>()
                        val streetRef = Ref.ObjectRef<Location>()
                        val houseRef = Ref.ObjectRef<Location>()
                        // A name search for the municipality starts the chain. Each next step gets
                        // the next name and a Ref, and the zipper receives all four Refs,
                        // including houseRef, which no lookup gets. The types of the values the
                        // steps pass along are not shown beyond the zipper's cast.
                        val singles = repository.locations.findByName(municipality, Location.Type.MUNICIPALITY)
                                .flatMap(TownOrStreetLookup(repository, township, municipalityRef, 0))
                                .flatMap(StreetOrHouseLookup(repository, street, townshipRef, 0))
                                .flatMap(HouseLookup(repository, house, streetRef))
                                .flatMap(LocationsZipper(municipalityRef, townshipRef, streetRef, houseRef) as io.reactivex.functions.Function<List<Location>, io.reactivex.SingleSource<app.locations.LocationHierarchyLoader.Locations>>)
                                .applyComputationSchedulersMaybe()
                        val root = requireView()
                        // Only onSuccess is given. If the chain completes empty or fails, the four
                        // fields keep their previous values, which are null on a first load.
                        AppUtils.applyInsets(-1566678195825615L, root, singles, root)
                                .watchMaybe(onSuccess = { locations ->
                                    townLocation = locations[0]
                                    streetLocation = locations[1]
                                    houseLocation = locations[2]
                                    placeLocation = locations[3]
                                })
                    }
                }
            }
        }
        // The name fields are plain text and get no change listener, so the save button is not
        // tied to them.
        requireView().findViewById<TextView>(R.id.tvLastName).text = user.name.last
        requireView().findViewById<TextView>(R.id.tvFirstName).text = user.name.first
        requireView().findViewById<TextView>(R.id.tvMiddleName).text = user.name.middle
        // Collects the full avatar file path; avatarDirBuilder collects only the folder.
        val target = StringBuilder()
        val avatarDirBuilder = StringBuilder()
        // The path is the storage root followed by two decoded folder names.
        DialogHelpers.appendStorageRoot(avatarDirBuilder)
        val separator = File.separator
        val avatarPath = avatarDirBuilder.append(separator).append(StringDecoder.decode(-1872475572333519L))
                .append(separator).append(StringDecoder.decode(-1872548586777551L)).toString()
        // The folders are created when missing, so handlePhoto has a folder to copy into.
        if (!File(avatarPath).exists()) {
            AppUtils.createDirectories(avatarPath)
        }
        val avatarFilePath = target.append(avatarPath).append(separator)
                .append(StringDecoder.decode(-1566738325367759L)).toString()
        // The path is the same on every call, so each user shown on this device uses the same
        // avatar file.
        val avatarFile = File(avatarFilePath)
        this.avatarFile = avatarFile
        showAvatar(avatarFile)
        val gender = user.gender
        // Only two decoded values check a button; any other gender, including null, leaves the
        // group unchecked.
        when (gender) {
            StringDecoder.decode(-1566776980073423L) -> requireView().findViewById<RadioGroup>(R.id.userSex).check(R.id.userSexMale)
            StringDecoder.decode(-1566811339811791L) -> requireView().findViewById<RadioGroup>(R.id.userSex).check(R.id.userSexFemale)
        }
        // Without a birthday, the label keeps the layout's own text and colour.
        user.birthday?.let {
            requireView().findViewById<TextView>(R.id.userBirthDateTv).apply {
                text = it
                setTextColor(primaryTextColor)
            }
        }
        // The texts are set before their change listeners are attached below, so filling the card
        // does not enable saving by itself.
        requireView().findViewById<TextView>(R.id.userMunicipalityEt).setText(user.municipality, TextView.BufferType.EDITABLE)
        requireView().findViewById<TextView>(R.id.userCityEt).setText(user.township, TextView.BufferType.EDITABLE)
        requireView().findViewById<TextView>(R.id.userStreetEt).setText(user.street, TextView.BufferType.EDITABLE)
        requireView().findViewById<TextView>(R.id.userHouseEt).setText(user.house, TextView.BufferType.EDITABLE)
        requireView().findViewById<AppCompatEditText>(R.id.userApartmentEt).setText(user.flat, TextView.BufferType.EDITABLE)
        requireView().findViewById<AppCompatEditText>(R.id.userMailEt).setText(user.email, TextView.BufferType.EDITABLE)
        // Tapping the photo card goes through UserCardClickListener with action 0.
        requireView().findViewById<CardView>(R.id.cardPhoto).setOnClickListener(UserCardClickListener(this, 0))
        // Any later edit to an address, flat or email field calls enableSave.
        requireView().findViewById<TextView>(R.id.userMunicipalityEt)
                .afterTextChangedRx(onTextChanged = { viewModel.enableSave() })
        requireView().findViewById<TextView>(R.id.userCityEt).afterTextChangedRx(onTextChanged = { viewModel.enableSave() })
        requireView().findViewById<TextView>(R.id.userStreetEt).afterTextChangedRx(onTextChanged = { viewModel.enableSave() })
        requireView().findViewById<TextView>(R.id.userHouseEt).afterTextChangedRx(onTextChanged = { viewModel.enableSave() })
        requireView().findViewById<AppCompatEditText>(R.id.userApartmentEt).afterTextChangedRx(onTextChanged = { viewModel.enableSave() })
        requireView().findViewById<AppCompatEditText>(R.id.userMailEt).afterTextChangedRx(onTextChanged = { viewModel.enableSave() })
        // Attached after check(), so the initial selection does not reach GenderCheckListener.
        requireView().findViewById<RadioGroup>(R.id.userSex).setOnCheckedChangeListener(GenderCheckListener(this))
        requireView().findViewById<LinearLayout>(R.id.userBirthDate).setDebouncedClickListener {
            DatePickerDialogHelper.showDateDialog(this)
        }
        val userPhoneEtPList = UserPhoneEnableListener(this)
        val phoneEt = requireView().findViewById<EditText>(R.id.userPhoneEt)
        // The watcher is both the text listener and the focus listener of the field. It reports to
        // UserPhoneEnableListener, which looks fields up through the cached-view finder.
        MaskedTextWatcher(StringDecoder.decode(-1567343915756495L), emptyList(), emptyList(), AffinityCalculationStrategy.WHOLE_STRING, true, phoneEt, null, userPhoneEtPList).apply {
            phoneEt.addTextChangedListener(this)
            phoneEt.onFocusChangeListener = this
        }
        val userPhoneEtPList2 = UserPhonesUpdateListener(this)
        val phoneEt2 = requireView().findViewById<EditText>(R.id.userPhoneEt2)
        // The second phone field uses its own mask string and reports to UserPhonesUpdateListener
        // instead.
        MaskedTextWatcher(StringDecoder.decode(-1567507124513743L), emptyList(), emptyList(), AffinityCalculationStrategy.WHOLE_STRING, true, phoneEt2, null, userPhoneEtPList2).apply {
            phoneEt2.addTextChangedListener(this)
            phoneEt2.onFocusChangeListener = this
        }
        requireView().findViewById<OutlineButton>(R.id.btnSave).setDebouncedClickListener {
            // A save error shows its message as a toast, or the generic error title when the
            // message is null. After detach, context is null and no toast appears.
            viewModel.saveUser { e -> context?.let { it.showToast(e.message ?: it.getString(R.string.error_title)) } }
        }

        requireView().findViewById<LinearLayout>(R.id.userMunicipality).setOnClickListener(UserCardClickListener(this, 1))
        // CardClickListener reaches handleClick and then showCityPicker; ViewClickListener reaches
        // onViewClicked and then showStreetPicker, as the companion's comments describe.
        requireView().findViewById<LinearLayout>(R.id.userCity).setOnClickListener(CardClickListener(this, 6))
        requireView().findViewById<LinearLayout>(R.id.userStreet).setOnClickListener(ViewClickListener(this, 7))
        requireView().findViewById<LinearLayout>(R.id.userHouse).setOnClickListener(MultiActionClickListener(this, 0))
        // Only the first two phones are shown; a null or shorter list leaves the matching fields
        // as they are. These setText calls come after the mask watchers are attached, so the
        // prefilled numbers pass through them.
        val phones: List<String>? = user.phones
        phones?.let { fPhones ->
            fPhones.getOrNull(0)?.let {
                requireView().findViewById<AppCompatEditText>(R.id.userPhoneEt)
                        .setText(it, TextView.BufferType.EDITABLE)
            }
        }
        phones?.let { fPhones ->
            fPhones.getOrNull(1)?.let {
                requireView().findViewById<AppCompatEditText>(R.id.userPhoneEt2)
                        .setText(it, TextView.BufferType.EDITABLE)
            }
        }


        with(requireView().findViewById<RecyclerView>(R.id.rvSocials)) {
            // The social accounts scroll horizontally and are not reversed.
            layoutManager = LinearLayoutManager(this@UserCardFragment.context, RecyclerView.HORIZONTAL, false)
            // Declared before it is built, so the item callback can reach the adapter and redraw
            // the item at the clicked position.
            var adapter: SectionedDiffAdapter? = null
            adapter = SectionedDiffAdapter(listOf(socialItemDelegate { position, _ ->
                adapter?.notifyItemChanged(position)
            }))
            // Five accounts in a fixed order: Facebook, Twitter, VK, Odnoklassniki, then
            // Instagram. Each is created with null as its second argument.
            adapter.onItemsChanged(arrayOfNulls<SocialAccount>(5).apply {
                this[0] = SocialAccount(SocialAccount.Type.FACEBOOK, null)
                this[1] = SocialAccount(SocialAccount.Type.TWITTER, null)
                this[2] = SocialAccount(SocialAccount.Type.VK, null)
                this[3] = SocialAccount(SocialAccount.Type.ODNOKLASSNIKI, null)
                this[4] = SocialAccount(SocialAccount.Type.INSTAGRAM, null)
            }.asList())
            this.adapter = adapter
        }
    }
}
