/*
 * Reads one Lottie shape object and returns its content model. Fields are read until "ty" appears,
 * keeping the value of "d" if it comes first. The rest of the same object is then handed to the
 * parser chosen by the "ty" value. Fields that parser leaves are skipped before the object is
 * finished, so the reader always ends up past this object. Returns null when no "ty" is found.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeContentParser {

    private ShapeContentParser() {
    }

    /**
     * Option indices match the switch below: 0 is "ty", 1 is "d".
     */
    private static JsonReader.Options NAMES = JsonReader.Options.of("ty", "d");

    @Nullable
    public static ContentModel parse(JsonReader reader, LottieComposition composition)
            throws IOException {
        reader.〇o0〇o0flbb();
        String type = null;
        // Defaults to 2 and is passed only to EllipseParser. It changes only if "d" comes before
        // "ty", because reading stops at "ty".
        int d = 2;
        out:
        while (reader.〇o〇0O〇0Oflbb()) {
            switch (reader.〇o08oflbb(NAMES)) {
                case 0:
                    type = reader.O〇〇〇oflbb();
                    // Leaves the remaining fields unread, because the type-specific parser reads
                    // them from the same reader.
                    break out;
                case 1:
                    d = reader.Ooflbb();
                    break;
                default:
                    reader.〇o8OOoO0flbb();
                    reader.O〇flbb();
            }
        }
        // With no "ty", the loop has used up every field, and no model can be chosen.
        if (type == null) {
            return null;
        }

        ContentModel model = null;
        // ty 类型 可能为 "el", "fl", "gf", "gr", "gs", "mm", "rc", "rp", "sh", "sr", "st", "tm", "tr"
        switch (type) {
            case "el":
                model = EllipseParser.parse(reader, composition, d);
                break;
            case "fl":
                model = FillParser.parse(reader, composition);
                break;
            case "gf":
                model = GradientFillParser.parse(reader, composition);
                break;
            case "gr":
                model = ShapeGroupParser.parse(reader, composition);
                break;
            case "gs":
                model = GradientStrokeParser.parse(reader, composition);
                break;
            case "mm":
                // A warning is added to the composition for each merge-paths shape parsed.
                model = MergePathsParser.parse(reader);
                // 提示使用了合并路径
                composition.addWarning("Animation contains merge paths. Merge paths are only supported on KitKat+ "
                        + "and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
                break;
            case "rc":
                model = RectangleParser.parse(reader, composition);
                break;
            case "rp":
                model = RepeaterParser.parse(reader, composition);
                break;
            case "sh":
                model = ShapeGroupParser2.parse(reader, composition);
                break;
            case "sr":
                model = StarParser.parse(reader, composition);
                break;
            case "st":
                model = StrokeParser.parse(reader, composition);
                break;
            case "tm":
                model = TrimPathParser.parse(reader, composition);
                break;
            case "tr":
                model = TransformParser.parse(reader, composition);
                break;
            default:
                // The model stays null, but the loop below still skips the remaining fields so the
                // reader stays aligned.
                LoggerFacade.info("Unknown shape type " + type);
        }

        // Skips whatever fields the chosen parser did not read.
        while (reader.〇o〇0O〇0Oflbb()) {
            reader.O〇flbb();
        }
        reader.〇Oflbb();

        return model;
    }
}
