/*
 * Decodes a 32-bit MPEG audio frame header, passed as an int with its first byte in the top bits,
 * into version, layer, sample rate, bitrate, channel count, frame length in bytes and samples per
 * frame. Each entry point (getSamplesPerFrame, getFrameLength and FrameInfo.parseHeader) repeats
 * the same checks on the sync word and on the version, layer, bitrate and sample-rate fields. For
 * any reserved value they return -1 or false before touching the tables. The bitrate tables are
 * indexed by the raw header field minus one.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * 工具类：解析 MPEG 帧头，提供样本率/码率等信息与帧头有效性校验。
 */
public final class MpegFrameHeaders {
    private MpegFrameHeaders() {
    }

    public static final int BUFFER_SIZE = 4096;
    public static final int MAX_FRAME_LENGTH = 40000;
    private static final int SAMPLES_MPEG1_LAYER2 = 1152;

    private static final int SAMPLES_MPEG1 = 1152;
    private static final int SAMPLES_MPEG2_LAYER3 = 576;
    private static final int SAMPLES_LAYER1 = 384;
    /**
     * MPEG-1 sample rates by header index 0 to 2; MPEG-2 and MPEG-2.5 halve or quarter them, so
     * index 0 gives 22050 or 11025.
     */
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    private static final String[] MPEG_MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /**
     * Each bitrate table holds the 14 values for indices 1 to 14, so lookups subtract 1; indices 0
     * and 15 are rejected before any lookup.
     */
    private static final int[] BITRATES_MPEG1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    private static final int[] BITRATES_MPEG2_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    private static final int[] BITRATES_MPEG1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    private static final int[] BITRATES_MPEG1_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    private static final int[] BITRATES_MPEG2_L3 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

    public static String[] getMimeTypes() {
        return MPEG_MIME_TYPES;
    }

    public static int[] getSampleRates() {
        return SAMPLE_RATES;
    }

    public static int[] getMpeg1L1Bitrates() {
        return BITRATES_MPEG1_L1;
    }

    public static int[] getMpeg2L2Bitrates() {
        return BITRATES_MPEG2_L2;
    }

    public static int[] getMpeg1L3Bitrates() {
        return BITRATES_MPEG1_L3;
    }

    public static int[] getMpeg1L2Bitrates() {
        return BITRATES_MPEG1_L2;
    }

    public static int[] getMpeg2L3Bitrates() {
        return BITRATES_MPEG2_L3;
    }

    public static boolean isFrameSync(int headerData) {
        return hasSyncWord(headerData);
    }

    /**
     * 获取每帧样本数
     */
    public static int getSamplesPerFrame(int headerData) {
        if (!hasSyncWord(headerData)) {
            return -1;
        }
        // MPEG 版本 1, 2 或 2.5
        int mpegVersion = (headerData >>> 19) & 0x3;
        // Version field: 3 is MPEG-1, 2 is MPEG-2, 0 is MPEG-2.5, and 1 is reserved and rejected.
        if (mpegVersion == 1) {
            return -1;
        }
        // Layer field: 3, 2 and 1 mean Layer I, II and III; 0 is reserved.
        int layer = (headerData >>> 17) & 0x3;
        if (layer == 0) {
            return -1;
        }

        int bitrateIndex = (headerData >>> 12) & 0xF;
        if (bitrateIndex == 0 || bitrateIndex == 0xF) {
            // 无效索引
            return -1;
        }

        int sampleRateIndex = (headerData >>> 10) & 0x3;
        if (sampleRateIndex == 3) {
            return -1;
        }
        // Only version and layer decide the count; the bitrate and sample-rate checks above make
        // this return -1 for the same headers getFrameLength rejects.
        return samplesPerFrameFor(mpegVersion, layer);
    }

    public static int getFrameLength(int headerData) {
        if (!hasSyncWord(headerData)) {
            return -1;
        }
        int mpegVersion = (headerData >>> 19) & 0x3;
        if (mpegVersion == 1) {
            return -1;
        }
        int layer = (headerData >>> 17) & 0x3;
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = (headerData >>> 12) & 0xF;
        if (bitrateIndex == 0 || bitrateIndex == 0xF) {
            // 无效索引
            return -1;
        }
        int sampleRateIndex = (headerData >>> 10) & 0x3;
        if (sampleRateIndex == 3) {
            return -1;
        }
        // Example: header 0xFFFB9064 has version 3, layer 1 (Layer III), bitrate index 9 and
        // sample-rate index 0. That gives 44100 Hz here and 128000 bit/s below, so the length is
        // 144 * 128000 / 44100 = 417 by integer division, plus padding 0.
        int sampleRate = SAMPLE_RATES[sampleRateIndex];
        if (mpegVersion == 2) {
            // v2 的样本率减半
            sampleRate /= 2;
        } else if (mpegVersion == 0) {
            // v2.5 的样本率减为四分之一
            sampleRate /= 4;
        }
        int padding = (headerData >>> 9) & 0x1;
        int bitrate;
        if (layer == 3) {
            // Layer I 帧
            bitrate = mpegVersion == 3 ? BITRATES_MPEG1_L1[bitrateIndex - 1] : BITRATES_MPEG2_L2[bitrateIndex - 1];
            return (12 * bitrate / sampleRate + padding) * 4;
        }

        if (mpegVersion == 3) {
            if (layer == 2) {
                // MPEG1 L2
                bitrate = BITRATES_MPEG1_L2[bitrateIndex - 1];
            } else { // layer == 1
                // MPEG1 L3
                bitrate = BITRATES_MPEG1_L3[bitrateIndex - 1];
            }
        } else {
            // MPEG2 或 MPEG2.5 L2 或 L3
            bitrate = BITRATES_MPEG2_L3[bitrateIndex - 1];
        }
        if (mpegVersion == 3) {
            return (144 * bitrate / sampleRate + padding);
        }
        // MPEG-2 and MPEG-2.5 Layer III use 72 instead of 144 because their frames hold 576
        // samples. For example, version 2, sample index 0 (22050 Hz) and bitrate index 8 (64000)
        // give 72 * 64000 / 22050 = 208 bytes.
        return ((layer == 1 ? 72 : 144) * bitrate / sampleRate + padding);
    }

