/*
 * Reads the fields of one trim-path object from a Lottie JSON reader into a ShapeTrimPath. parse
 * loops over the remaining keys and maps each known key to an index through NAMES. It parses
 * start, end and offset as animatable floats against the composition and skips unknown keys. It
 * calls neither beginObject nor endObject, so the caller must open and close the object.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TrimPathParser {

    // JSON keys, matched by index in parse().
    private static JsonReader.Options NAMES = JsonReader.Options.of(
            "s", "e", "o", "nm", "m", "hd");

    private TrimPathParser() {
    }

    public static ShapeTrimPath parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        ShapeTrimPath.Type type = null;
        AnimatableFloatValue start = null;
        AnimatableFloatValue end = null;
        AnimatableFloatValue offset = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    start = AnimatableValueParser.parse(reader, composition, false);
                    break;
                case 1:
                    end = AnimatableValueParser.parse(reader, composition, false);
                    break;
                case 2:
                    offset = AnimatableValueParser.parse(reader, composition, false);
                    break;
                case 3:
                    name = reader.nextString();
                    break;
                case 4:
                    // The integer mode is mapped through ShapeTrimPath.Type.forId; keys missing
                    // from the JSON leave their values null and hidden false.
                    type = ShapeTrimPath.Type.forId(reader.nextInt());
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }
        return new ShapeTrimPath(name, type, start, end, offset, hidden);
    }

}
