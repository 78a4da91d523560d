/*
 * Decodes PGS subtitle samples into bitmap cues. decode wraps the bytes, inflates them first when
 * the first byte is the zlib header byte, then reads sections in turn: palette, object and
 * presentation sections fill a shared PgsCueBuilder, and an end section turns the gathered state
 * into a Cue and resets the builder. The builder is reset at the start of every decode call, while
 * the scratch buffers and the Inflater are reused across calls.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.text.Subtitle;

public final class PgsSubtitleDecoder extends SimpleSubtitleDecoder {

    private static final int SECTION_PALETTE = 20;
    private static final int SECTION_OBJECT = 21;
    private static final int SECTION_PRESENTATION = 22;
    private static final int SECTION_END = 128;
    /**
     * Compared with the first byte of a sample to decide whether the whole sample must be inflated
     * before parsing.
     */
    private static final byte ZLIB_HEADER = 120;

    private final ParsableByteArray buffer = new ParsableByteArray();
    private final ParsableByteArray inflatedBuffer = new ParsableByteArray();
    private final PgsCueBuilder cueBuilder = new PgsCueBuilder();
    @Nullable
    private Inflater inflater;

    public PgsSubtitleDecoder() {
        super("PgsDecoder");
    }

    /**
     * Reads a three-byte header (type, then a 16-bit length) and dispatches the section body.
     * Whatever the handler consumes, the position is then set to the section end, so unknown types
     * and short or rejected bodies are skipped. Only an end section returns a cue.
     */
    @Nullable
    private static Cue readCue(ParsableByteArray buffer, PgsCueBuilder cueBuilder) {
        int limit = buffer.limit();
        int sectionType = buffer.readUnsignedByte();
        int sectionLength = buffer.readUnsignedShort();

        int sectionLimit = buffer.getPosition() + sectionLength;

        Cue cue = null;
        // A section that claims more bytes than remain moves the position to the limit, which ends
        // the loop in decode.
        if (sectionLimit > limit) {
            buffer.setPosition(limit);
            return null;
        }

        switch (sectionType) {
            case SECTION_PALETTE:
                PgsCueBuilder.parsePaletteSection(cueBuilder, buffer, sectionLength);
                break;
            case SECTION_OBJECT:
                PgsCueBuilder.parseObjectSection(cueBuilder, buffer, sectionLength);
                break;
            case SECTION_PRESENTATION:
                PgsCueBuilder.parsePresentationSection(cueBuilder, buffer, sectionLength);
                break;
            case SECTION_END:
                cue = cueBuilder.buildCue();
                cueBuilder.reset();
                break;
        }
        buffer.setPosition(sectionLimit);
        return cue;
    }

    private void inflateBuffer(ParsableByteArray buffer) {
        if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == ZLIB_HEADER) {
            if (inflater == null) {
                inflater = new Inflater();
            }
            // When Util.inflate reports success the working buffer is rewrapped onto the inflated
            // bytes; otherwise the original bytes are parsed as they are.
            if (Util.inflate(buffer, inflatedBuffer, inflater)) {
                buffer.reset(inflatedBuffer.getData(),
                        inflatedBuffer.limit());
            }
        }
    }

    @Override
    public Subtitle decode(byte[] data, int size, boolean reset)
            throws SubtitleDecoderException {
        buffer.reset(data, size);
        inflateBuffer(buffer);
        // Clears partial state left by a previous sample, since a sample without an end section
        // would otherwise carry palette or object data into the next.
        cueBuilder.reset();
        ArrayList<Cue> cues = new ArrayList<>();
        // Three bytes is the smallest section header, so fewer remaining bytes can hold no further
        // section.
        while (buffer.bytesLeft() >= 3) {
            Cue cue = readCue(buffer, cueBuilder);
            if (cue != null) {
                cues.add(cue);
            }
        }
        return new PgsSubtitle(Collections.unmodifiableList(cues));
    }
    /**
     * Accumulates the palette, presentation geometry and fragmented object bitmap across sections
     * until buildCue turns them into one cue.
     */
    public static final class PgsCueBuilder {
        private final ParsableByteArray objectData;
        private final int[] palette;
        private boolean paletteFound;
        private int windowX;
        private int windowY;
        private int videoWidth;
        private int videoHeight;
        private int objectWidth;
        private int objectHeight;
        public PgsCueBuilder() {
            this.objectData = new ParsableByteArray();
            this.palette = new int[256];
        }

        public static void parsePaletteSection(
                PgsCueBuilder cueBuilder, ParsableByteArray buffer, int sectionLength) {
            cueBuilder.readPalette(buffer, sectionLength);
        }

        public static void parsePresentationSection(
                PgsCueBuilder cueBuilder, ParsableByteArray buffer, int sectionLength) {
            cueBuilder.readPresentation(buffer, sectionLength);
        }


        /**
         * The 19 bytes required are exactly what is read or skipped: two 16-bit video dimensions,
         * 11 skipped bytes, then the 16-bit window x and y.
         */
        private void readPresentation(ParsableByteArray buffer, int sectionLength) {
            if (sectionLength < 19) {
                return;
            }
            videoWidth = buffer.readUnsignedShort();
            videoHeight = buffer.readUnsignedShort();
            buffer.skipBytes(11);
            windowX = buffer.readUnsignedShort();
            windowY = buffer.readUnsignedShort();
        }


        private void readPalette(ParsableByteArray buffer, int sectionLength) {
            // The body is a 2-byte header plus 5-byte entries, so its length must be 2 modulo 5; a
            // 12-byte section gives 12 / 5 = 2 entries.
            if (sectionLength % 5 != 2) {
                return;
            }
            buffer.skipBytes(2);

            // Indices not listed in this section stay 0, a fully transparent color.
            Arrays.fill(palette, 0);

            int entryCount = sectionLength / 5;
            for (int i = 0; i < entryCount; i++) {
                int index = buffer.readUnsignedByte();
                int y = buffer.readUnsignedByte();
                int cr = buffer.readUnsignedByte();
                int cb = buffer.readUnsignedByte();
                int a = buffer.readUnsignedByte();

                // Converts each Y, Cr, Cb entry to RGB with chroma centered on 128, clamps each
                // channel to 0..255 and puts alpha in the top byte; Y 128 with Cr and Cb 128 gives
                // gray 128,128,128.
                double yD = y;
                double crD = cr - 128;
                double cbD = cb - 128;
                palette[index] =
                        (a << 24)
                                | (Util.constrainValue((int) (yD + (1.402 * crD)), 0, 255) << 16)
                                | (Util.constrainValue((int) (yD - (0.34414 * cbD) - (0.71414 * crD)), 0, 255) << 8)
                                | Util.constrainValue((int) (yD + (1.772 * cbD)), 0, 255);
            }
            paletteFound = true;
        }

        public static void parseObjectSection(
                PgsCueBuilder cueBuilder, ParsableByteArray buffer, int sectionLength) {
            cueBuilder.readObjectData(buffer, sectionLength);
        }
        /**
         * Each section starts with 4 bytes, and the top bit of the last one marks the first
         * fragment of an object. A first fragment also carries a 24-bit total length that counts
         * the 16-bit width and height, so the data buffer is sized totalLength - 4. Each fragment
         * copies as many bytes as still fit, so later fragments append; for totalLength 1004 and a
         * first section of 504 bytes, 1000 bytes are reserved and 493 copied.
         */
        private void readObjectData(ParsableByteArray buffer, int sectionLength) {
            if (sectionLength < 4) {
                return;
            }
            buffer.skipBytes(3);
            boolean isBaseFragment = (buffer.readUnsignedByte() & 0x80) != 0;
            sectionLength -= 4;

            if (isBaseFragment) {
                if (sectionLength < 7) {
                    return;
                }
                int totalLength = buffer.readUnsignedInt24();
                if (totalLength < 4) {
                    return;
                }
                objectWidth = buffer.readUnsignedShort();
                objectHeight = buffer.readUnsignedShort();
                objectData.reset(totalLength - 4);
                sectionLength -= 7;
            }

            int position = objectData.getPosition();
            int limit = objectData.limit();
            if (position < limit && sectionLength > 0) {
                int bytesToRead = Math.min(sectionLength, limit - position);
                buffer.readBytes(objectData.getData(), position, bytesToRead);
                objectData.setPosition(position + bytesToRead);
            }
        }


        @Nullable
        public Cue buildCue() {
            // A cue needs both video dimensions, a non-empty object whose fragments fill it
            // exactly (position equal to limit) and a palette.
            if (videoWidth == 0
                    || videoHeight == 0
                    || objectWidth == 0
                    || objectHeight == 0
                    || objectData.limit() == 0
                    || objectData.getPosition() != objectData.limit()
                    || !paletteFound) {
                return null;
            }

            // Multiplied as long so a large width times height is caught instead of wrapping to a
            // wrong array size.
            long pixelCount = (long) objectWidth * objectHeight;
            if (pixelCount > Integer.MAX_VALUE) {
                return null;
            }

            objectData.setPosition(0);

            int[] argbPixels = new int[(int) pixelCount];
            int argbPixelIndex = 0;

            while (argbPixelIndex < argbPixels.length) {
                int colorIndex = objectData.readUnsignedByte();
                // A nonzero byte is one pixel of that palette color; a zero byte introduces a run
                // code, and a zero run code writes nothing.
                if (colorIndex != 0) {
                    argbPixels[argbPixelIndex++] = palette[colorIndex];
                } else {
                    int switchBits = objectData.readUnsignedByte();
                    if (switchBits != 0) {
                        // Bit 6 selects a 14-bit length using the next byte, and bit 7 selects a
                        // palette color from a further byte instead of 0; for 0xC1 0x2C 0x05 the
                        // run is 300 pixels of palette[5].
                        int runLength =
                                (switchBits & 0x40) == 0
                                        ? (switchBits & 0x3F)
                                        : ((switchBits & 0x3F) << 8) | objectData.readUnsignedByte();
                        int color =
                                (switchBits & 0x80) == 0 ? 0 : palette[objectData.readUnsignedByte()];

                        // Clamps the run to the array end so an overlong run cannot write past the
                        // last pixel.
                        int runEnd = Math.min(argbPixelIndex + runLength, argbPixels.length);
                        Arrays.fill(
                                argbPixels, argbPixelIndex, runEnd, color);
                        argbPixelIndex = runEnd;
                    }
                }
            }

            Bitmap bitmap =
                    Bitmap.createBitmap(
                            argbPixels, objectWidth, objectHeight, Bitmap.Config.ARGB_8888);
            // Placement is expressed as fractions of the video size; a window x of 480 in a
            // 1920-wide video gives position 0.25.
            return new Cue.Builder()
                    .setBitmap(bitmap)
                    .setPosition((float) windowX / videoWidth)
                    .setPositionAnchor(Cue.ANCHOR_TYPE_START)
                    .setLine((float) windowY / videoHeight, Cue.LINE_TYPE_FRACTION)
                    .setLineAnchor(Cue.ANCHOR_TYPE_START)
                    .setSize((float) objectWidth / videoWidth)
                    .setBitmapHeight((float) objectHeight / videoHeight)
                    .build();
        }

        /**
         * Clears geometry, object data and the palette flag; the palette array itself is cleared
         * only when a new palette section arrives.
         */
        public void reset() {
            videoWidth = 0;
            videoHeight = 0;
            windowX = 0;
            windowY = 0;
            objectWidth = 0;
            objectHeight = 0;
            objectData.reset(0);
            paletteFound = false;
        }
    }
}
