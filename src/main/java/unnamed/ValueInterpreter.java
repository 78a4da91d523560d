package unnamed;

import java.util.List;

import org.objectweb.asm.tree.analysis.AnalyzerException;

/**
 * A semantic bytecode interpreter: it computes the values produced by
 * instructions from the values they consume.
 *
 * @param <V> type of the values used for the analysis.
 */
public abstract class ValueInterpreter<V extends SizedItems> {

    public final int opcode;

    /**
     * Constructs a new {@link ValueInterpreter}.
     */
    public ValueInterpreter(final int opcode) {
        this.opcode = opcode;
    }

    /**
     * Creates a new value for an uninitialized local variable.
     *
     * @param local the local number.
     * @return a value of no given type.
     */
    public V newEmptyValue(int local) {
        return newValue(null);
    }

    /**
     * Creates a new parameter value.
     *
     * @param isInstanceMethod {@code true} if the method whose parameter value
     * must be created is not static.
     * @param localVarIndex the index of the local variable to be created.
     * @param paramDesc the type of this parameter.
     * @return a value that represents the given method parameter.
     */
    public V newArgumentValue(
            final boolean isInstanceMethod, final int localVarIndex, final JvmType paramDesc) {
        return newValue(paramDesc);
    }

    /**
     * Creates a value of the given type.
     *
     * @param type the type of the value, or {@literal null}.
     * @return a value of the given type.
     */
    public abstract V newValue(final JvmType type);

    /**
     * Returns the value produced by an instruction that takes a list of values.
     *
     * @param insn the instruction.
     * @param values the values consumed by the instruction.
     * @return the resulting value.
     * @throws AnalyzerException if a problem occurs.
     */
    public abstract V invokeOperation(final AbstractInsn insn, final List<? extends V> values)
            throws AnalyzerException;

    /**
     * Creates a value of the given type.
     *
     * @param desc the type of the value.
     * @return a value of the given type.
     */
    public V newTypedValue(final JvmType desc) {
        return newValue(desc);
    }

    /**
     * Returns the value produced by an instruction with two operands.
     *
     * @param insn the current instruction.
     * @param left value of the first operand of the binary operation.
     * @param right value of the second operand of the binary operation.
     * @return the resulting value.
     * @throws AnalyzerException if a problem occurs.
     */
    public abstract V binaryOperation(AbstractInsn insn, V left, V right)
            throws AnalyzerException;

    /**
     * Returns the value produced by an instruction with one operand.
     *
     * @param insn the current instruction.
     * @param value the operand value.
     *
     * @return the resulting value.
     * @throws AnalyzerException if a problem occurs.
     */
    public abstract V unaryOperation(AbstractInsn insn, V value)
            throws AnalyzerException;


    /**
     * Returns the value produced by an instruction with three operands.
     */
    public abstract V ternaryOperation(AbstractInsn insnNode, V value1, V value2, V value3) throws AnalyzerException;


    /**
     * Merges two values into one.
     *
     * @param value1 a value.
     * @param value2 another value.
     * @return the merged value.
     */
    public abstract V merge(V value1, V value2);

    /**
     * Returns the value produced by an instruction that consumes no values.
     */
    public abstract V newOperation(final AbstractInsn insn) throws AnalyzerException;


    public V newReturnValue(final InsnContext ctx, final FrameState2<V> frame, final JvmType desc) {
        return newValue(desc);
    }

    /**
     * Returns the value produced by copying the given value.
     *
     * @param insn the current instruction.
     * @param value the operand value.
     * @return the resulting value.
     */
    public abstract V copyOperation(AbstractInsn insn, V value) throws AnalyzerException;

    /**
     * Handles an instruction that consumes two values and produces none.
     *
     * @param insn the current instruction.
     * @param value1 the first value.
     * @param value2 the second value.
     */
    public abstract void consumeOperation(AbstractInsn insn, V value1, V value2) throws AnalyzerException;



}
