/*
 * PointF keyframe animation that passes its keyframes to the parent and builds its value animator
 * as a PointKeyframeAnimation2 over that same list.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation2<PointF, PointF> {
   public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
      super(keyframes);
   }

   @Override
   public BaseKeyframeAnimation<PointF, PointF> createValueAnimator() {
      return new PointKeyframeAnimation2(keyframes);
   }
}
