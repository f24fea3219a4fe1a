/*
 * An address picked from municipality and city down to optional street, house and apartment, with
 * a display form for showing it.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.data.model.Location
import strings.StringDecoder
import java.io.Serializable

data class SelectedAddress(val selectedMunicipality: Location, val selectedCity: Location, val selectedStreet: Location?, val selectedHouse: Location?, val voterApartment: String?) : Serializable {

    /**
     * The municipality is left out of the text. Each optional part that is present gets a fixed
     * prefix (prependIndent adds it to every line of that part); a missing part, or a city without
     * a title, is replaced by fixed text.
     */
    override fun toString() = buildString {
        append(selectedCity.title ?: StringDecoder.decode(-1184198473214927L));
        append(selectedStreet?.title?.prependIndent(StringDecoder.decode(-1184202768182223L)) ?: StringDecoder.decode(-1184215653084111L));
        append(selectedHouse?.title?.prependIndent(StringDecoder.decode(-1184219948051407L)) ?: StringDecoder.decode(-1184250012822479L));
        append(voterApartment?.prependIndent(StringDecoder.decode(-1184254307789775L)) ?: StringDecoder.decode(-1184284372560847L));
    };

}
