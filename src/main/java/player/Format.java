/*
 * Holds every property of one media track in public final fields that the constructor sets once,
 * so a Format does not change after it is built. Codec, container, video and audio properties sit
 * side by side in the one class. To change a value, the code builds a new Format: copyWithMetadata
 * does this for the metadata and keeps every other field.
 */
package player;

import java.util.List;
import metadata.Metadata;

/** The format of one media track: codec, container, size and audio parameters. */
public final class Format {

    public final String id;
    public final String label;
    public final int selectionFlags;
    public final int roleFlags;
    /** The average bitrate in bits per second, or -1 when unknown. */
    public final int bitrate;
    public final String codecs;
    public final Metadata metadata;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int maxInputSize;
    public final List<byte[]> initializationData;
    public final Object drmInitData;
    public final long subsampleOffsetUs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;
    public final byte[] projectionData;
    public final int stereoMode;
    public final Object colorInfo;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int encoderDelay;
    public final int encoderPadding;
    public final String language;
    public final int accessibilityChannel;

    /**
     * Takes all 28 values by position. Several neighbours share a type (int, float, String), so
     * swapped arguments still compile and silently land in the wrong fields.
     */
    public Format(String id, String label, int selectionFlags, int roleFlags, int bitrate, String codecs,
            Metadata metadata, String containerMimeType, String sampleMimeType, int maxInputSize,
            List<byte[]> initializationData, Object drmInitData, long subsampleOffsetUs, int width, int height,
            float frameRate, int rotationDegrees, float pixelWidthHeightRatio, byte[] projectionData,
            int stereoMode, Object colorInfo, int channelCount, int sampleRate, int pcmEncoding,
            int encoderDelay, int encoderPadding, String language, int accessibilityChannel) {
        this.id = id;
        this.label = label;
        this.selectionFlags = selectionFlags;
        this.roleFlags = roleFlags;
        this.bitrate = bitrate;
        this.codecs = codecs;
        this.metadata = metadata;
        this.containerMimeType = containerMimeType;
        this.sampleMimeType = sampleMimeType;
        this.maxInputSize = maxInputSize;
        // The list, and the byte arrays inside it, are stored as given. A caller that changes them
        // afterwards also changes what this format reports; the same holds for projectionData.
        this.initializationData = initializationData;
        this.drmInitData = drmInitData;
        this.subsampleOffsetUs = subsampleOffsetUs;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.rotationDegrees = rotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.projectionData = projectionData;
        this.stereoMode = stereoMode;
        this.colorInfo = colorInfo;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.pcmEncoding = pcmEncoding;
        this.encoderDelay = encoderDelay;
        this.encoderPadding = encoderPadding;
        this.language = language;
        this.accessibilityChannel = accessibilityChannel;
    }

    /** The same format with other metadata. */
    public Format copyWithMetadata(Metadata metadata) {
        // Passes every field through unchanged in the constructor's order, with only the metadata
        // replaced. A field added to the class must also be added to this call.
        return new Format(id, label, selectionFlags, roleFlags, bitrate, codecs, metadata, containerMimeType,
                sampleMimeType, maxInputSize, initializationData, drmInitData, subsampleOffsetUs, width, height,
                frameRate, rotationDegrees, pixelWidthHeightRatio, projectionData, stereoMode, colorInfo,
                channelCount, sampleRate, pcmEncoding, encoderDelay, encoderPadding, language,
                accessibilityChannel);
    }
}
