/*
 * Gathers report data into five JSON sections and a list of events, then writes it all as one JSON
 * document to a file in a given directory. Callers fill the section objects directly, or through
 * the thread, user and UI body getters, which create a nested object under a decoded key on first
 * use, and they append to events. writeToDirectory then puts every section and the serialized
 * event list under decoded keys of a new object and writes it with Gson.
 */
package com.test.viewtracker.internal.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import strings.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter

class EventReport {

    val appSection = JsonObject()
    val deviceSection = JsonObject()
    val userSection = JsonObject()
    val threadSection = JsonObject()
    val uiSection = JsonObject()
    /**
     * Events are serialized by Gson reflection only when writeToDirectory runs, so events added
     * after one write appear in the next one.
     */
    val events: MutableList<Event> = ArrayList()

    // Returns the nested object of the section, creating it on first access
    val threadSectionBody: JsonObject
        get() = threadSection[StringDecoder.decode(-1002353852869583L)]?.asJsonObject ?: run {
            // Adds the child and then reads it back, so this call and every later one return the
            // same stored instance, and writes made through it land in the section.
            threadSection.add(StringDecoder.decode(-1002383917640655L), JsonObject())
            threadSection[StringDecoder.decode(-1002413982411727L)].asJsonObject
        }

    val userSectionBody: JsonObject
        get() = userSection[StringDecoder.decode(-1002663090514895L)]?.asJsonObject ?: run {
            userSection.add(StringDecoder.decode(-1002693155285967L), JsonObject())
            userSection[StringDecoder.decode(-1002723220057039L)].asJsonObject
        }

    val uiSectionBody: JsonObject
        get() = uiSection[StringDecoder.decode(-1002044615224271L)]?.asJsonObject ?: run {
            uiSection.add(StringDecoder.decode(-1002074679995343L), JsonObject())
            uiSection[StringDecoder.decode(-1002104744766415L)].asJsonObject
        }

    fun writeToDirectory(directory: String): Unit {
        val builder = GsonBuilder()
        // Null fields inside events are written as explicit nulls instead of being dropped from
        // the output.
        builder.serializeNulls()
        builder.enableComplexMapKeySerialization()
        val gson: Gson = builder.create()

        val output = JsonObject()
        output.add(StringDecoder.decode(-1002993802996687L), appSection)
        output.add(StringDecoder.decode(-1003028162735055L), deviceSection)
        output.add(StringDecoder.decode(-1003066817440719L), userSection)
        output.add(StringDecoder.decode(-1003096882211791L), threadSection)
        output.add(StringDecoder.decode(-1003148421819343L), uiSection)
        output.add(StringDecoder.decode(-1003169896655823L), gson.toJsonTree(events) ?: JsonNull.INSTANCE)

        // Only FileNotFoundException is caught here, as when the directory is missing or the file
        // cannot be opened; other I/O errors reach the caller.
        try {
            if (File(directory + File.separator + StringDecoder.decode(-1003199961426895L)).exists())
                File(directory + File.separator + StringDecoder.decode(-1003242911099855L)).delete()

            val writer = BufferedWriter(FileWriter(File(directory + File.separator + StringDecoder.decode(-1003285860772815L))))
            writer.write(gson.toJson(output))
            writer.close()
        } catch (e: FileNotFoundException) {
            StringDecoder.decode(-1003328810445775L)
            StringDecoder.decode(-1003397529922511L) + directory
        }
    }

}
