/*
 * A synchronized, singly linked FIFO of QueueNode objects that passes nodes from producer threads
 * to consumers. enqueue wakes every waiting thread, and poll gives up after one bounded wait.
 */
package unnamed;

public final class HandoffQueue {

    private QueueNode head;
    private QueueNode tail;

    public synchronized void enqueue(final QueueNode node) {
        if (node == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        // A null tail beside a non-null head means the links are inconsistent; this is reported as
        // an exception, not repaired.
        if (tail != null) {
            tail.next = node;
            tail = node;
        } else if (head == null) {
            tail = node;
            head = tail;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        notifyAll();
    }

    public synchronized QueueNode poll(final int timeout) throws InterruptedException {
        // Waits once, for at most timeout ms (0 waits until notified), and may still return null
        // if no node arrived.
        if (head == null) {
            wait(timeout);
        }
        return take();
    }

    public synchronized QueueNode take() {
        QueueNode node = head;
        if (head != null) {
            head = node.next;
            if (head == null) {
                tail = null;
            }
        }
        return node;
    }
}
