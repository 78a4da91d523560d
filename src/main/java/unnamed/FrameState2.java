package unnamed;

/**
 * A frame of the frame analysis: the local variable and operand stack values at one instruction.
 *
 * @param <V> type of the values.
 */
public class FrameState2<V extends SizedItems> {
}
