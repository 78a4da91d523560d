/*
 * Interprets bytecode instructions for a data-flow analysis in which each stack or local value is
 * a TrackedValue recording its slot size and the set of instructions that may have produced it.
 * Each operation callback builds a new value whose source is the current instruction. The size is
 * taken from the opcode, a constant's type, or a field or method descriptor. merge joins values
 * reaching one point from different paths by uniting their source sets and keeping the smaller
 * size.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FrameAnalyzer extends ValueInterpreter<TrackedValue> implements  ClassFileConstantsBase {

    /**
     * This no-arg form fixes the API level and refuses to run for subclasses, which must call the
     * api constructor instead.
     */
    public FrameAnalyzer() {
        super(458752);
        if (getClass() != FrameAnalyzer.class) {
            throw new IllegalStateException();
        }
    }

    public FrameAnalyzer(final int api) {
        super(api);
    }

    /**
     * True when set1 holds every element of set2; the size check rejects cheaply before
     * containsAll.
     */
    private static <E> boolean isSubset(final Set<E> set1, final Set<E> set2) {
        return set1.size() >= set2.size() && set1.containsAll(set2);
    }

    @Override
    public TrackedValue newValue(final JvmType type) {
        // Void produces no value, so null is returned; a null type still gets a one-slot value.
        if (type == JvmType.VOID_TYPE) {
            return null;
        }
        return new TrackedValue(type == null ? 1 : type.getSize());
    }

    @Override
    public TrackedValue binaryOperation(
            final AbstractInsn insn, final TrackedValue value, final TrackedValue value2) {
        int size;
        switch (insn.getOpcode()) {
            // two-operand opcodes producing a long or double
            case 47:
            case 49:
            case 97:
            case 99:
            case 101:
            case 103:
            case 105:
            case 107:
            case 109:
            case 111:
            case 113:
            case 115:
            case 121:
            case 123:
            case 125:
            case 127:
            case 129:
            case 131:
                size = 2;
                break;
            default:
                size = 1;
                break;
        }
        // The result names insn as its only source, whichever instructions produced the operands.
        return new TrackedValue(size, insn);
    }

    @Override
    public TrackedValue newOperation(final AbstractInsn insn) {
        int size;
        switch (insn.getOpcode()) {
            // long and double constants
            case 9:
            case 10:
            case 14:
            case 15:
                size = 2;
                break;
            // constant pool load
            case 18:
                final Object cst = ((ConstantInsn) insn).value;
                // A Long or Double pool constant fills two slots; any other constant, such as a
                // String or Integer, fills one.
                size = cst instanceof Long || cst instanceof Double ? 2 : 1;
                break;
            // static field read
            case 178:
                // The slot count comes from the type named by the field's descriptor.
                size = JvmType.getType(((FieldInsnNode) insn).descriptor).getSize();
                break;
            default:
                size = 1;
                break;
        }
        return new TrackedValue(size, insn);
    }

    @Override
    public TrackedValue unaryOperation(final AbstractInsn insn, final TrackedValue value) {
        int size;
        switch (insn.getOpcode()) {
            // single-operand opcodes producing a long or double
            case 117:
            case 119:
            case 133:
            case 135:
            case 138:
            case 140:
            case 141:
            case 143:
                size = 2;
                break;
            // instance field read
            case 180:
                // Same descriptor-based size as a static read; the object operand does not affect
                // it.
                size = JvmType.getType(((FieldInsnNode) insn).descriptor).getSize();
                break;
            default:
                size = 1;
                break;
        }
        return new TrackedValue(size, insn);
    }

    @Override
    public TrackedValue copyOperation(final AbstractInsn insn, final TrackedValue value) {
        // A copy keeps the operand's size but names insn as its only source, so the copy's origin
        // is the copying instruction.
        return new TrackedValue(value.getSize(), insn);
    }

    /**
     * Instructions that consume values without producing one leave nothing to track.
     */
    @Override
    public void consumeOperation(final AbstractInsn insn, TrackedValue value, TrackedValue value2) {
    }

    @Override
    public TrackedValue ternaryOperation(AbstractInsn insn, TrackedValue value, TrackedValue value2, TrackedValue value3) {
        // Every three-operand result is treated as a single slot.
        return new TrackedValue(1, insn);
    }

    @Override
    public TrackedValue invokeOperation(final AbstractInsn insn, final List<? extends TrackedValue> values) {
        int size;
        int opc = insn.getOpcode();
        // 186: dynamic invocation, 197: multi-dimensional array creation
        if (opc == 186) {
            // Dynamic and ordinary invokes size their result by the return type in the descriptor;
            // a multi-dimensional array creation always yields a one-slot reference.
            size = JvmType.getReturnType(((DynamicInsn) insn).descriptor).getSize();
        } else if (opc == 197) {
            size = 1;
        } else {
            size = JvmType.getReturnType(((MethodInsnNode) insn).descriptor).getSize();
        }
        return new TrackedValue(size, insn);
    }

    @Override
    public TrackedValue merge(final TrackedValue value, final TrackedValue value2) {
        // When both source sets are CompactSet, that class's own union is used. If the union comes
        // back as value's existing set and the sizes match, value is returned as-is, so nothing
        // new is allocated when value2 adds no source.
        if (value.insns instanceof CompactSet
                && value2.insns instanceof CompactSet) {
            final Set<AbstractInsn> lv =
                    ((CompactSet) value.insns)
                            .union((CompactSet) value2.insns);
            if (lv == value.insns && value.size == value2.size) {
                return value;
            }
            // Mismatched sizes keep the smaller one; for example, sizes 2 and 1 merge to 1.
            return new TrackedValue(
                    Math.min(value.size, value2.size), lv);
        }
        // General path: value is reused only when the sizes match and its sources already include
        // all of value2's. Otherwise a fresh HashSet union is built; for example, {a} merged with
        // {a, b} gives {a, b}.
        if (value.size == value2.size
                && isSubset(value.insns, value2.insns)) {
            return value;
        }
        final Set<AbstractInsn> lv = new HashSet<>();
        lv.addAll(value.insns);
        lv.addAll(value2.insns);
        return new TrackedValue(
                Math.min(value.size, value2.size), lv);
    }
}
