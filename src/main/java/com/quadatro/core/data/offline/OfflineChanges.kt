/*
 * Provides a base for a mutable mirror of an OfflineSource, whose properties are matched to
 * constructor parameters purely by name through Kotlin reflection. Writes go through set, which
 * updates the field and stamps its name with the current time in changesMask; consume drops a
 * stamp once it has been handled. autoMerge rebuilds a source from a fresher copy, keeping stamped
 * local values and joining stamped collections. plus folds two change objects together: for each
 * property the newer stamp decides, and only the winning stamps are carried forward. Every
 * constructor parameter needs a same-named member property on both sides, or the !! lookups throw.
 */
package com.quadatro.core.data.offline

import androidx.annotation.Keep
import java.io.Serializable
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

@Keep
abstract class OfflineChanges<T : OfflineSource> {

    /**
     * Holds at most one entry per property name as long as writes go through set or
     * markAllProperties, because both drop the old entry before adding. Entries compare by key and
     * timestamp, so a plain add would keep both entries.
     */
    var changesMask: MutableSet<ChangesEntry> = mutableSetOf()

    @Keep
    companion object {
        // The entry tests of markAllProperties, consume and PollFilePredicate: an entry belongs to the property of its name.
        fun matchesMarkAllKey(property: KProperty1<*, *>, entry: ChangesEntry): Boolean = entry.key == property.name

        fun matchesConsumeKey(property: KProperty1<*, *>, entry: ChangesEntry): Boolean = entry.key == property.name

        fun matchesSetKey(property: KProperty1<*, *>, entry: ChangesEntry): Boolean = entry.key == property.name

        // Builds the source from the changes' properties matched by constructor parameter name
        inline fun <reified S : OfflineSource, C : OfflineChanges<S>> C.createSource(): S {
            // Throws if S has no primary constructor, or if any of its parameters lacks a
            // same-named property on the changes object; getter values are passed unconverted, so
            // their types must fit the parameters.
            val constructor = S::class.primaryConstructor!!
            val changesMembers = this::class.memberProperties
            return constructor.callBy(
                constructor.parameters.associateWith { param ->
                    changesMembers.find { it.name == param.name }!!.getter.call(this)
                }
            )
        }

        // Builds the changes from the source's properties matched by constructor parameter name
        inline fun <S : OfflineSource, reified C : OfflineChanges<S>> S.createChanges(): C {
            // Matches names in the other direction: every parameter of C's primary constructor
            // needs a same-named property on the source, or the lookup throws.
            val constructor = C::class.primaryConstructor!!
            val sourceMembers = this::class.memberProperties
            return constructor.callBy(
                constructor.parameters.associateWith { param ->
                    sourceMembers.find { it.name == param.name }!!.getter.call(this)
                }
            )
        }
    }

    // Records the newer change for the key in [out]; without a change of its own the second value wins
    private fun <R> resolveConflict(
        key: String,
        out: MutableSet<ChangesEntry>,
        mine: Set<ChangesEntry>,
        theirs: Set<ChangesEntry>,
        ifFirst: () -> R,
        ifSecond: () -> R
    ): R {
        val myChange = mine.find { it.key == key }
        val theirChange = theirs.find { it.key == key }
        return if (myChange != null && theirChange != null) {
            when (myChange.timestamp > theirChange.timestamp) {
                true -> {
                    out.add(myChange)
                    ifFirst()
                }
                false -> {
                    out.add(theirChange)
                    ifSecond()
                }
            }
        }
        else if (myChange != null) {
            out.add(myChange)
            ifFirst()
        }
        else if (theirChange != null) {
            out.add(theirChange)
            ifSecond()
        }
        else {
            ifSecond()
        }
    }

    fun hasChanges(): Boolean {
        return changesMask.isNotEmpty()
    }

    fun isChanged(
        property: KProperty1<T, *>
    ): Boolean {
        // Matches by name only and ignores the timestamp, so any entry for that name counts,
        // including one left by markAllProperties.
        return changesMask.any { change -> change.key == property.name }
    }

    fun markAllProperties() {
        // The reflected list covers every member property of the runtime class, including
        // changesMask itself, so an entry under that name is stamped too; each entry reads the
        // clock separately, so stamps within one call can differ.
        this::class.memberProperties.forEach { prop ->
            changesMask.removeIf { it.key == prop.name }
            changesMask.add(ChangesEntry(
                key = prop.name,
                timestamp = System.currentTimeMillis()
            ))
        }
    }

