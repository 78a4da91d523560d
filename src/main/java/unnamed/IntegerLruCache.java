/*
 * Integer keyframe holder whose createStore builds an IntegerKeyframeAnimation over its keyframes;
 * the no-argument form passes 100 upward.
 */
package unnamed;

import java.util.List;

public class IntegerLruCache extends BaseKeyframeAnimation2<Integer, Integer> {

  public IntegerLruCache() {
    super(100);
  }

  @Override public BaseKeyframeAnimation<Integer, Integer> createStore() { return new IntegerKeyframeAnimation(this.keyframes); }

  public IntegerLruCache(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }
}
