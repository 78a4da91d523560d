package unnamed;

import java.util.Set;

/**
 * A value of the frame analysis: its size in slots (1 or 2) and the instructions that can
 * produce it.
 */
public class TrackedValue implements SizedItems {

    /** 1 for most values, 2 for long and double values. */
    public final int size;

    /** The instructions that can produce this value. */
    public final Set<AbstractInsn> insns;

    public TrackedValue(final int size) {
        this(size, new CompactSet<AbstractInsn>());
    }

    public TrackedValue(final int size, final AbstractInsn insn) {
        this(size, new CompactSet<>(insn));
    }

    public TrackedValue(final int size, final Set<AbstractInsn> insns) {
        this.size = size;
        this.insns = insns;
    }

    @Override
    public int getSize() {
        return size;
    }
}
