/*
 * Holds fixed configuration as static collections built once when the class loads: a map from keys
 * to boolean flags, two lists of strings, and a list of numbers. Every string key and entry comes
 * from StringDecoder.decode applied to a long constant, so the readable values exist only at run
 * time. A single instance carries parseDateMillis, which parses one decoded date string with the
 * shared compact date format and returns epoch milliseconds.
 */
package app.config;

import com.quadatro.core.data.mapper.DtoMapperKt;
import strings.StringDecoder;
import util.CollectionUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AppConfig {

    // The decoded values are not kept.
    static {
        // Static initialisers run in source order, so these decode calls finish before any field
        // below is built.
        StringDecoder.decode(-273394823523279L); StringDecoder.decode(-273454953065423L);
        StringDecoder.decode(-273523672542159L); StringDecoder.decode(-273605276920783L);
        StringDecoder.decode(-273686881299407L); StringDecoder.decode(-273708356135887L);
        StringDecoder.decode(-273729830972367L); StringDecoder.decode(-273768485678031L);
        StringDecoder.decode(-273875859860431L); StringDecoder.decode(-273948874304463L);
        StringDecoder.decode(-274051953519567L); StringDecoder.decode(-274206572342223L);
        StringDecoder.decode(-274344011295695L); StringDecoder.decode(-274374076066767L);
    }

    /**
     * Built before the collections below, which causes no trouble because the implicit constructor
     * reads no static field.
     */
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * Twenty-three key/flag pairs. If two decoded keys were equal, Kotlin's mapOf would keep the
     * value of the later pair.
     */
    public static final Map<String, Boolean> flags = MapsKt.mapOf(
            new Pair<>(StringDecoder.decode(-274425615674319L), true),
            new Pair<>(StringDecoder.decode(-274442795543503L), false),
            new Pair<>(StringDecoder.decode(-274477155281871L), true),
            new Pair<>(StringDecoder.decode(-274515809987535L), false),
            new Pair<>(StringDecoder.decode(-274567349595087L), false),
            new Pair<>(StringDecoder.decode(-274593119398863L), true),
            new Pair<>(StringDecoder.decode(-274648953973711L), false),
            new Pair<>(StringDecoder.decode(-274683313712079L), true),
            new Pair<>(StringDecoder.decode(-274700493581263L), true),
            new Pair<>(StringDecoder.decode(-274734853319631L), false),
            new Pair<>(StringDecoder.decode(-274760623123407L), false),
            new Pair<>(StringDecoder.decode(-274777802992591L), false),
            new Pair<>(StringDecoder.decode(-274833637567439L), false),
            new Pair<>(StringDecoder.decode(-274876587240399L), false),
            new Pair<>(StringDecoder.decode(-274923831880655L), false),
            new Pair<>(StringDecoder.decode(-275005436259279L), false),
            new Pair<>(StringDecoder.decode(-275108515474383L), false),
            new Pair<>(StringDecoder.decode(-275245954427855L), false),
            new Pair<>(StringDecoder.decode(-275318968871887L), false),
            new Pair<>(StringDecoder.decode(-275387688348623L), false),
            new Pair<>(StringDecoder.decode(-275477882661839L), false),
            new Pair<>(StringDecoder.decode(-275563782007759L), false),
            new Pair<>(StringDecoder.decode(-275598141746127L), false)
    );

    /**
     * Three decoded strings, kept in the order given; categories below is built the same way.
     */
    public static final List<String> labels = CollectionUtils.listOf(new String[]{
            StringDecoder.decode(-275653976320975L),
            StringDecoder.decode(-275714105863119L),
            StringDecoder.decode(-275735580699599L)
    });

    /**
     * Holds the numbers 1, 2 and 3 as boxed Longs.
     */
    public static final List<Long> timestamps = CollectionUtils.listOf(new Long[]{1L, 2L, 3L});

    public static final List<String> categories = CollectionUtils.listOf(new String[]{
            StringDecoder.decode(-275757055536079L),
            StringDecoder.decode(-275817185078223L),
            StringDecoder.decode(-275958918998991L)
    });

    /**
     * Needs an instance, as in AppConfig.INSTANCE.parseDateMillis(). It throws ParseException when
     * the decoded text does not fit the compact format.
     */
    public final long parseDateMillis() throws ParseException {
        Date parsed = DtoMapperKt.compactDateFormat.parse(StringDecoder.decode(-273347578883023L));
        // A null parse result is turned into 0, which callers cannot tell apart from the epoch
        // itself.
        return parsed == null ? 0 : parsed.getTime();
    }
}
