/*
 * Holds one geo point survey subject with its ids, descriptive fields, geometry, pictures and
 * answers, and passes id, taskId and answers up to BaseSurveySubject. Equality and hashing are
 * written out over all fifteen constructor properties in one fixed order, so two instances match
 * only when every field matches. The text form joins runtime-decoded labels with helper calls, and
 * the companion builds a blank instance for a task.
 */
package com.quadatro.core.data.model

import app.helpers.AppUtils
import app.helpers.ViewHelpers
import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.Answer
import strings.StringDecoder

@Keep
data class GeoPointUI(
    override var id: Long,
    override var taskId: Long,
    var pollId: Long,
    var locationId: Long,
    var geoCategoryIdSet: Set<Long>,
    var type: GeoPoint.Type?,
    var name: String?,
    var owner: String?,
    var format: String?,
    var volume: Int?,
    var description: String?,
    var indoor: GeoPoint.Indoor?,
    var point: GeoPoint.Geometry?,
    var pictures: List<GeoPoint.Picture>?,
    override var answers: List<Answer>
) : BaseSurveySubject(id, taskId, answers) {

    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }
        if(other !is GeoPointUI) {
            return false
        }

        if(id != other.id) {
            return false
        }

        if(taskId != other.taskId) {
            return false
        }

        if(pollId != other.pollId) {
            return false
        }

        if(locationId != other.locationId) {
            return false
        }

        // Set equality ignores order, so {1, 2} equals {2, 1}, and the hash agrees because a set's
        // hash is the sum of its element hashes.
        if(geoCategoryIdSet != other.geoCategoryIdSet) {
            return false
        }

        if(type != other.type) {
            return false
        }

        if(name != other.name) {
            return false
        }

        if(owner != other.owner) {
            return false
        }

        if(format != other.format) {
            return false
        }

        if(volume != other.volume) {
            return false
        }

        if(description != other.description) {
            return false
        }

        if(indoor != other.indoor) {
            return false
        }

        if(point != other.point) {
            return false
        }

        // Two null lists match, but null and an empty list do not, so pictures = null differs from
        // pictures = emptyList().
        if(pictures != other.pictures) {
            return false
        }

        if(answers != other.answers) {
            return false
        }

        return true
    }

    /**
     * Starts from id's hash and, for each later field in the equals order, multiplies by 31 and
     * adds that field's hash, with 0 for null; for example id 1 and taskId 2 give 1*31+2 = 33
     * before the pollId step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + pollId.hashCode()
        result = 31 * result + locationId.hashCode()
        result = 31 * result + geoCategoryIdSet.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (volume?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (indoor?.hashCode() ?: 0)
        result = 31 * result + (point?.hashCode() ?: 0)
        result = 31 * result + (pictures?.hashCode() ?: 0)
        result = 31 * result + answers.hashCode()
        return result
    }

    override fun toString(): String {
        // Field labels are kept encoded and decoded at runtime
        return buildString {
            append(StringDecoder.decode(-205585879854031L))
            append(id)

            append(StringDecoder.decode(-205650304363471L))
            append(taskId)

            append(StringDecoder.decode(-205693254036431L))
            ViewHelpers.appendLongs(this, pollId, -205736203709391L)

            ViewHelpers.appendLongs(this, locationId, -205796333251535L)

            append(geoCategoryIdSet)

            append(StringDecoder.decode(-205882232597455L))
            append(type)

            append(StringDecoder.decode(-205916592335823L))
            AppUtils.appendText(this, name, -205950952074191L)

            AppUtils.appendText(this, owner, -205989606779855L)

            AppUtils.appendText(this, format, -206032556452815L)

            AppUtils.appendIntegerText(this, volume, -206075506125775L)

            AppUtils.appendText(this, description, -206139930635215L)

            append(indoor)

            append(StringDecoder.decode(-206182880308175L))
            append(point)

            append(StringDecoder.decode(-206221535013839L))
            append(pictures)

            append(StringDecoder.decode(-206273074621391L))
            append(answers)

            append(')')
        }
    }

    companion object {
        /**
         * Ties the placeholder to taskId, with 0 for the other ids, empty category and answer
         * collections and null elsewhere; two calls with the same taskId give equal objects with
         * equal hashes.
         */
        fun emptyInstance(taskId: Long): GeoPointUI {
            return GeoPointUI(
                id = 0L,
                taskId = taskId,
                pollId = 0L,
                locationId = 0L,
                geoCategoryIdSet = emptySet(),
                type = null,
                name = null,
                owner = null,
                format = null,
                volume = null,
                description = null,
                indoor = null,
                point = null,
                pictures = null,
                answers = emptyList()
            )
        }
    }
}
