/*
 * Collects unrelated helpers in one class that implements many interfaces. Most overrides forward
 * to static helpers on a_2.a_3, passing this instance as the first argument; a few handle a page
 * transform, preference reads and writes, report serialization and a byte decoder. The companion
 * holds shared instances, attribute arrays, coroutine lock tokens and a hex table, plus standalone
 * utilities for progressions, modular arithmetic, audio amplitudes, class loading and type-checker
 * setup. Instances declare no fields, so every instance behaves the same. The stateful path is r0:
 * it reads bytes through its argument, packs them with encodeChunk and writes results back into
 * that same argument.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap

import androidx.core.view.d0_2
import androidx.core.view.x_2
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.engine.r_2
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.gson.Gson
import com.quadatro.core.data.db.UserRoleType
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.UserRole
import com.quadatro.core.system.dialogs.fromJson
import com.quadatro.orgovik.R
import com.test.viewtracker.internal.util.BlankLineFilter

import io.reactivex.exceptions.ProtocolViolationException

import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeComponentPosition
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.a_2
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import kotlin.reflect.jvm.internal.impl.types.r0_2

import kotlinx.coroutines.internal.q_2
import kotlinx.coroutines.sync.MutexImpl

import linc.com.amplituda.Amplituda
import linc.com.amplituda.AmplitudaProcessingOutput

import mj.b_2
import mj.c_2
import mj.d_2
import mj.e
import mj.g_2
import mj.h_2
import mj.i_2
import mj.j_2
import mj.k_2
import mj.l_2
import mj.p

/**
 * Every constructor below ignores its arguments, so behaviour depends only on the arguments of
 * each call. The interface list decides which members must carry override.
 */
