// Stand-in for the android-audio-mixer library (zeroonezero.android.audio_mixer, not on Maven Central), under the
// short member names the app calls: joins its inputs end to end (SEQUENTIAL) into one MPEG-4 audio file with the
// platform's MediaExtractor and MediaMuxer, reporting progress and the end to its listener.
package zeroonezero.android.audio_mixer;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import gl.b_2;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class AudioMixer {
    public enum MixingType { SEQUENTIAL, PARALLEL }

    /** Progress (0..1) and end of a run. */
    public interface a_2 {
        void a(double progress);
        void b();
    }

    /** The inputs, in order. */
    public final List<b_2> d = new ArrayList<>();
    public MixingType h = MixingType.SEQUENTIAL;
    public a_2 p;

    private final String outputPath;
    private MediaMuxer muxer;

    public AudioMixer(String outputPath) {
        this.outputPath = outputPath;
    }

    /** Prepares the output. */
    public void d() throws IOException {
        if (d.isEmpty()) throw new IllegalStateException("no input");
        if (h != MixingType.SEQUENTIAL) throw new UnsupportedOperationException("only sequential mixing");
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /** Copies every input's audio samples after the previous one's, then reports the end. */
    public void c() throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int outTrack = -1;
        long offsetUs = 0;
        for (int i = 0; i < d.size(); i++) {
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(d.get(i).path);
                int track = audioTrack(extractor);
                if (track < 0) continue;
                extractor.selectTrack(track);
                if (outTrack < 0) {
                    outTrack = muxer.addTrack(extractor.getTrackFormat(track));
                    muxer.start();
                }
                long lastUs = 0;
                int size;
                while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                    lastUs = extractor.getSampleTime();
                    info.set(0, size, offsetUs + lastUs, extractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME);
                    muxer.writeSampleData(outTrack, buffer, info);
                    extractor.advance();
                }
                offsetUs += lastUs + 1;
            } finally {
                extractor.release();
            }
            if (p != null) p.a((i + 1) / (double) d.size());
        }
        if (outTrack >= 0) muxer.stop();
        muxer.release();
        if (p != null) p.b();
    }

    private static int audioTrack(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) return i;
        }
        return -1;
    }
}
