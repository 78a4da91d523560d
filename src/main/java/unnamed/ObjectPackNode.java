package unnamed;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

public final class ObjectPackNode {
    public ObjectPackNode prev;
    public ObjectPackNode next;
    public ObjectToPack pack;

    public PackChain chain;

    public byte[] buffer;

    /**
     * Builds a circular list of {@code maxChains + 1} nodes and returns its first node.
     */
    public static ObjectPackNode createRing(int maxChains) {
        ObjectPackNode root = new ObjectPackNode();
        ObjectPackNode cur = root;
        for (int i = 0; i < maxChains; i++) {
            final ObjectPackNode n = new ObjectPackNode();
            n.prev = cur;
            cur.next = n;
            cur = n;
        }
        cur.next = root;
        root.prev = cur;
        return root;
    }

    public final int getWeight() {
        return pack.getWeight();
    }

    public final boolean isEmpty() {
        return pack == null;
    }

    public final int getType() {
        return pack.getType();
    }

    public final int getDeltaDepth() {
        return pack.getDeltaDepth();
    }

    /**
     * Unlinks the given node from its place in the ring and relinks it directly after this node.
     */
    public final void insertAfter(ObjectPackNode head) {
        ObjectPackNode before = head.prev;
        before.next = head.next;
        head.next.prev = before;
        head.next = next;
        head.prev = this;
        next.prev = head;
        next = head;
    }

    public final void setPack(ObjectToPack toPack) {
        pack = toPack;
        chain = null;
        buffer = null;
    }
}