class AppHelpers : tb.c_2, d0_2, ba.e, ViewPager2.PageTransformer, BlankLineFilter,
    kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2, a_2, g5.d_2,
    w2.c_2, p8.a_2 {

    companion object {
        @JvmField
        val sharedInstance = AppHelpers()

        @JvmField
        val alternateInstance = AppHelpers()

        /**
         * Entry order fixes each attribute's index within the array, so reordering entries changes
         * which index refers to which attribute.
         */
        @JvmField
        val slidingPanelAttrs = intArrayOf(
            R.attr.umanoAnchorPoint, R.attr.umanoClipPanel, R.attr.umanoDragView,
            R.attr.umanoFadeColor, R.attr.umanoFlingVelocity, R.attr.umanoInitialState,
            R.attr.umanoOverlay, R.attr.umanoPanelHeight, R.attr.umanoParallaxOffset,
            R.attr.umanoScrollInterpolator, R.attr.umanoScrollableView, R.attr.umanoShadowHeight,
        )

        /**
         * Same index rule as slidingPanelAttrs: the position of each attribute in the array is its
         * index.
         */
        @JvmField
        val chromaAttrs = intArrayOf(
            R.attr.chromaColorMode, R.attr.chromaIndicatorMode,
            R.attr.chromaInitialColor, R.attr.chromaShapePreview,
        )

        /**
         * Default typeSystemContext for createTypeCheckerState, so states built without that
         * argument receive this instance.
         */
        @JvmField
        val defaultTypeSystemContext = AppHelpers()

        /**
         * Each token is built once here and shared by every reader of the field, so any comparison
         * against a token sees the same object.
         */
        @JvmField
        val lockFailToken = q_2("LOCK_FAIL")

        @JvmField
        val unlockFailToken = q_2("UNLOCK_FAIL")

        @JvmField
        val lockedToken = q_2("LOCKED")

        @JvmField
        val unlockedToken = q_2("UNLOCKED")

        /**
         * Wraps lockedToken; unlockedState below wraps unlockedToken in the same way.
         */
        @JvmField
        val lockedState = kotlinx.coroutines.sync.a_2(lockedToken)

        @JvmField
        val unlockedState = kotlinx.coroutines.sync.a_2(unlockedToken)

        @JvmField
        val placeholderInstance = AppHelpers()

        /**
         * Index equals digit value, so hexDigits[12] is 'c'. This is the lowercase inverse of
         * hexDigitValue.
         */
        @JvmField
        val hexDigits = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        @JvmField
        val emptyInstance = AppHelpers()

        /**
         * Typed as the p8.a_2 interface, so callers of this field only see that interface's
         * members.
         */
        @JvmField
        val fallbackHandler: p8.a_2 = AppHelpers()

        /**
         * Passing z = true creates the mutex already locked, as with kotlinx.coroutines
         * Mutex(locked).
         */
        fun createMutex(z: Boolean = false): kotlinx.coroutines.sync.b_2 {
            return MutexImpl(z)
        }

        /**
         * Accepts both letter cases: 'c' gives 'c' - 'a' + 10 = 12, and 'C' also gives 12. Any
         * other character, including whitespace, throws.
         */
        fun hexDigitValue(c: Char): Int = when (c) {
            in '0'..'9' -> c - '0'
            in 'a'..'f' -> c - 'a' + 10
            in 'A'..'F' -> c - 'A' + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $c")
        }

        /**
         * Puts the view back to identity transforms so a recycled view carries no leftover alpha,
         * scale, offset or rotation.
         */
        fun resetViewProperties(view: View) {
            view.apply {
                alpha = 1.0f
                scaleX = 1.0f
                scaleY = 1.0f
                translationX = 0.0f
                translationY = 0.0f
                rotation = 0.0f
                rotationX = 0.0f
                rotationY = 0.0f
                // Uses integer division before conversion, so a measuredWidth of 201 gives a pivot
                // of 100.0, not 100.5. Before the first measure pass, the pivot becomes 0.
                pivotX = (view.measuredWidth / 2).toFloat()
                pivotY = (view.measuredHeight / 2).toFloat()
                val animator = x_2.b(view)
                animator.d(null)
                animator.g(0L)
            }
        }

        /**
         * Walks the type and its original or supertype candidates, skipping constructors already visited.
         */
        fun resolveSupertypeCandidate(
            context: r0_2, candidate: g_2,
            visited: HashSet<k_2>
        ): g_2? {
            // Works on the constructor key of the candidate, not on the candidate itself, so two
            // candidates with the same key count as one visit.
            val key = context.d0(candidate)

            // A key that was already added makes this call return null. This stops the recursion
            // on cycles, and callers treat null as "no candidate".
            if (!visited.add(key)) return null

            // The first of three branches: a non-null z0 result sends the walk through U of that
            // result.
            val definitelyNotNullSupertypeCandidate = context.z0(key)

            return if (definitelyNotNullSupertypeCandidate != null) {
                // The recursive result is passed through D only when N is false for it and P is
                // true for the original candidate. Otherwise it is returned as is.
                resolveSupertypeCandidate(context, context.U(definitelyNotNullSupertypeCandidate), visited)?.let {
                    if (!context.N(it) && context.P(candidate)) context.D(it) else it
                }
            } else if (context.C0(key)) {
                // In the second branch, a missing p0 result or a failed recursion ends the walk
                // with null.
                val originalType = context.p0(candidate) ?: return null
                val bestOriginalCandidate = resolveSupertypeCandidate(context, originalType, visited) ?: return null
                if (!context.N(candidate)) bestOriginalCandidate
                else if (context.N(bestOriginalCandidate) || (bestOriginalCandidate is h_2 && context.I(bestOriginalCandidate))) candidate else context.D(bestOriginalCandidate)
            } else {
                // Neither branch applies, so the candidate is its own answer.
                candidate
            }
        }

        fun createTypeCheckerState(
            errorTypesEqualToAnything: Boolean,
            stubTypesEqualToAnything: Boolean = true,
            typeSystemContext: a_2 = defaultTypeSystemContext,
            kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator.a_2.b,
            kotlinTypeRefiner: kotlin.reflect.jvm.internal.impl.types.checker.c_2 = kotlin.reflect.jvm.internal.impl.types.checker.c_2.a_2.c
        ): TypeCheckerState {
            // The third argument is fixed to true and cannot be changed through this helper.
            return TypeCheckerState(
                errorTypesEqualToAnything,
                stubTypesEqualToAnything,
                true,
                typeSystemContext,
                kotlinTypePreparator,
                kotlinTypeRefiner
            )
        }

        /**
         * Packs up to four 6-bit values into up to three bytes.
         */
        fun encodeChunk(sequence: CharSequence, startPos: Int): String {
            // Only characters from startPos onward count. At most four of them are read, even when
            // more remain.
            val length = sequence.length - startPos
            if (length == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            val first = sequence[startPos]
            // Missing positions are filled with code 0, so a short tail packs as if it were padded
            // with zero fields.
            val second = if (length >= 2) sequence[startPos + 1] else '\u0000'
            val third = if (length >= 3) sequence[startPos + 2] else '\u0000'
            val fourth = if (length >= 4) sequence[startPos + 3] else '\u0000'
            // Each code takes a 6-bit field, and fields only stay separate when every code is
            // below 64. Codes 1, 2, 3 and 4 pack to 270532, which splits into bytes 4, 32 and 196.
            val packed = (first.code shl 18) + (second.code shl 12) + (third.code shl 6) + fourth.code
            val byte1 = ((packed shr 16) and 0xff).toChar()
            val byte2 = ((packed shr 8) and 0xff).toChar()
            val byte3 = (packed and 0xff).toChar()
            val builder = StringBuilder(3)
            builder.append(byte1)
            // Output length follows input length: one character in gives one byte, two give two,
            // and three or more give three.
            if (length >= 2) {
                builder.append(byte2)
            }
            if (length >= 3) {
                builder.append(byte3)
            }
            return builder.toString()
        }

        /**
         * Returns the last value the progression reaches without passing endInclusive. With start
         * 1, end 10 and step 4: floorModInt(10,4)=2 and floorModInt(1,4)=1, so 10 - 1 = 9,
         * matching 1, 5, 9.
         */
        fun coerceInProgression(start: Int, endInclusive: Int, step: Int): Int {
            return when {
                step > 0 -> {
                    if (start >= endInclusive) endInclusive
                    else endInclusive - floorModInt(
                        floorModInt(
                            endInclusive,
                            step
                        ) - floorModInt(start, step),
                        step
                    )
                }
                // Mirror case for descending steps. With start 10, end 1 and step -4:
                // floorModInt(10,4)=2 and floorModInt(1,4)=1, so 1 + 1 = 2, matching 10, 6, 2.
                step < 0 -> {
                    if (start <= endInclusive) endInclusive
                    else endInclusive + floorModInt(
                        floorModInt(
                            start,
                            -step
                        ) - floorModInt(endInclusive, -step), -step
                    )
                }
                else -> throw IllegalArgumentException("Step is zero.")
            }
        }

        /**
         * Processes an audio resource by id and hands the amplitudes to done before returning.
         */
        fun amplitudesFromResource(context: Context, res: Int, done: (IntArray) -> Unit) {
            Amplituda(context).processAudio(res).deliverAmplitudes(done)
        }

        /**
         * Copies the content behind the uri into a cache file and processes that file.
         */
        fun amplitudesFromUri(context: Context, uri: Uri, done: (IntArray) -> Unit) {
            // Reads the whole stream into memory before anything is written. A null stream leaves
            // tmpFile null.
            val amplituda = Amplituda(context)
            val contentResolver = context.contentResolver
            val bytes = contentResolver.openInputStream(uri)?.buffered()?.use { it.readBytes() }
            var tmpFile: File? = null
            if (bytes != null) {
                // The extension comes from the resolver's MIME type. A random UUID name keeps
                // concurrent calls from sharing a cache file.
                val extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(contentResolver.getType(uri))
                tmpFile = File(
                    context.cacheDir.path,
                    UUID.randomUUID().toString() + "." + extension
                )

                // use closes the output stream even if the write throws.
                FileOutputStream(tmpFile).use {
                    it.write(bytes)
                }
            }
            // The finally block deletes the temporary file whether processing returns or throws.
            try {
                amplituda.processAudio(tmpFile).deliverAmplitudes(done)
            } finally {
                tmpFile?.delete()
            }
        }

        fun amplitudesFromPath(context: Context, path: String, done: (IntArray) -> Unit) {
            Amplituda(context).processAudio(path).deliverAmplitudes(done)
        }

        /**
         * Calls done synchronously on the calling thread. Errors reported through get are printed,
         * and the list that get returns is still converted and delivered.
         */
        fun AmplitudaProcessingOutput.deliverAmplitudes(done: (IntArray) -> Unit) {
            done.invoke(
                (this.get { it.printStackTrace() }.amplitudesAsList().toTypedArray()).toIntArray()
            )
        }

        /**
         * Remainder of the division, shifted into the divisor's range when negative.
         */
        fun floorModInt(lhs: Int, rhs: Int): Int {
            // Unlike %, the result takes the divisor's sign range for a positive divisor: -7 % 3
            // is -1, and 3 + (-1) gives 2. A zero divisor throws ArithmeticException.
            val mod = lhs % rhs
            return if (mod >= 0) mod else rhs + mod
        }

        /**
         * Long version of floorModInt with the same rule: floorModLong(-7, 3) is 2.
         */
        fun floorModLong(lhs: Long, rhs: Long): Long {
            val mod = lhs % rhs
            return if (mod >= 0) mod else rhs + mod
        }

        fun throwMultipleSubscription(
            c: Class<*>
        ) {
            val name = c.name
            // Builds the exception and passes it to di.a_2.b instead of throwing it here.
            di.a_2.b(
                ProtocolViolationException(
                    "It is not allowed to subscribe with a(n) " +
                        name + " multiple times. Please create a fresh instance of " + name +
                        " and subscribe that to the target source instead.")
            )
        }

        fun isNotInflexible(position: TypeComponentPosition) = position != TypeComponentPosition.INFLEXIBLE

        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            return try {
                // Passing false means static initializers of the class do not run when it is
                // found.
                Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                // Only a missing class maps to null. Linkage and other errors still propagate.
                null
            }
        }

    }

    /**
     * All three constructors keep nothing, so the values passed to the other two have no effect.
     */
    constructor()

    constructor(source: n9.e)

    constructor(id: Int, x: Float, y: Float)

    /**
     * Like most overrides in this class, forwards to a_2.a_3 and passes this instance as the first
     * argument, so the helper runs with this object as its context.
     */
    override fun A(type: g_2): Boolean {
        return a_2.a_3.M(this, type)
    }

    override fun B(type: h_2): i_2 {
        return a_2.a_3.c(this, type)
    }

    override fun B0(receiver: h_2): Boolean {
        // Composes two helpers: the constructor obtained through p0 is passed on to O. K below
        // follows the same pattern with H.
        return a_2.a_3.O(this, a_2.a_3.p0(this, receiver))
    }

    override fun C(constructor: k_2): Collection<g_2> {
        return a_2.a_3.m0(this, constructor)
    }

    override fun C0(constructor: k_2): Boolean {
        return a_2.a_3.N(this, constructor)
    }

    override fun D(type: g_2): g_2 {
        return a_2.a_3.f0(this, type)
    }

    override fun D0(parameter: l_2, constructor: k_2): Boolean {
        return a_2.a_3.C(this, parameter, constructor)
    }

    override fun E(parameter: p): l_2 {
        return a_2.a_3.w(this, parameter)
    }

    override fun F(first: h_2, second: h_2): g_2 {
        return a_2.a_3.l(this, first, second)
    }

    override fun G(constructor: k_2): Boolean {
        return a_2.a_3.O(this, constructor)
    }

    override fun H(receiver: b_2): Boolean {
        // Answered locally by a type check instead of through a_2.a_3.
        return receiver is kotlin.reflect.jvm.internal.impl.resolve.calls.inference.a_2
    }

    override fun I(type: h_2): Boolean {
        return a_2.a_3.V(this, type)
    }

    override fun J(constructor: k_2): Boolean {
        return a_2.a_3.I(this, constructor)
    }

    override fun K(receiver: h_2): Boolean {
        return a_2.a_3.H(this, a_2.a_3.p0(this, receiver))
    }

    fun parseUserRole(json: String): UserRole {
        // Parses through fromJson with the type token from UserRoleType, so the generic type
        // information reaches the parser.
        return fromJson(json, UserRoleType().type)
    }

    override fun L(type: g_2): Int {
        return a_2.a_3.b(this, type)
    }

    override fun M(type: b_2): mj.a_2? {
        return a_2.a_3.n0(this, type)
    }

    override fun N(type: g_2): Boolean {
        return a_2.a_3.U(this, type)
    }

    override fun P(type: g_2): Boolean {
        return a_2.a_3.Q(this, type)
    }

    override fun Q(types: List<g_2>): g_2 {
        return a_2.a_3.E(this, types)
    }

    fun isAnnotatedWith(type: g_2, name: kotlin.reflect.jvm.internal.impl.name.c_2): Boolean {
        return a_2.a_3.A(this, type, name)
    }

    override fun R(type: h_2, status: CaptureStatus): h_2? {
        return a_2.a_3.j(this, type, status)
    }

    override fun S(argument: j_2): Boolean {
        return a_2.a_3.X(this, argument)
    }

    override fun T(type: g_2): g_2 {
        return a_2.a_3.e0(this, type)
    }

    override fun U(parameter: l_2): g_2 {
        return a_2.a_3.t(this, parameter)
    }

    override fun V(constructor: k_2): Boolean {
        return a_2.a_3.P(this, constructor)
    }

    fun geometryToJson(geometry: GeoPoint.Geometry): String {
        // Creates a new Gson on each call, with default settings. userRoleToJson does the same.
        return Gson().toJson(geometry)
    }

    override fun W(type: c_2): h_2 {
        return a_2.a_3.g0(this, type)
    }

    fun userRoleToJson(role: UserRole): String {
        return Gson().toJson(role)
    }

    override fun X(constructor: k_2): Boolean {
        return a_2.a_3.T(this, constructor)
    }

    override fun Y(receiver: h_2, constructor: k_2): List<h_2>? {
        // Always returns null, whatever the arguments.
        return null
    }

    fun createThreadPool(threads: Int, factory: ThreadFactory): ExecutorService {
        // Core and maximum size are equal, and the queue is unbounded. The pool therefore never
        // grows past threads, and it queues extra tasks instead of rejecting them. threads must be
        // positive, or the constructor throws.
        val executor = ThreadPoolExecutor(
            threads, threads, 60L, TimeUnit.SECONDS, LinkedBlockingQueue(),
            factory
        )
        // Lets even core threads exit after 60 idle seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true)
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back and resize it.
        return Executors.unconfigurableExecutorService(executor)
    }

    override fun Z(type: h_2): c_2? {
        return a_2.a_3.e(this, type)
    }

    override fun a(type: h_2): b_2? {
        return a_2.a_3.d(this, type)
    }

    override fun a0(type: g_2): Boolean {
        return a_2.a_3.G(this, type)
    }

    override fun apply(value: Any?): Any {
        // Any non-CrashlyticsReport value fails the cast with ClassCastException. The text
        // returned by na.a_2.b.g is then encoded as UTF-8 bytes.
        val report = value as CrashlyticsReport
        return na.a_2.b.g(report).toByteArray(Charset.forName("UTF-8"))
    }

    override fun b(type: e): h_2 {
        return a_2.a_3.q0(this, type)
    }

    override fun b0(type: h_2): TypeCheckerState.a_2 {
        return a_2.a_3.l0(this, type)
    }

    override fun c(type: h_2, z: Boolean): h_2 {
        return a_2.a_3.t0(this, type, z)
    }

    override fun c0(type: h_2, index: Int): j_2 {
        return a_2.a_3.o(this, type, index)
    }

    override fun d(type: g_2): h_2 {
        return a_2.a_3.h(this, type)
    }

    override fun d0(type: g_2): k_2 {
        return a_2.a_3.o0(this, type)
    }

    override fun e(type: e): h_2 {
        return a_2.a_3.b0(this, type)
    }

    override fun e0(constructor: k_2): Int {
        return a_2.a_3.h0(this, constructor)
    }

    override fun f(type: h_2): k_2 {
        return a_2.a_3.p0(this, type)
    }

    override fun f0(type: g_2): h_2 {
        return a_2.a_3.c0(this, type)
    }

    override fun g(type: b_2): g_2? {
        return a_2.a_3.d0(this, type)
    }

    override fun g0(type: g_2): Boolean {
        return a_2.a_3.S(this, type)
    }

    override fun h(type: g_2): Boolean {
        return a_2.a_3.J(this, type)
    }

    override fun h0(first: k_2, second: k_2): Boolean {
        return a_2.a_3.a(this, first, second)
    }

    override fun i(type: g_2): e? {
        return a_2.a_3.g(this, type)
    }

    override fun i0(type: b_2): Boolean {
        return a_2.a_3.W(this, type)
    }

    override fun j(type: g_2, z: Boolean): g_2 {
        return a_2.a_3.s0(this, type, z)
    }

    override fun j0(type: h_2): Boolean {
        return a_2.a_3.Z(this, type)
    }

    override fun k(type: b_2): CaptureStatus {
        return a_2.a_3.k(this, type)
    }

    override fun k0(type: g_2, index: Int): j_2 {
        return a_2.a_3.n(this, type, index)
    }

    override fun l(task: p8.g_2): Any {
        // Returns the constant 403 for every task.
        return 403
    }

    override fun m(type: h_2): Collection<g_2> {
        return a_2.a_3.i0(this, type)
    }

    override fun n(constructor: mj.a_2): j_2 {
        return a_2.a_3.j0(this, constructor)
    }

    override fun n0(constructor: k_2, index: Int): l_2 {
        return a_2.a_3.q(this, constructor, index)
    }

    override fun o(type: g_2): Boolean {
        return a_2.a_3.B(this, type)
    }

    override fun o0(type: h_2): Boolean {
        return a_2.a_3.Y(this, type)
    }

    override fun p(constructor: k_2): Boolean {
        return a_2.a_3.H(this, constructor)
    }

    override fun p0(type: g_2): g_2? {
        return a_2.a_3.u(this, type)
    }

    override fun q(type: h_2): Boolean {
        return a_2.a_3.R(this, type)
    }

    override fun q0(arguments: i_2, index: Int): j_2 {
        return a_2.a_3.m(this, arguments, index)
    }

    override fun r(type: g_2): h_2 {
        return a_2.a_3.r0(this, type)
    }

    /**
     * Reads bytes through the decoder and keeps values in two ranges. Each group of four values is
     * packed by encodeChunk and appended to decoder.e. The tail is then closed with a 0x1F value
     * and either flushed or discarded.
     */
    override fun r0(decoder: tb.d_2) {
        val encoded = StringBuilder()
        // The loop runs while decoder.d() returns true, and it may also end early through the
        // break below.
        while (decoder.d()) {
            val currentByte = decoder.b()
            when (currentByte) {
                in 0x20..0x3F -> {
                    encoded.append(currentByte.toChar())
                }

                in 0x40..0x5E -> {
                    // Bytes 0x40 to 0x5E map down to 0 to 0x1E, so 0x41 becomes 1.
                    val paddingByte: Int = currentByte - 0x40
                    encoded.append(paddingByte.toChar())
                }

                else -> {
                    z3.b_2.x(currentByte.toChar())
                    throw NullPointerException()
                }
            }
            // The decoder.f field is advanced once for each byte that was accepted.
            decoder.f++

            if (encoded.length >= 4) {
                val chunk = encodeChunk(encoded, 0)
                decoder.e.append(chunk)
                encoded.delete(0, 4)
                // The loop stops and decoder.g is reset when z3.b_2.E returns anything other than
                // 4 for decoder.a and decoder.f.
                val newReadableCount = z3.b_2.E(decoder.a, decoder.f, 4)
                if (newReadableCount != 4) {
                    decoder.g = 0
                    break
                }
            }
        }

        // The appended 0x1F makes count at least 1, so count - 1 is the number of leftover values.
        encoded.append(0x1F.toChar())

        try {
            val count = encoded.length
            if (count != 0) {
                // count 1 means no leftovers. The early return fires when remaining fits in
                // available and available is at most 2. decoder.f(...) may first be called once to
                // advance by one.
                if (count == 1) {
                    decoder.e()
                    var available = decoder.h.b - decoder.a()
                    val remaining = decoder.c()
                    if (remaining > available) {
                        decoder.f(decoder.a() + 1)
                        available = decoder.h.b - decoder.a()
                    }
                    if (remaining <= available && available <= 2) {
                        return
                    }
                }

                // After the loop, count can only be 1 to 4. This check rejects anything else.
                if (count > 4) {
                    throw IllegalStateException("Count must not exceed 4")
                }

                val discardedPaddingBytes = count - 1
                // The chunk includes the terminator: two leftovers give count 3, and so a
                // three-character chunk.
                val chunk = encodeChunk(encoded, 0)

                // Discarding starts as true only when decoder.d() is false and there are at most
                // two leftovers.
                var shouldDiscard = !decoder.d() && discardedPaddingBytes <= 2
                // With at most two leftovers, decoder.f(...) is advanced by their number. If
                // decoder.h.b minus decoder.a() still leaves at least 3, the chunk is kept and
                // decoder.f(...) moves past its length.
                if (discardedPaddingBytes <= 2) {
                    decoder.f(decoder.a() + discardedPaddingBytes)
                    if (decoder.h.b - decoder.a() >= 3) {
                        shouldDiscard = false
                        decoder.f(decoder.a() + chunk.length)
                    }
                }

                if (shouldDiscard) {
                    // Discarding clears decoder.h and takes the leftovers back off the decoder.f
                    // field.
                    decoder.h = null

                    decoder.f -= discardedPaddingBytes
                } else {
                    decoder.e.append(chunk)
                }
            }
        } finally {
            // Runs on every exit, including the early return and the exceptions above, so
            // decoder.g always ends at 0.
            decoder.g = 0
        }
    }

    override fun putStringPreference(
        editor: SharedPreferences.Editor,
        key: String,
        value: Any?
    ) {
        // Throws when value is null or not a String. Only strings are written.
        editor.putString(key, value as String)
    }

    override fun s0(parameter: l_2): TypeVariance {
        return a_2.a_3.z(this, parameter)
    }

    override fun t0(constructor: k_2): Boolean {
        return a_2.a_3.K(this, constructor)
    }

    /**
     * Each page's position is relative to the current page: 0 is centred, -1 is one page left and
     * 1 is one page right.
     */
    override fun transformPage(view: View, position: Float) {
        view.apply {
            val width = view.width
            when {
                // Pages beyond one position to the left are hidden. Only alpha is changed for
                // them.
                position < -1 -> view.alpha = 0.0f

                // Pages that are centred or moving left get plain, unscaled values.
                position <= 0 -> {
                    alpha = 1.0f
                    translationX = 0.0f
                    scaleX = 1.0f
                    scaleY = 1.0f
                }

                // Pages moving right fade out and shrink. At position 0.5, alpha is 0.5,
                // translationX is -0.5 * width, and scale is 0.75 + 0.5 * 0.25 = 0.875.
                position <= 1 -> {
                    alpha = 1 - position
                    // Shifting by -position times the width cancels the pager's own slide, so the
                    // page stays in place while the next one covers it.
                    translationX = width * -position
                    val scaleFactor = 0.75f + (1 - abs(position)) * 0.25f
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                }

                else -> view.alpha = 0.0f
            }
        }
    }

    override fun u0(type: e): d_2? {
        return a_2.a_3.f(this, type)
    }

    override fun v0(type: g_2): Boolean {
        return a_2.a_3.L(this, type)
    }

    override fun w(type: g_2): j_2 {
        return a_2.a_3.i(this, type)
    }

    override fun w0(argument: j_2): TypeVariance {
        return a_2.a_3.y(this, argument)
    }

    override fun getPreferenceValue(
        preferences: SharedPreferences,
        key: String
    ): Any {
        // Reads a string and falls back to a decoded default when the key is absent. If getString
        // still yields null, a second decoded value is returned, so the result is never null.
        return preferences.getString(
            key,
            strings.StringDecoder.decode(-1033939042364367L)
        )
            ?: strings.StringDecoder.decode(-1033943337331663L)
    }

    override fun x0(argument: j_2): g_2 {
        return a_2.a_3.v(this, argument)
    }

    override fun y(arguments: i_2): Int {
        return a_2.a_3.k0(this, arguments)
    }

    override fun y0(first: h_2, second: h_2): Boolean {
        return a_2.a_3.D(this, first, second)
    }

    override fun z(constructor: k_2): Boolean {
        return a_2.a_3.F(this, constructor)
    }

    override fun z0(constructor: k_2): l_2? {
        return a_2.a_3.x(this, constructor)
    }

    /**
     * No-op. v at the end of the class is also empty.
     */
    override fun A0(view: View) {}

    override fun l0(resource: r_2, options: k2.e): r_2 {
        // Returns the resource unchanged, whatever the options.
        return resource
    }

    override fun m0(name: kotlin.reflect.jvm.internal.impl.name.b_2): List<g_2>? {
        // Always returns null.
        return null
    }

    override fun t(container: ba.d_2): Any {
        // Delegates component creation to the installations registrar's lambda and passes the
        // container through.
        return FirebaseInstallationsRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun v(view: View) {}
}
