package unnamed;

/**
 * Keeps a running mean of float values as a total and a count; average returns 0 before the first
 * add.
 */
public class RunningAverage {
   private float total;
   private int count;

   public void add(float value) {
      this.total += value;
      int newCount = this.count + 1;
      this.count = newCount;
      // At Integer.MAX_VALUE both are halved, keeping the mean about the same: the count
      // 2147483647 becomes 1073741823.
      if (newCount == Integer.MAX_VALUE) {
         this.total /= 2.0F;
         this.count = newCount / 2;
      }
   }

   public float average() {
      return this.count == 0 ? 0.0F : this.total / (float)this.count;
   }
}
