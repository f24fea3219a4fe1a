// Stand-in for the Amplituda audio library (linc.com.amplituda, not on Maven Central): decodes the audio with the
// platform's MediaExtractor and MediaCodec and gives one amplitude (mean absolute 16-bit PCM sample) per chunk.
package linc.com.amplituda;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class Amplituda {
    /** Samples (per channel mixed) that make one amplitude. */
    static final int CHUNK_SAMPLES = 4410;

    private final Context context;

    public Amplituda(Context context) {
        this.context = context;
    }

    public AmplitudaProcessingOutput processAudio(String path) {
        return run(extractor -> extractor.setDataSource(path));
    }

    public AmplitudaProcessingOutput processAudio(File file) {
        if (file == null) return new AmplitudaProcessingOutput(null, new IllegalArgumentException("no audio file"));
        return processAudio(file.getPath());
    }

    public AmplitudaProcessingOutput processAudio(int rawRes) {
        return run(extractor -> {
            try (AssetFileDescriptor fd = context.getResources().openRawResourceFd(rawRes)) {
                extractor.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        });
    }

    private interface Source { void open(MediaExtractor extractor) throws Exception; }

    private AmplitudaProcessingOutput run(Source source) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            source.open(extractor);
            int track = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) { track = i; break; }
            }
            if (track < 0) throw new IllegalStateException("no audio track");
            MediaFormat format = extractor.getTrackFormat(track);
            extractor.selectTrack(track);
            MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            List<Integer> amplitudes = new ArrayList<>();
            long sum = 0;
            int count = 0;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false, outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(10_000);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10_000);
                if (out >= 0) {
                    ByteBuffer pcm = codec.getOutputBuffer(out).order(ByteOrder.LITTLE_ENDIAN);
                    pcm.position(info.offset);
                    pcm.limit(info.offset + info.size);
                    while (pcm.remaining() >= 2) {
                        sum += Math.abs(pcm.getShort());
                        if (++count == CHUNK_SAMPLES) {
                            amplitudes.add((int) (sum / count));
                            sum = 0;
                            count = 0;
                        }
                    }
                    codec.releaseOutputBuffer(out, false);
                    outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
            if (count > 0) amplitudes.add((int) (sum / count));
            codec.stop();
            codec.release();
            return new AmplitudaProcessingOutput(amplitudes, null);
        } catch (Exception e) {
            return new AmplitudaProcessingOutput(null, e);
        } finally {
            extractor.release();
        }
    }
}
