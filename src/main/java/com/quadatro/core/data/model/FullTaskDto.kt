/*
 * Models a full task record as an immutable data class: an id, scalar details such as times,
 * status and priority, and many nullable lists of comments, results, files, tree nodes and column
 * structures. Its only custom behavior is toString, which walks the fields in declaration order
 * and builds one string from decoded text parts and the field values. Scalar and list fields go
 * through helper methods that take the builder, the value and an encoded key, while object fields
 * are appended directly.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeDto
import com.quadatro.core.data.model.TreeObjects.LocationsTreeDto
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeDto
import strings.StringDecoder
import app.helpers.AppUtils
import app.helpers.ViewHelpers

/**
 * Keep stops code shrinking from removing or renaming the class. Equality and hashCode are
 * generated over every constructor property, lists included, and every property except id may be
 * null.
 */
@Keep
data class FullTaskDto(
    val id: Long,
    val type: TaskType?,
    val name: String?,
    val startTime: Long?,
    val stopTime: Long?,
    val creator: Creator?,
    val status: String?,
    val priority: String?,
    val description: String?,
    val resultPercent: Float?,
    val comments: List<Comment>?,
    val results: List<Result>?,
    val resultFiles: List<ResultFilter>?,
    val locations: List<LocationsTreeDto>?,
    val workplaces: List<OrganizationsTreeDto>?,
    val geoPointCategories: List<GeoCategoriesTreeDto>?,
    val configurableApartmentFields: List<String>?,
    val configurableVoterFields: List<String>?,
    val apartmentColumns: List<ColumnStructure>?,
    val memberColumns: List<ColumnStructure>?,
    val files: List<FileAttachment>?,
    val links: List<String>?,
    val canvassingType: String?,
    val introductorySpeech: String?,
    val oneQuestionPerPage: Boolean?,
    val member: Requester?,
    val columns: List<ColumnStructure>?,
    val voiceOverIp: Boolean?,
) {
    // The text parts are stored encoded and decoded at runtime.
    override fun toString(): String = buildString {
        append(StringDecoder.decode(-198713932180431L))
        // Each helper gets the builder itself as this, so every call adds to the same output in
        // turn; reordering the calls reorders the text.
        ViewHelpers.appendLongs(this, id, -198782651657167L)
        // Object fields use StringBuilder.append, which writes the value's toString or the word
        // null, and each is followed by a separately decoded text part.
        append(type)
        append(StringDecoder.decode(-198817011395535L))
        AppUtils.appendText(this, name, -198851371133903L)
        AppUtils.appendLongText(this, startTime, -198907205708751L)
        AppUtils.appendLongText(this, stopTime, -198958745316303L)
        append(creator)
        append(StringDecoder.decode(-199005989956559L))
        AppUtils.appendText(this, status, -199048939629519L)
        AppUtils.appendText(this, priority, -199100479237071L)
        AppUtils.appendText(this, description, -199164903746511L)
        AppUtils.appendFloatText(this, resultPercent, -199237918190543L)
        ViewHelpers.appendListText(this, comments, -199289457798095L)
        ViewHelpers.appendListText(this, results, -199336702438351L)
        ViewHelpers.appendListText(this, resultFiles, -199401126947791L)
        ViewHelpers.appendListText(this, locations, -199456961522639L)
        ViewHelpers.appendListText(this, workplaces, -199517091064783L)
        ViewHelpers.appendListText(this, geoPointCategories, -199611580345295L)
        ViewHelpers.appendListText(this, configurableApartmentFields, -199744724331471L)
        ViewHelpers.appendListText(this, configurableVoterFields, -199860688448463L)
        ViewHelpers.appendListText(this, apartmentColumns, -199946587794383L)
        ViewHelpers.appendListText(this, memberColumns, -200019602238415L)
        ViewHelpers.appendListText(this, files, -200058256944079L)
        ViewHelpers.appendListText(this, links, -200096911649743L)
        AppUtils.appendText(this, canvassingType, -200174221061071L)
        AppUtils.appendText(this, introductorySpeech, -200268710341583L)
        ViewHelpers.appendBooleanText(this, oneQuestionPerPage, -200363199622095L)
        append(member)
        append(StringDecoder.decode(-200406149295055L))
        ViewHelpers.appendListText(this, columns, -200453393935311L)
        // The last field is appended without a helper, and the closing parenthesis ends the
        // string.
        append(voiceOverIp).append(')')
    }
}
