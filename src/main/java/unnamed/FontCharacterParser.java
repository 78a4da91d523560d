/*
 * Reads one font glyph entry of a Lottie JSON document into a ShapeGroupData holding the
 * character, size, width, style, font family and the shape groups drawn for it. Fields may arrive
 * in any order, keys not listed are skipped, and absent fields keep their defaults.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FontCharacterParser {

  /**
   * selectName returns the position in this list: 0 ch, 1 size, 2 w, 3 style, 4 fFamily, 5 data,
   * and -1 for any other key.
   */
  private static final JsonReader.Options FONT_FIELD_NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");

  private static final JsonReader.Options SHAPES_FIELD = JsonReader.Options.of("shapes");

  private FontCharacterParser() {}

  /**
   * Parses a font character from Json data.
   *
   * @param reader  Reader.
   */
  public static ShapeGroupData parse(JsonReader reader, LottieComposition composition) throws IOException {
    List<ShapeGroup> shapes = new ArrayList<>();

    // Defaults when a field is missing: the NUL character, zero size and width, and null style and
    // family.
    char character = '\0';

    double size = 0, width = 0;
    String style = null, fontFamily = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(FONT_FIELD_NAMES)) {
        case 0:
          // Only the first character of the string is kept, so "ab" yields 'a'.
          character = reader.nextString().charAt(0);
          break;
        case 1:
          size = reader.nextDouble();
          break;
        case 2:
          width = reader.nextDouble();
          break;
        case 3:
          style = reader.nextString();
          break;
        case 4:
          fontFamily = reader.nextString();
          break;
        case 5:
          // Inside data only the shapes array is read; every other key and its value are skipped.
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(SHAPES_FIELD)) {
              case 0:
                reader.beginArray();
                while (reader.hasNext()) {
                  // Each item is cast to ShapeGroup, so an item that parses to any other type
                  // throws ClassCastException.
                  shapes.add((ShapeGroup) ItemParser.parse(reader, composition));
                }
                reader.endArray();
                break;
              default:
                reader.skipName();
                reader.skipValue();
                break;
            }
          }
          reader.endObject();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    return new ShapeGroupData(shapes, character, size, width, style, fontFamily);
  }
}
