/*
 * Passes a list of Integer keyframes to the superclass, and createCodec wraps the inherited
 * keyframes field in a new IntegerKeyframeAnimation.
 */
package unnamed;

import java.util.List;

public class IntegerListCodec extends BaseKeyframeAnimation2<Integer, Integer> {
    public IntegerListCodec(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createCodec() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
