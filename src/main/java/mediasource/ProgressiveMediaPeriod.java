package mediasource;

import metadata.Metadata;
import player.Format;

/**
 * A media period read progressively from one stream: its sample queues, seek map and prepared
 * state (the fields the posted "finish preparation" action reads and sets).
 */
public class ProgressiveMediaPeriod {

    /** Where the stream can be sought and how long it is. */
    public interface SeekMap {
        boolean isSeekable();

        long getDurationUs();
    }

    /** The samples read for one track. */
    public interface SampleQueue {
        /** The track's format, or null while the stream has not announced it. */
        Format getUpstreamFormat();
    }

    /** Told once the period knows its duration and whether it can be sought. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable);
    }

    /** Told once the period is prepared. */
    public interface Callback {
        void onPrepared(ProgressiveMediaPeriod period);
    }

    /** Guards the loader: {@link #q} is true while it may load. */
    public static final class LoadCondition {
        public boolean q;
    }

    /** Identifies a sample queue's track. */
    public static final class TrackId {
        public final int id;
        public final boolean isIcyTrack;

        public TrackId(int id, boolean isIcyTrack) {
            this.id = id;
            this.isIcyTrack = isIcyTrack;
        }
    }

    /** Stream headers of an ICY (SHOUTcast) stream. */
    public static final class IcyHeaders implements Metadata.Entry {
        /** The bitrate in bits per second, or -1 when the headers don't give it. */
        public final int bitrate;

        public IcyHeaders(int bitrate) {
            this.bitrate = bitrate;
        }
    }

    /** The state of a prepared period. */
    public static final class TrackState {
        public final SeekMap seekMap;
        public final TrackGroupArray tracks;
        public final boolean[] trackIsAudioVideoFlags;

        public TrackState(SeekMap seekMap, TrackGroupArray tracks, boolean[] trackIsAudioVideoFlags) {
            this.seekMap = seekMap;
            this.tracks = tracks;
            this.trackIsAudioVideoFlags = trackIsAudioVideoFlags;
        }
    }

    public SeekMap seekMap;
    public boolean released;
    public boolean prepared;
    public boolean sampleQueuesBuilt;
    public SampleQueue[] sampleQueues = new SampleQueue[0];
    public TrackId[] sampleQueueTrackIds = new TrackId[0];
    public final LoadCondition loadCondition = new LoadCondition();
    public long durationUs;
    public long length = -1L;
    public int dataType = 1;
    public boolean haveAudioVideoTracks;
    public IcyHeaders icyHeaders;
    public TrackState trackState;
    public Listener listener;
    public Callback callback;

    public ProgressiveMediaPeriod(Listener listener) {
        this.listener = listener;
    }
}
