/*
 * Reads one shape-group JSON object field by field: nm gives the name, hd the hidden flag, and it
 * an array whose entries ItemParser turns into content models. Other keys are skipped, and absent
 * ones leave name null and hidden false. Only hasNext is called, with no beginObject, so the
 * reader must already be inside the object.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeGroupParser {
  private static JsonReader.Options FIELD_NAMES = JsonReader.Options.of("nm", "hd", "it");

  private ShapeGroupParser() {}

  public static ShapeGroup parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    List<ContentModel> items = new ArrayList<>();
    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(FIELD_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          hidden = reader.nextBoolean();
          break;
        case 2:
          reader.beginArray();
          while (reader.hasNext()) {
            ContentModel item = ItemParser.parse(reader, composition);
            // Items the item parser returns as null are dropped, so the list may be shorter than
            // the array.
            if (item != null) {
              items.add(item);
            }
          }
          reader.endArray();
          break;
        default:
          reader.skipValue();
      }
    }
    return new ShapeGroup(name, items, hidden);
  }
}
