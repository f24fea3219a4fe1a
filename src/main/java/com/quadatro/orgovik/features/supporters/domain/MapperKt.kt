/*
 * Turns a SupporterUI into a SupporterGroup, the table row of one supporter. Each column key is
 * checked against ColumnState.columnNames, and only keys found there produce a SupporterEntry.
 * Each entry holds the column's display name and a text value taken from the voter record, or a
 * fallback text when that value is missing. The `phone` field carries the value text for every
 * column, not just the phone number. Entries follow the order of the addColumnValue calls, not the
 * order of columnNames. The row title joins the name parts that AppConfig.flags switches on.
 */
package com.quadatro.orgovik.features.supporters.domain

import android.icu.text.SimpleDateFormat
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.orgovik.features.supporters.data.ColumnState
import com.quadatro.orgovik.features.supporters.data.SupporterGroup
import com.quadatro.orgovik.features.supporters.data.SupporterUI
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.SupporterEntry
import com.quadatro.orgovik.system.extensions.pickLabel
import app.config.AppConfig
import java.text.ParseException
import java.util.Calendar
import java.util.Locale

/**
 * When voter is null, every column read from it gets its fallback text. `voted` and `name` come
 * from SupporterUI itself, so they do not depend on voter.
 */
internal fun SupporterUI.toRow(): SupporterGroup {
    val list = mutableListOf<SupporterEntry>()

    // Uses the status label text, not the status object.
    list.addColumnValue(strings.StringDecoder.decode(-1198882966399951L)) { idx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[idx],
            phone = voter?.status?.text ?: strings.StringDecoder.decode(-1200317485476815L),
        )
    }

    list.addColumnValue(strings.StringDecoder.decode(-1198934506007503L)) { colIdx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[colIdx],
            phone = voter?.lotteryNumber ?: strings.StringDecoder.decode(-1200416269724623L)
        )
    }
    // voted carries the raw flag alongside its text label.
    list.addColumnValue(strings.StringDecoder.decode(-1198960275811279L)) { colIdx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[colIdx],
            phone = pickLabel(voted),
            voted = voted
        )
    }
    // Missing phone, gender and the later plain text fields are handled the same way: the voter
    // value is kept as it is, or the fallback is used.
    list.addColumnValue(strings.StringDecoder.decode(-1199016110386127L)) { colIdx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[colIdx],
            phone = voter?.phone ?: strings.StringDecoder.decode(-1200420564691919L)
        )
    }
    list.addColumnValue(strings.StringDecoder.decode(-1199050470124495L)) { colIdx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[colIdx],
            phone = voter?.gender ?: strings.StringDecoder.decode(-1200411974757327L)
        )
    }
    // A stored age of 0 counts as missing, just like null, so the age is then computed from the
    // birthday.
    list.addColumnValue(strings.StringDecoder.decode(-1199067649993679L)) { colIdx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[colIdx],
            // Stored age first, otherwise the age computed from the birthday
            phone = voter?.age?.takeIf { age -> age != 0 }?.toString() ?: run {
                // A null or blank birthday skips the calculation, and the outer elvis supplies the
                // final fallback.
                voter?.birthday?.takeIf { bd -> bd.isNotBlank() }?.let {
                    // ICU SimpleDateFormat.parse throws when the birthday does not match this
                    // pattern; such a birthday gets the placeholder text.
                    val dateFormat = SimpleDateFormat(strings.StringDecoder.decode(-1200424859659215L))
                    // `return@let null` leaves the let block, so an unparseable birthday also ends
                    // at the outer fallback.
                    val birthdate = try { dateFormat.parse(voter?.birthday) } catch (e: ParseException) { null } ?: return@let null
                    val currentDate = Calendar.getInstance().time

                    // Only the Date values matter here. Both calendars are Gregorian instances in
                    // the default time zone, so their YEAR, MONTH and DAY_OF_MONTH fields compare
                    // directly.
                    val birthCalendar = Calendar.getInstance(Locale.US).apply { time = birthdate }
                    val currentCalendar = Calendar.getInstance(Locale.US).apply { time = currentDate }

                    // Example: born 15 Aug 1990, today 10 Aug 2024. The year difference is 34. The
                    // months are equal and 15 > 10, so the birthday has not come yet and the age
                    // becomes 33.
                    var age = currentCalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)
                    // MONTH is zero-based, but both sides use the same base, so the comparison
                    // holds.
                    if (birthCalendar.get(Calendar.MONTH) > currentCalendar.get(Calendar.MONTH) ||
                        (birthCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH) &&
                                birthCalendar.get(Calendar.DAY_OF_MONTH) > currentCalendar.get(Calendar.DAY_OF_MONTH))
                    ) {
                        age--
                    }

                    // A computed age of 0, for example a birthday less than a year ago, gets this
                    // fallback text rather than "0".
                    age.takeIf { a -> a != 0 }?.toString() ?: strings.StringDecoder.decode(-1200772752010191L)
                } ?: strings.StringDecoder.decode(-1200777046977487L)
            }.toString()
        )
    }
    // Builds one address string: township, then street, house and flat. Each of the last three is
    // written with its own prefix, or replaced by its own fallback when null.
    list.addColumnValue(strings.StringDecoder.decode(-1199102009732047L)) { colIdx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[colIdx],
            phone = buildString {
                append(voter?.township ?: strings.StringDecoder.decode(-1200321780444111L))
                // prependIndent adds the prefix to every line, so a multi-line value gets the
                // prefix on each line.
                append(voter?.street?.let { street -> street.prependIndent(strings.StringDecoder.decode(-1200326075411407L)) } ?: strings.StringDecoder.decode(-1200338960313295L))
                append(voter?.house?.let { house -> house.prependIndent(strings.StringDecoder.decode(-1200343255280591L)) } ?: strings.StringDecoder.decode(-1200373320051663L))
                append(voter?.flat?.let { flat -> flat.prependIndent(strings.StringDecoder.decode(-1200377615018959L)) } ?: strings.StringDecoder.decode(-1200407679790031L))
            }
        )
    }
    // The numeric uikNumber becomes a string and then gets a prefix. A null number gets the
    // fallback.
    list.addColumnValue(strings.StringDecoder.decode(-1199127779535823L)) { colIdx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[colIdx],
            phone = voter?.uikNumber?.toString()?.let { number -> number.prependIndent(strings.StringDecoder.decode(-1198513599212495L)) } ?: strings.StringDecoder.decode(-1198522189147087L)
        )
    }
    list.addColumnValue(strings.StringDecoder.decode(-1199144959405007L)) { colIdx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[colIdx],
            phone = voter?.workplace ?: strings.StringDecoder.decode(-1199741959859151L)
        )
    }
    list.addColumnValue(strings.StringDecoder.decode(-1199200793979855L)) { colIdx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[colIdx],
            phone = voter?.workplacePosition ?: strings.StringDecoder.decode(-1198509304245199L)
        )
    }
    list.addColumnValue(strings.StringDecoder.decode(-1199243743652815L)) { colIdx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[colIdx],
            phone = voter?.loyalty ?: strings.StringDecoder.decode(-1199737664891855L)
        )
    }
    // Uses the activity label text, or the fallback when voter or activity is null.
    list.addColumnValue(strings.StringDecoder.decode(-1199290988293071L)) { colIdx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[colIdx],
            phone = voter?.activity?.text ?: strings.StringDecoder.decode(-1198505009277903L)
        )
    }
    // With a voter present, the label depends only on whether votingMode equals VOTES_AT_HOME. Any
    // other mode, including null, gives pickLabel(false).
    list.addColumnValue(strings.StringDecoder.decode(-1199394067508175L)) { colIdx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[colIdx],
            phone = voter?.let { v ->
                pickLabel(v.votingMode == Voter.VotingMode.VOTES_AT_HOME)
            } ?: strings.StringDecoder.decode(-1199746254826447L)
        )
    }
    // Same scheme as the column above, but tested against PARTICIPATES_IN_REMOTE_VOTING.
    list.addColumnValue(strings.StringDecoder.decode(-1199467081952207L)) { colIdx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[colIdx],
            phone = voter?.let { v ->
                pickLabel(v.votingMode == Voter.VotingMode.PARTICIPATES_IN_REMOTE_VOTING)
            } ?: strings.StringDecoder.decode(-1199720485022671L)
        )
    }
    // The expected voting date is passed through as stored, without parsing or formatting.
    list.addColumnValue(strings.StringDecoder.decode(-1199535801428943L)) { colIdx ->
        SupporterEntry(
            id = id,
            name = ColumnState.columnNames[colIdx],
            phone = voter?.expectedVotingDate ?: strings.StringDecoder.decode(-1200313190509519L)
        )
    }

    // The name parts appear in the order last, first, middle. A part is included only when its
    // flag maps to true; a missing flag key gives null, which is not true. Disabled parts are
    // removed before joining, so no empty separators appear. With every flag off the title is
    // empty.
    return SupporterGroup(
        id = id,
        title = arrayOf(
            if (AppConfig.flags[strings.StringDecoder.decode(-1199621700774863L)] == true) name.last else null,
            if (AppConfig.flags[strings.StringDecoder.decode(-1199656060513231L)] == true) name.first else null,
            if (AppConfig.flags[strings.StringDecoder.decode(-1199673240382415L)] == true) name.middle else null
        ).filterNotNull().joinToString(separator = strings.StringDecoder.decode(-1199711895088079L)) { it },
        rows = list
    )
}

// Adds the entry built for [column] only when the column is listed in ColumnState.columnNames
fun MutableList<SupporterEntry>.addColumnValue(column: String, body: (colIdx: Int) -> SupporterEntry) {
    // With duplicate names in columnNames, only the first index is used. Because body reads
    // columnNames at this index, the entry's name always equals column.
    val colIdx = ColumnState.columnNames.indexOfFirst { it == column }
    // A column missing from columnNames gives -1, so body is never called and the row has no entry
    // for that column.
    if (colIdx != -1) add(body(colIdx))
}
