/*
 * Builds the problem card screen's navigation arguments from a Bundle. fromBundle requires all
 * three keys to be present and throws IllegalArgumentException when any is missing. It also throws
 * when problemId's value is null, while comment and note may hold null.
 */
package com.quadatro.feature_problem.presentation.problemcard.view

import android.os.Bundle
import androidx.navigation.NavArgs
import strings.StringDecoder

data class ProblemCardFragmentArgs(
    val problemId: String,
    val comment: String?,
    val note:String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProblemCardFragmentArgs {
            // The class loader is set before any read so the bundle unpacks its contents with this
            // module's classes.
            bundle.classLoader = ProblemCardFragmentArgs::class.java.classLoader
            if (!bundle.containsKey(StringDecoder.decode(-74915794840527L))) {
                throw IllegalArgumentException(StringDecoder.decode(-75375356341199L))}
            // Having the key is not enough for problemId, because a stored null value is rejected
            // as well.
            val problemId = bundle.getString(StringDecoder.decode(-74980219349967L)) ?: throw IllegalArgumentException(
                StringDecoder.decode(-75044643859407L))
            // The key must exist even though the value may be null, so callers must always put it,
            // possibly as null.
            if (!bundle.containsKey(StringDecoder.decode(-75753313463247L))) {
                throw IllegalArgumentException(StringDecoder.decode(-75925112155087L))}
            val comment = bundle.getString(StringDecoder.decode(-75839212809167L))
            if (!bundle.containsKey(StringDecoder.decode(-76324544113615L))) {
                throw IllegalArgumentException(StringDecoder.decode(-76487752870863L))}
            val note = bundle.getString(StringDecoder.decode(-76406148492239L))

            return ProblemCardFragmentArgs(problemId,comment,note)
        }
    }
}
