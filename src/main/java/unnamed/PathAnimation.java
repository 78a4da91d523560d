/*
 * createAnimation passes the stored shape keyframes to a new ShapeKeyframeEvaluator, which yields
 * Path values from them.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathAnimation extends BaseKeyframeAnimation2<ShapeData, Path>{

    public PathAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
        return new ShapeKeyframeEvaluator(keyframes);
    }


}
