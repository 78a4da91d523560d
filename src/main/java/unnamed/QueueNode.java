package unnamed;

/**
 * An entry of a {@link HandoffQueue}, linked to the one queued after it.
 */
public class QueueNode {
    public QueueNode next;
}
