/*
 * Carries nullable building attributes for one location, most of them mutable, and is Serializable
 * so the whole object can be passed as one value. Its toString builds one string in a fixed order:
 * text decoded by StringDecoder, then each field written through the TextAppender method that
 * matches its type (Long, Int, String or Float) with a numeric key. The exceptions are
 * availability and wearPercent, which are appended directly, and a closing parenthesis ends the
 * string. Because this is a data class, equals, hashCode and copy cover all constructor fields.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import strings.StringDecoder
import format.TextAppender
import java.io.Serializable

/**
 * Изменения в информации о местоположении.
 */
@Keep
data class LocationInfoChanges(
    /**
     * Идентификатор.
     */
    val id: Long?,

    /**
     * Доступность.
     */
    var availability: LocationInfo.Availability?,

    /**
     * Количество этажей.
     */
    var floors: Int?,

    /**
     * Количество подъездов.
     */
    var entrances: Int?,

    /**
     * Количество квартир.
     */
    var flats: Int?,

    /**
     * Общее состояние.
     */
    var condition: String?,


    /**
     * Тип дома.
     */
    var houseType: String?,

    /**
     * ОКТМО.
     */
    var oktmo: String?,

    /**
     * Материал внутренних стен.
     */
    var internalWallMaterial: String?,


    /**
     * Ссылка на управляющую организацию.
     */
    var managementOrganizationUrl: String?,

    /**
     * Название управляющей организации.
     */
    var managementOrganizationName: String?,


    /**
     * Год ввода в эксплуатацию.
     */
    var commissioningYear: Int?,

    /**
     * Фаза жизненного цикла.
     */
    var lifecyclePhase: String?,

    /**
     * Год реконструкции.
     */
    var reconstructionYear: Int?,

    /**
     * Количество лифтов.
     */
    var elevators: Int?,

    /**
     * Количество нежилых помещений.
     */
    var nonResidentialPremises: Int?,

    /**
     * Общая площадь жилых помещений.
     */
    var totalAreaOfResidentialPremises: Float?,

    /**
     * Общая площадь нежилых помещений.
     */
    var totalAreaOfNonResidentialPremises: Float?,

    /**
     * Аварийное состояние.
     */
    var emergencyStatus: String?,

    /**
     * Процент износа.
     */
    var wearPercent: Float?

) : Serializable {
    // Подписи полей хранятся в закодированном виде и раскодируются по ключу.
    override fun toString() = buildString {
        append(
            StringDecoder.decode(-209653213883343L)
        )
        // Only id goes through appendLong, and what a null id produces is up to TextAppender.
        TextAppender.appendLong(this, id, -209756293098447L)

        // StringBuilder.append(Any?) writes the value's own toString, or the text "null" when
        // availability is absent.
        append(availability)

        // A second decoded piece follows availability directly, with no TextAppender call between
        // them.
        append(
            StringDecoder.decode(-209825012575183L)
        )
        // Each appender call has its own key, and the order of the calls here is the order of the
        // output.
        TextAppender.appendInt(this, floors, -209867962248143L)
        TextAppender.appendInt(this, entrances, -209923796822991L)
        TextAppender.appendInt(this, flats, -209962451528655L)
        TextAppender.appendString(this, condition, -210018286103503L)

        TextAppender.appendString(this, houseType, -210074120678351L)
        TextAppender.appendString(this, oktmo, -210112775384015L)
        TextAppender.appendString(this, internalWallMaterial, -210215854599119L)

        TextAppender.appendString(
            this,
            managementOrganizationUrl,
            -210340408650703L
        )
        TextAppender.appendString(
            this,
            managementOrganizationName,
            -210469257669583L
        )

        TextAppender.appendInt(this, commissioningYear, -210559451982799L)
        TextAppender.appendString(this, lifecyclePhase, -210636761394127L)
        TextAppender.appendInt(this, reconstructionYear, -210731250674639L)
        TextAppender.appendInt(this, elevators, -210787085249487L)
        TextAppender.appendInt(this, nonResidentialPremises, -210898754399183L)
        // Both area fields are Float and go through appendFloat.
        TextAppender.appendFloat(this, totalAreaOfResidentialPremises, -211044783287247L)
        TextAppender.appendFloat(this, totalAreaOfNonResidentialPremises, -211203697077199L)
        TextAppender.appendString(this, emergencyStatus, -211285301455823L)

        // wearPercent is appended without TextAppender, so a null prints as "null" before the
        // closing parenthesis.
        append(wearPercent).append(')')
    }
}
