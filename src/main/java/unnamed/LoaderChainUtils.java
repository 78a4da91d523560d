/*
 * Walks an AdLoader chain through getNext and returns the two nodes where a loop was detected, or
 * null when the walk reaches the end of the chain.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class LoaderChainUtils {
    public static AdLoader[] findCycle(AdLoader head) {
        // A chain of fewer than two nodes cannot hold the two pointers.
        if (head == null || head.getNext() == null) {
            return null; // 无循环
        }

        // 快慢指针法判断循环
        AdLoader slow = head.getNext();
        AdLoader fast = head.getNext().getNext();
        // pre always trails slow by one node and becomes the first element returned when fast
        // lands on slow.
        AdLoader pre  = head;
        while (fast != null && fast.getNext() != null) {
            // For A→B→A with head A: slow is B and fast is A, and fast.getNext() is B, so {A, B}
            // is returned at once.
            if (fast.getNext() == slow || fast == slow) {
                // 判断是循环长度为2还是处于其他节点
                if (fast.getNext() == slow) {
                    // 循环长度为2
                    return new AdLoader[]{fast, slow};
                } else {
                    // 否则为pre和slow
                    return new AdLoader[]{pre, slow};
                }
            }
            pre  = slow;
            slow = slow == null ? null : slow.getNext();
            fast = fast.getNext() == null ? null : fast.getNext().getNext();
        }
        
        return null;
    }
}
