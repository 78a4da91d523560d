/*
 * Parses an HEVC decoder configuration record into codec initialization data, the NAL
 * length-prefix size and a codecs string. parse reads the NAL arrays in two passes. The first pass
 * only adds up the output size. The position is then rewound, and the second pass copies each NAL
 * unit behind a start code into one buffer and parses the first unit of an SPS array to build the
 * codecs string. Reads past the end of the data become a ParserException.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.CodecSpecificDataUtil;
import com.google.android.exoplayer2.util.NalUnitUtil;

// hevc
public final class HevcConfig {
    /**
     * HEVC NAL unit type 33, the sequence parameter set.
     */
    private static final int NAL_UNIT_TYPE_SPS = 0x21;

    @Nullable
    public final String codecs;

    /**
     * Number of bytes in each NAL unit's length prefix, from 1 to 4.
     */
    public final int nalUnitLengthFieldLength;

    @Nullable
    public final List<byte[]> initializationData;

    private HevcConfig(@Nullable List<byte[]> initializationData, int nalUnitLengthFieldLength,
            @Nullable String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.codecs = codecs;
    }

    public static HevcConfig parse(ParsableByteArray data) throws ParserException {
        try {
            // Skips the fixed header fields that come before the length-size byte.
            data.skipBytes(21);
            int lengthSizeMinusOne = data.readUnsignedByte() & 0x03; // 2-bit length size minus one

            int numberOfArrays = data.readUnsignedByte();
            int csdLength = 0;
            // Remembers where the arrays begin so the second pass can read them again.
            int initialPosition = data.getPosition();
            for (int i = 0; i < numberOfArrays; i++) {
                data.skipBytes(1);
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    csdLength += 4 + nalUnitLength; // Start code and NAL unit.
                    data.skipBytes(nalUnitLength);
                }
            }
            data.setPosition(initialPosition);
            // Sized exactly by the first pass: one array with units of 10 and 20 bytes gives (4 +
            // 10) + (4 + 20) = 38 bytes.
            byte[] buffer = new byte[csdLength];
            int bufferPosition = 0;
            String codecs = null;
            for (int i = 0; i < numberOfArrays; i++) {
                // The first pass skipped this byte; here the mask drops the top bit and keeps the
                // NAL unit type.
                int nalUnitType = data.readUnsignedByte() & 0x7F;
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    byte[] startCode = NalUnitUtil.NAL_START_CODE;
                    System.arraycopy(startCode, /* srcPos= */ 0, buffer, bufferPosition, startCode.length);
                    bufferPosition += startCode.length;
                    System.arraycopy(
                            data.getData(),
                            data.getPosition(),
                            buffer,
                            bufferPosition,
                            nalUnitLength);
                    // Only the first unit of an SPS array feeds the codecs string; if there are
                    // several SPS arrays, the last one parsed wins.
                    if (nalUnitType == NAL_UNIT_TYPE_SPS && j == 0) {
                        NalUnitUtil.H265SpsData spsData = NalUnitUtil.parseH265SpsNalUnit(
                                buffer, bufferPosition, bufferPosition + nalUnitLength);
                        codecs = CodecSpecificDataUtil.buildHevcCodecString(spsData.generalProfileSpace,
                                spsData.generalTierFlag, spsData.generalProfileIdc,
                                spsData.generalProfileCompatibilityFlags, spsData.constraintBytes,
                                spsData.generalLevelIdc);
                    }
                    bufferPosition += nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }
            // With no NAL units at all the result is null rather than an empty buffer, and codecs
            // stays null when no SPS is found.
            List<byte[]> initializationData = csdLength == 0 ? null : Collections.singletonList(buffer);
            // Stored as the full length, so low bits of 3 give 4-byte prefixes.
            return new HevcConfig(initializationData, lengthSizeMinusOne + 1, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
        }
    }
}
