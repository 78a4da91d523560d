/*
 * Holds a named, possibly hidden list of child content models and turns into a GroupContent bound
 * to a drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ContentModel {
  private final String name;
  private final List<ContentModel> shapes;
  private final boolean hidden;

  public ShapeGroup(String name, List<ContentModel> shapes, boolean hidden) {
    this.name = name;
    // The list is kept as passed in, so the caller's later changes show through getShapes.
    this.shapes = shapes;
    this.hidden = hidden;
  }

  @Override public Content createContent(LottieDrawable drawable,
      Layer2 layer) {
    return new GroupContent(drawable, layer, this);
  }

  @Override public String toString() {
    // Output looks like ShapeGroup{name='a' Shapes: [x, y]}; the hidden flag is omitted.
    return "ShapeGroup{" + "name='" + name + "' Shapes: " + Arrays.toString(
        shapes.toArray()) + '}';
  }

  public String getName() {
    return name;
  }

  public List<ContentModel> getShapes() {
    return shapes;
  }

  public boolean isHidden() {
    return hidden;
  }
}