    /**
     * Public wrapper with no validation: a layer of 0 or any value outside 1 to 3 throws
     * IllegalArgumentException.
     */
    public static int samplesPerFrame(int mpegVersion, int layer) {
        return samplesPerFrameFor(mpegVersion, layer);
    }

    private static boolean hasSyncWord(int headerData) {
        // The top 11 bits must all be set: 0xFFFB9064 passes, while 0xFFC00000 fails because bit
        // 21 is clear.
        return (headerData & 0xFFE00000) == 0xFFE00000;
    }

    private static int samplesPerFrameFor(int mpegVersion, int layer) {
        switch (layer) {
            // Layer III is the only layer whose count depends on the version: 1152 for MPEG-1, 576
            // for MPEG-2 and 2.5.
            case 1:
                // Layer III
                return mpegVersion == 3 ? SAMPLES_MPEG1 : SAMPLES_MPEG2_LAYER3;
            case 2:
                // Layer II
                return SAMPLES_MPEG1_LAYER2;
            case 3:
                // Layer I
                return SAMPLES_LAYER1;
            default:
                // Every caller in this class rejects layer 0 first, so only direct samplesPerFrame
                // calls can reach this.
                throw new IllegalArgumentException();
        }
    }

    /**
     * A container for MPEG audio frame metadata.
     */
    public static final class FrameInfo {
        /**
         * Raw version field (3, 2 or 0), not the MPEG version number.
         */
        public int version;
        @Nullable
        public String mimeType;
        public int sampleRate;
        public int channels;
        public int bitrate;
        public int frameLength;
        public int samplesPerFrame;

        /**
         * Populates the {@link FrameInfo} from the specified MPEG audio header.
         *
         * @param headerData An audio header to populate from.
         * @return Whether population was successful.
         */
        public boolean parseHeader(int headerData) {
            if (!MpegFrameHeaders.isFrameSync(headerData)) {
                return false;
            }
            int mpegVersion = (headerData >>> 19) & 0x3;
            if (mpegVersion == 1) {
                return false;
            }

            int layer = (headerData >>> 17) & 0x3;
            if (layer == 0) {
                return false;
            }
            int bitrateIndex = (headerData >>> 12) & 0xF;
            if (bitrateIndex == 0 || bitrateIndex == 0xF) {
                // 无效比特率索引
                return false;
            }
            int sampleRateIndex = (headerData >>> 10) & 0x3;
            if (sampleRateIndex == 3) {
                return false;
            }
            // Nothing is written until every check has passed, so a false return leaves all fields
            // holding their previous values.
            version = mpegVersion;
            mimeType = MpegFrameHeaders.getMimeTypes()[3 - layer];
            sampleRate = MpegFrameHeaders.getSampleRates()[sampleRateIndex];
            if (mpegVersion == 2) {
                // V2 的样本率减半
                sampleRate /= 2;
            } else if (mpegVersion == 0) {
                // V2.5 的样本率减为四分之一
                sampleRate /= 4;
            }
            int padding = (headerData >>> 9) & 0x1;
            samplesPerFrame = MpegFrameHeaders.samplesPerFrame(mpegVersion, layer);
            if (layer == 3) {
                // Layer I 帧
                bitrate = mpegVersion == 3 ? MpegFrameHeaders.getMpeg1L1Bitrates()[bitrateIndex - 1] : MpegFrameHeaders.getMpeg2L2Bitrates()[bitrateIndex - 1];
                // Same formulas as getFrameLength, so both give the same length for every header
                // that passes the checks.
                frameLength = (12 * bitrate / sampleRate + padding) * 4;
            } else {
                if (mpegVersion == 3) {
                    if (layer == 2) {
                        bitrate = MpegFrameHeaders.getMpeg1L2Bitrates()[bitrateIndex - 1];
                    } else {
                        bitrate = MpegFrameHeaders.getMpeg1L3Bitrates()[bitrateIndex - 1];
                    }
                    frameLength = (144 * bitrate / sampleRate + padding);
                } else {
                    // MPEG2 或 MPEG2.5 L2 或 L3
                    bitrate = MpegFrameHeaders.getMpeg2L3Bitrates()[bitrateIndex - 1];
                    frameLength = (((layer == 1) ? 72 : 144) * bitrate / sampleRate + padding);
                }
            }
            // Channel mode 3 (bits 6 and 7 both set) counts as one channel, and modes 0 to 2 as
            // two; for 0x...64 the mode is 1, giving 2. Masking with 0x3 keeps only those two
            // bits, so the signed shift gives the same result as >>>.
            channels = ((headerData >> 6) & 0x3) == 0x3 ? 1 : 2;
            return true;
        }
    }
}