    /**
     * The property is given as a property of the source type, but only its name is used to find
     * the target on this object.
     */
    operator fun <V> set(
        property: KProperty1<T, V>,
        newValue: V
    ) {
        val targetName = property.name
        // Nothing happens, and no stamp is made, when no same-named property exists or when it is
        // read-only; a value of the wrong type makes the setter call throw before the stamp is
        // written, so the mask is left as it was.
        this::class.memberProperties.forEach { myProp ->
            if (targetName == myProp.name && myProp is KMutableProperty1<*, *>) {
                myProp.setter.call(this, newValue)
                // Replaces any older stamp for this name, so after set the mask holds exactly one
                // entry for it, carrying the newest time.
                changesMask.removeIf { it.key == myProp.name }
                changesMask.add(ChangesEntry(
                    key = myProp.name,
                    timestamp = System.currentTimeMillis()
                ))
            }
        }
    }

    /**
     * Drops the stamp but leaves the value; afterwards autoMerge takes the source's value for that
     * property, and plus treats it as unchanged on this side.
     */
    fun consume(property: KProperty1<T, *>) {
        changesMask.removeIf { it.key == property.name }
    }

    /**
     * Builds a new instance of the source's runtime class, choosing each constructor argument from
     * this object's value and the incoming source's value. changesMask itself is not altered, so
     * stamps stay until they are consumed.
     */
    fun autoMerge(source: T): T {
        val primaryConstructor = source::class.primaryConstructor!!
        val newSourceMembers = source::class.memberProperties
        val thisMembers = this::class.memberProperties

        return primaryConstructor.callBy(
            primaryConstructor.parameters.map { param ->
                var paramValue: Any? = thisMembers.find { it.name == param.name }!!.getter.call(this)
                val paramValueSource: Any? = newSourceMembers.find { it.name == param.name }!!.getter.call(source)
                // A stamp for the parameter means the local value was changed and must not simply
                // be overwritten by the source.
                val alwaysReplace = changesMask.find { it.key == param.name }

                // In the set case, a stamp gives the source's set plus the local elements, so
                // local additions survive; without a stamp the source's set is taken as it is. For
                // example, source {a, b} and stamped local {b, c} give {a, b, c}.
                if (paramValueSource is Set<*> && paramValue is Set<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (paramValueSource as Set<Any?>).run {
                        paramValue = if (alwaysReplace != null) {
                            this.plus(
                                paramValue as Iterable<Any?>
                            )
                        }
                        else {
                            null
                        } ?: this
                    }
                }
                else if (paramValueSource is ChangesTrackingSet<*> && paramValue is ChangesTrackingSet<*>) {
                    // In the tracking-set case, a stamp joins current and removed from both sides
                    // into fresh sets, so an element removed on one side but present on the other
                    // appears in both lists; without a stamp the source's own instance is used.
                    paramValue = if (
                        alwaysReplace != null
                    ) {
                        @Suppress("UNCHECKED_CAST")
                        (paramValueSource as ChangesTrackingSet<Serializable>).run {
                            @Suppress("UNCHECKED_CAST")
                            val tPV = paramValue as ChangesTrackingSet<Serializable>
                            val union = current.union(tPV.current)
                            val removedUnion = removed.union(tPV.removed)
                            ChangesTrackingSet(
                                current = union.toMutableSet(),
                                removed = removedUnion.toMutableSet()
                            ).apply {
                                // Adding the union of removed with itself leaves the set as it
                                // already is.
                                this.removed.addAll(
                                    this.removed.union(tPV.removed)
                                )
                            }
                        }
                    }
                    else {
                        null
                    } ?: paramValueSource
                }
                else if (paramValueSource is List<*> && paramValue is List<*>) {
                    // In the list case, a stamp keeps the source order and then appends local
                    // elements not yet present, dropping duplicates; source [a, b, a] and stamped
                    // local [b, c] give [a, b, c]. Without a stamp the source's list is used.
                    @Suppress("UNCHECKED_CAST")
                    (paramValueSource as List<Any?>).run {
                        paramValue = if (alwaysReplace != null) {
                            this.union(
                                paramValue as List<Any?>
                            )
                                .toList()
                        }
                        else {
                            null
                        } ?: this
                    }
                }
                else {
                    // Any other value, or a pair of null or mismatched values, keeps the local
                    // value only when stamped; otherwise the source's value replaces it.
                    if (alwaysReplace == null) {
                        paramValue = paramValueSource
                    }
                }

                // Pairs are keyed by parameter, so callBy receives a value for every parameter,
                // including nullable or defaulted ones.
                param to paramValue
            }.toMap()
        )
    }

