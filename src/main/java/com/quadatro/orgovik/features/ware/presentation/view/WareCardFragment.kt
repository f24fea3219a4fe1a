/*
 * Lets a user look up a ware by a typed 12-character code or by a scanned QR code, then opens the
 * confirm screen with the result. onCreate injects the factory and builds the view model.
 * onViewCreated attaches a masked-input listener to the code field; its value callback keeps the
 * check button's state and viewModel.lastScanned in step with the input. The check click reads
 * lastScanned, fetches the ware through the repository, and navigates with the ware and code on
 * success; on failure it restores the button and reports and shows the error by HTTP status. The
 * scan click opens a QRFragment whose verifier navigates directly when the view model can parse
 * the contents.
 */
package com.quadatro.orgovik.features.ware.presentation.view

import android.os.Bundle
import android.os.SystemClock
import android.view.InputDevice
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.system.dialogs.hideProgressBars
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.retryOnTimeout
import com.quadatro.core.system.extensions.viewCoroutineScope
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.supporters.presentation.table.view.QRFragment
import com.quadatro.orgovik.features.ware.presentation.viewmodel.WareCardViewModel
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.test.viewtracker.api.Tracker
import crash.CrashReporter
import kotlinx.android.synthetic.main.fragment_ware_card.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import viewmodel.ViewModelFactory

class WareCardFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Built in onCreate and read by every click and listener below, so none of them may run before
     * onCreate.
     */
    lateinit var viewModel: WareCardViewModel

    /**
     * Holds the click handlers as WareCardFragment extensions, so they run with the fragment as
     * receiver and reach its views and viewModel directly.
     */
    companion object{

        /** The scan button's click, as the shared click listener calls it. */
        @JvmName("openQrScannerOf")
        fun openQrScanner(fragment: WareCardFragment, view: View?) =
            fragment.openQrScanner(view ?: fragment.requireView())

        /** The check button's click, as the shared click listener calls it. */
        @JvmName("onCheckClickedOf")
        fun onCheckClicked(fragment: WareCardFragment, scope: CoroutineScope, view: View?) =
            fragment.onCheckClicked(scope, view ?: fragment.requireView())

        /**
         * Lives in the companion, so it is shared by all instances and outlives any single
         * fragment. onViewCreated consumes it: it focuses the field once, then resets it to false.
         */
        var focusPending: Boolean = false

        /**
         * Shows a QRFragment over this screen; navigation happens from inside the scanner's
         * verifier, not from this method.
         */
        fun WareCardFragment.openQrScanner(view: View) {
            val fragmentManager = this.parentFragmentManager

            // Create a QRFragment
            val qrFragment = QRFragment()

            // The verifier returns true only when viewModel.parseQRCode gives a pair; the first
            // element is used as the vin and the second as the ware. Unparsable contents return
            // false and navigate nowhere.
            qrFragment.verifier = { qrContents ->

                viewModel.parseQRCode(qrContents)?.let { parsed ->
                    val vin = parsed.first
                    val ware = parsed.second
                    // The argument order is ware, then vin, the reverse of the parsed pair.
                    findNavController().navigate(WareCardToConfirmAction(ware,vin))
                    true
                } ?: false

            }

            // Added with no container view, tagged by the class name, through the parent fragment
            // manager rather than this fragment's child manager.
            fragmentManager.beginTransaction().run {
                add(qrFragment, QRFragment::class.java.name)
                commit()
            }
        }

        fun WareCardFragment.onCheckClicked(scope: CoroutineScope, view: View) {
            // Filled only by the mask listener when the mask is complete, so a partly typed code
            // leaves the previous value here.
            val qrCodeText = viewModel.lastScanned
            // Exactly 12 characters are required. For example, an 11-character value sets the
            // field error and returns before the keyboard, progress bar or request are touched.
            if(qrCodeText.length!=12) {
                tilCode.error = strings.StringDecoder.decode(-1858100316793807L)
                tilCode.run {
                    isErrorEnabled = true
                }
                return
            }
            (activity as? MainActivity)?.hideKeyboard()
            pb.show()
            // The button is disabled while the request runs, so repeated taps cannot start
            // parallel lookups; both callbacks re-enable it.
            btnCheck.run {
                text = strings.StringDecoder.decode(-1858267820518351L)
                isEnabled = false
            }
            // The coroutine runs in the view-bound scope passed in from onViewCreated.
            scope.launch {
                // flowOn(Dispatchers.IO) moves only the upstream request and retryOnTimeout(20)
                // onto IO. collectAndTrace's onError and onNext run in the launching scope's
                // context, where they update views.
                viewModel.repository.getWare(null, qrCodeText).retryOnTimeout(20).flowOn(Dispatchers.IO).collectAndTrace(
                    onError = { e->
                        e.printStackTrace()
                        btnCheck.run {
                            text = strings.StringDecoder.decode(-1850558354222031L)
                        }
                        hideProgressBars(-1850601303894991L, pb, pb)
                        btnCheck.run {
                            isEnabled = true
                        }
                        if(e is HttpException && e.code()==404){
                            // errorInfo may be null when the response or its body is missing; let
                            // (not ?.let) still runs the block, so reporting happens with a null
                            // body.
                            e.response()?.errorBody()?.string().let { errorInfo ->
                                CrashReporter.getInstance().recordException(Exception(strings.StringDecoder.decode(-1850614188796879L) + e.code() + strings.StringDecoder.decode(-1850712973044687L) + errorInfo))
                                Tracker.logEvent(strings.StringDecoder.decode(-1850743037815759L), e.code().toString() + strings.StringDecoder.decode(-1850837527096271L) + errorInfo)
                                showSneakOnFragment(strings.StringDecoder.decode(-1850867591867343L),
                                    strings.StringDecoder.decode(-1850962081147855L),
                                    2000,
                                    type = SneakType.ATTENTION)
                            }
                        }else if(e is HttpException && e.code()==400){
                            // Same reporting as the 404 branch, but this branch also tries to read
                            // a message from the error body.
                            e.response()?.errorBody()?.string().let { errorInfo ->

                                CrashReporter.getInstance().recordException(Exception(strings.StringDecoder.decode(-1851078045264847L) + e.code() + strings.StringDecoder.decode(-1851185419447247L) + errorInfo))
                                Tracker.logEvent(strings.StringDecoder.decode(-1851215484218319L), e.code().toString() + strings.StringDecoder.decode(-1851318563433423L) + errorInfo)

                                val errorMess = errorInfo?.let {
                                    runCatching { JSONObject(it).getString(strings.StringDecoder.decode(-1851348628204495L)) }.getOrNull()
                                }
                                showSneakOnFragment(strings.StringDecoder.decode(-1851374398008271L), errorMess?:strings.StringDecoder.decode(-1851404462779343L), 2000, type = SneakType.ATTENTION)
                            }
                        }else {

                            // All other failures, including non-HTTP ones such as network errors,
                            // are logged with the exception message and the current base URL and
                            // shown with the ERROR style instead of ATTENTION.
                            val message = e.message
                            CrashReporter.getInstance().recordException(Exception(strings.StringDecoder.decode(-1851486067157967L) + message + strings.StringDecoder.decode(-1851610621209551L) + OrganizerApi.getBaseUrl()))
                            Tracker.logEvent(strings.StringDecoder.decode(-1851666455784399L), message + strings.StringDecoder.decode(-1851786714868687L) + OrganizerApi.getBaseUrl())
                            showSneakOnFragment(strings.StringDecoder.decode(-1851842549443535L), strings.StringDecoder.decode(-1851919858854863L), 2000, type = SneakType.ERROR)
                        }
                    },
                    onNext = { wareDto ->
                        btnCheck.run {
                            // On success the button is restored the same way as on error before
                            // navigating with the fetched ware and the code that was checked.
                            text = strings.StringDecoder.decode(-1849334288542671L)
                        }
                        hideProgressBars(-1849377238215631L, pb, pb)
                        btnCheck.run {
                            isEnabled = true
                        }
                        findNavController().navigate(WareCardToConfirmAction(wareDto,qrCodeText))
                    }
                )
            }
        }

    }

    /**
     * Injection must precede the ViewModelProvider call, since the factory comes from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.appComponent.let{
            it?.visitWareCardFragment(this)
        }
        // The model is scoped to this fragment, so the same instance is returned across
        // configuration changes while the fragment is retained.
        viewModel = ViewModelProvider(this@WareCardFragment,viewModelFactory).get(WareCardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateLayout(-1857580625750991L, inflater, R.layout.fragment_ware_card, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button starts disabled and dimmed; only a filled mask in the value listener below
        // enables it.
        btnCheck.run {
            isEnabled = false
            alpha = 0.5f
        }

        // This value listener is passed as it into MaskedTextChangedListener below and runs on
        // each text change in the field.
        object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {

                val progress = tilCode
                // tilCode may be null once the view is gone; the listener then returns without
                // touching any state.
                progress ?: return
                // Any error set by a failed check is cleared as soon as the user edits the code.
                progress.error = null
                progress.isErrorEnabled = false

                // The regex replacement produces the value whose length drives the helper text and
                // which is stored as lastScanned.
                val extracted = formattedValue.replace(strings.StringDecoder.decode(-1854389465050063L).toRegex(), strings.StringDecoder.decode(-1854423824788431L))

                // Both digits come from the decimal form of the length. For example, length 12
                // gives '2' and '1', so the third branch applies. Length 3 gives '3' and null
                // (index −1), so the second branch applies. Length 21 gives '1' and '2', so the
                // first branch applies.
                val lastNum = extracted.length.toString().lastOrNull()
                val preLastNum = extracted.length.toString().getOrNull(extracted.length.toString().length-2)

                // The suffix depends on the count's last digit (1 / 2-4 / other), except for 11-14
                val hint = if(lastNum in listOf('1') && preLastNum!='1') {

                    extracted.length.toString() + strings.StringDecoder.decode(-1854428119755727L)

                }else if(lastNum in listOf('2', '3', '4') && preLastNum!='1') {

                    extracted.length.toString() + strings.StringDecoder.decode(-1854479659363279L)

                }else{

                    extracted.length.toString() + strings.StringDecoder.decode(-1854535493938127L)

                }

                tilCode.run {
                    helperText = hint
                }

                // maskFilled decides the button state on every change, so deleting a character
                // after a full mask disables it again but keeps the old lastScanned.
                if(maskFilled) {
                    btnCheck.run {
                        alpha = 1f
                        isEnabled = true
                    }
                    viewModel.lastScanned = extracted
                }else {

                    btnCheck.run {
                        alpha = 0.5f
                        isEnabled = false
                    }

                }

            }

        }.let {
            etCode.run {
                // If the field is already attached, the listener is built now; otherwise building
                // waits for the first attach, handled in the else branch.
                if(isAttachedToWindow){

                    val listener = MaskedTextChangedListener(
                        strings.StringDecoder.decode(-1857700884835279L),
                        listOf(),
                        listOf(),
                        AffinityCalculationStrategy.WHOLE_STRING,
                        true,
                        this,
                        null,
                        it
                    ).apply {
                        // One instance serves as both the text watcher and the focus listener, as
                        // the masked-input library requires for its formatting.
                        addTextChangedListener(this)
                        onFocusChangeListener = this
                    }

                    if(isAttachedToWindow) {
                        // On detach, the callback removes itself and the text watcher, so a
                        // destroyed view does not keep the listener registered.
                        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(p0: View) {

                            }

                            override fun onViewDetachedFromWindow(p0: View) {
                                removeOnAttachStateChangeListener(this)
                                etCode.removeTextChangedListener(listener)
                            }

                        })
                    }else{
                        etCode.removeTextChangedListener(listener)
                    }

                }else{

                    // A one-shot attach callback: it unregisters itself first, then builds the
                    // same listener as above with the captured value listener.
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
                        override fun onViewAttachedToWindow(p0: View) {
                            removeOnAttachStateChangeListener(this)
                            etCode.run {

                                val listener = MaskedTextChangedListener(
                                    strings.StringDecoder.decode(-1856438164450255L),
                                    listOf(),
                                    listOf(),
                                    AffinityCalculationStrategy.WHOLE_STRING,
                                    true,
                                    this,
                                    null,
                                    it
                                ).apply {
                                    addTextChangedListener(this)
                                    onFocusChangeListener = this
                                }

                                if(isAttachedToWindow) {
                                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                        override fun onViewAttachedToWindow(p0: View) {

                                        }

                                        override fun onViewDetachedFromWindow(p0: View) {
                                            removeOnAttachStateChangeListener(this)
                                            etCode.removeTextChangedListener(listener)
                                        }

                                    })
                                }else{
                                    etCode.removeTextChangedListener(listener)
                                }

                            }

                        }

                        override fun onViewDetachedFromWindow(p0: View) {

                        }

                    })

                }

            }
        }

        // The focus step is posted so it runs after the field is laid out. The flag is cleared at
        // once, before the post runs, so later view creations skip it.
        if(focusPending) {
            etCode.post {
                etCode.run {
                    requestFocus()
                    // A synthetic touch-screen down/up pair is sent after requestFocus, using the
                    // field's x and y properties as coordinates.
                    dispatchTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN,
                        x, y, 0).apply {
                            setSource(InputDevice.SOURCE_TOUCHSCREEN)
                        }
                    )
                    dispatchTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP,
                        x, y, 0).apply {
                            setSource(InputDevice.SOURCE_TOUCHSCREEN)
                        }
                    )
                }
            }
            focusPending = false
        }

        btnScan.setOnClickListener { openQrScanner(it) }
        // One scope is taken per created view and shared by every check click on that view.
        val scope = requireView().viewCoroutineScope()
        // The lambda's view is passed as a non-null view, so the requireView fallback in the
        // companion wrappers is not used here.
        btnCheck.setOnClickListener { onCheckClicked(scope, it) }

    }

}