    /**
     * Merges two change objects into a new instance of the other object's runtime class. For each
     * constructor parameter, the two stamps decide which value or element order wins, and only the
     * winning stamp is kept.
     */
    operator fun plus(
        otherChanges: OfflineChanges<T>
    ): OfflineChanges<T> {
        val newChangeMask = mutableSetOf<ChangesEntry>()
        val primaryConstructor = otherChanges::class.primaryConstructor!!
        val thisMembers = this::class.memberProperties
        // Both getters come from this object's class and are also applied to otherChanges, so the
        // two objects are expected to share that class.
        val changesMembers = thisMembers
        val result = primaryConstructor.callBy(
            primaryConstructor.parameters.map { param ->
                var paramValue: Any? = changesMembers.find { it.name == param.name }!!.getter.call(this)
                val paramValueChange: Any? =
                    changesMembers.find { it.name == param.name }!!.getter.call(otherChanges)
                // alwaysReplace is this side's stamp and replaceTimestamp is the other side's;
                // either may be missing.
                val alwaysReplace = changesMask.find { it.key == param.name }
                val replaceTimestamp = otherChanges.changesMask.find { it.key == param.name }

                // In the set case, the contents are always the union of both sets, and the stamps
                // only choose which side leads and which stamp is kept. With stamps at 200 here
                // and 100 there, the other set leads, this set's elements follow, and the entry at
                // 200 is recorded.
                if (paramValueChange is Set<*> && paramValue is Set<*>) {
                    @Suppress("UNCHECKED_CAST")
                    paramValue = if (alwaysReplace != null && replaceTimestamp != null) {
                        // The comparison is strictly greater, so on equal timestamps the other
                        // side's stamp wins.
                        if (alwaysReplace.timestamp > replaceTimestamp.timestamp) {
                            newChangeMask.add(alwaysReplace)
                            (paramValueChange as Set<Any?>).plus(
                                paramValue as Iterable<Any?>
                            )
                        }
                        else {
                            newChangeMask.add(replaceTimestamp)
                            (paramValue as Set<Any?>).plus(
                                paramValueChange as Iterable<Any?>
                            )
                        }
                    }
                    else {
                        if (alwaysReplace != null && replaceTimestamp == null) {
                            newChangeMask.add(alwaysReplace)
                            (paramValueChange as Set<Any?>).plus(
                                paramValue as Iterable<Any?>
                            )
                        }
                        else {
                            // Reached when only the other side is stamped or when neither is; with
                            // neither stamped, no entry is kept for the name.
                            if (alwaysReplace == null && replaceTimestamp != null) {
                                newChangeMask.add(replaceTimestamp)
                            }

                            (paramValue as Set<Any?>).plus(
                                paramValueChange as Iterable<Any?>
                            )
                        }
                    }
                }
                else if (paramValueChange is ChangesTrackingSet<*> && paramValue is ChangesTrackingSet<*>) {
                    // In the tracking-set case, every branch unions current with current and
                    // removed with removed in sets copied by toMutableSet, so neither input is
                    // modified; the stamps only choose whose elements are inserted first and which
                    // stamp is carried.
                    paramValue = if (alwaysReplace != null && replaceTimestamp != null) {
                        if (alwaysReplace.timestamp > replaceTimestamp.timestamp) {
                            newChangeMask.add(alwaysReplace)
                            @Suppress("UNCHECKED_CAST")
                            (paramValue as ChangesTrackingSet<Serializable>).run {
                                @Suppress("UNCHECKED_CAST")
                                val pVC = paramValueChange as ChangesTrackingSet<Serializable>

                                ChangesTrackingSet(
                                    current = pVC.current.toMutableSet(),
                                    removed = pVC.removed.toMutableSet()
                                ).apply {
                                    // Starting from a copy of the other side and then adding this
                                    // side's elements puts the other side's elements first in
                                    // iteration order.
                                    this.current.addAll(this@run.current)
                                    this.removed.addAll(this@run.removed)
                                }
                            }
                        }
                        else {
                            newChangeMask.add(replaceTimestamp)

                            @Suppress("UNCHECKED_CAST")
                            (paramValue as ChangesTrackingSet<Serializable>).run {
                                @Suppress("UNCHECKED_CAST")
                                val pVC = paramValueChange as ChangesTrackingSet<Serializable>

                                ChangesTrackingSet(
                                    current = current.toMutableSet(),
                                    removed = removed.toMutableSet()
                                ).apply {
                                    this.current.addAll(pVC.current)
                                    this.removed.addAll(pVC.removed)
                                }
                            }
                        }
                    }
                    else {
                        if (alwaysReplace != null && replaceTimestamp == null) {
                            newChangeMask.add(alwaysReplace)
                            @Suppress("UNCHECKED_CAST")
                            (paramValue as ChangesTrackingSet<Serializable>).run {
                                @Suppress("UNCHECKED_CAST")
                                val pVC = paramValueChange as ChangesTrackingSet<Serializable>

                                ChangesTrackingSet(
                                    current = pVC.current.toMutableSet(),
                                    removed = pVC.removed.toMutableSet()
                                ).apply {
                                    this.current.addAll(this@run.current)
                                    this.removed.addAll(this@run.removed)
                                }
                            }
                        }
                        else {
                            // When only the other side is stamped, or neither is, a copy of this
                            // side comes first and the other side's elements follow.
                            if (alwaysReplace == null && replaceTimestamp != null) {
                                newChangeMask.add(replaceTimestamp)
                            }

                            @Suppress("UNCHECKED_CAST")
                            (paramValue as ChangesTrackingSet<Serializable>).run {
                                @Suppress("UNCHECKED_CAST")
                                val pVC = paramValueChange as ChangesTrackingSet<Serializable>

                                ChangesTrackingSet(
                                    current = current.toMutableSet(),
                                    removed = removed.toMutableSet()
                                ).apply {
                                    this.current.addAll(pVC.current)
                                    this.removed.addAll(pVC.removed)
                                }
                            }
                        }
                    }
                }
                else if (paramValueChange is List<*> && paramValue is List<*>) {
                    // In the list case, both lists are joined with duplicates removed. The other
                    // list leads when this side's stamp is newer or is the only stamp; otherwise
                    // this side leads. This [x, y] stamped 50 and other [y, z] stamped 80 give [x,
                    // y, z] and keep the stamp at 80.
                    @Suppress("UNCHECKED_CAST")
                    paramValue = if (alwaysReplace != null && replaceTimestamp != null) {
                        if (alwaysReplace.timestamp > replaceTimestamp.timestamp) {
                            newChangeMask.add(alwaysReplace)
                            (paramValueChange as List<Any?>).union(
                                paramValue as Iterable<Any?>
                            )
                                .toList()
                        }
                        else {
                            newChangeMask.add(replaceTimestamp)
                            (paramValue as List<Any?>).union(
                                paramValueChange as Iterable<Any?>
                            )
                                .toList()
                        }
                    }
                    else {
                        if (alwaysReplace != null && replaceTimestamp == null) {
                            newChangeMask.add(alwaysReplace)
                            (paramValueChange as List<Any?>).union(
                                paramValue as Iterable<Any?>
                            )
                                .toList()
                        }
                        else {
                            if (alwaysReplace == null && replaceTimestamp != null) {
                                newChangeMask.add(replaceTimestamp)
                            }

                            (paramValue as List<Any?>).union(
                                paramValueChange as Iterable<Any?>
                            )
                                .toList()
                        }
                    }
                }
                else {
                    // In the scalar case, which also covers null or mismatched values, this side's
                    // value is kept only when its stamp is the newer one or the only one. In every
                    // other case, including ties and no stamps at all, the other side's value is
                    // taken.
                    if (alwaysReplace != null && replaceTimestamp != null) {
                        if (alwaysReplace.timestamp > replaceTimestamp.timestamp) {
                            newChangeMask.add(alwaysReplace)
                        }
                        else {
                            newChangeMask.add(replaceTimestamp)
                            paramValue = paramValueChange
                        }
                    }
                    else if (alwaysReplace != null && replaceTimestamp == null) {
                        newChangeMask.add(alwaysReplace)
                    }
                    else {
                        if (alwaysReplace == null && replaceTimestamp != null) {
                            newChangeMask.add(replaceTimestamp)
                        }

                        paramValue = paramValueChange
                    }
                }

                param to paramValue
            }.toMap()
        ) as OfflineChanges<T>

        // Replaces the mask the new object started with; names that match no constructor
        // parameter, such as the changesMask entry made by markAllProperties, are dropped here.
        result.changesMask = newChangeMask
        return result
    }
}
