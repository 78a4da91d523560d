/*
 * Holds one frame as an instruction node: a type code plus lists of local and stack entries, any
 * of which may be a LabelNode. The constructor copies only the parts that the type code uses.
 * accept replays the frame to an InsnVisitor, turning each LabelNode back into its label, and
 * clone remaps LabelNodes through a map supplied by the caller. Type codes -1 to 4 are accepted,
 * and any other code throws IllegalArgumentException in both the constructor and accept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FrameState extends AbstractInsn {
    /**
     * Which of the two lists is non-null depends on this value, so changing it without filling the
     * lists can make accept throw NullPointerException.
     */
    public int frameType;
    public List<Object> localTypes;
    public List<Object> stackTypes;

    /**
     * Used only by clone, which sets the fields itself; it passes -1 to the superclass just as the
     * public constructor does.
     */
    private FrameState() {
        super(-1);
    }

    public FrameState(int type, int localCount, Object[] local, int stackCount, Object[] stack) {
        super(-1);
        frameType = type;
        // Codes -1 and 0 copy both lists, 1 keeps locals only, 2 keeps just a count of locals as
        // nulls, 4 copies exactly one stack entry, and 3 keeps neither. Lists a code does not use
        // stay null; for example, type 2 with localCount 3 gives localTypes [null, null, null] and
        // stackTypes null.
        switch (type) {
            case -1:
            case 0:
                localTypes = ArrayListUtils.copyFirst(localCount, local);
                stackTypes = ArrayListUtils.copyFirst(stackCount, stack);
                break;
            case 1:
                localTypes = ArrayListUtils.copyFirst(localCount, local);
                break;
            case 2:
                localTypes = ArrayListUtils.newNullList(localCount);
                break;
            case 4:
                stackTypes = ArrayListUtils.copyFirst(1, stack);
                break;
            case 3:
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Builds an array the same length as types, swapping each LabelNode for getLabel() and passing
     * every other entry through unchanged.
     */
    private static Object[] unwrapLabels(List<Object> types) {
        int c = types.size();
        Object[] arr = new Object[c];
        for (int i = 0; i < c; i++) {
            Object obj = types.get(i);
            if (obj instanceof LabelNode) {
                obj = ((LabelNode) obj).getLabel();
            }
            arr[i] = obj;
        }
        return arr;
    }

    @Override
    public void accept(InsnVisitor visitor) {
        switch (frameType) {
            case -1:
            case 0:
                // The counts come from the list sizes, so they match the arrays even after the
                // public lists are edited.
                visitor.visitFrame(frameType, localTypes.size(), unwrapLabels(localTypes), stackTypes.size(), unwrapLabels(stackTypes));
                break;
            case 1:
                visitor.visitFrame(frameType, localTypes.size(), unwrapLabels(localTypes), 0, null);
                break;
            case 2:
                // Only the size is sent; the null entries made by the constructor are never passed
                // on.
                visitor.visitFrame(frameType, localTypes.size(), null, 0, null);
                break;
            case 4:
                // The stack count is fixed at 1, while unwrapLabels still sends every entry
                // currently in stackTypes.
                visitor.visitFrame(frameType, 0, null, 1, unwrapLabels(stackTypes));
                break;
            case 3:
                visitor.visitFrame(frameType, 0, null, 0, null);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public int getType() {
        return 14;
    }

    @Override
    public AbstractInsn clone(Map<LabelNode, LabelNode> labels) {
        FrameState state = new FrameState();
        state.frameType = frameType;

        if (localTypes != null) {
            state.localTypes = new ArrayList<>();
            for (int i = 0, c = localTypes.size(); i < c; i++) {
                Object obj = localTypes.get(i);
                if (obj instanceof LabelNode) {
                    obj = labels.get(obj);
                }
                state.localTypes.add(obj);
            }
        }
        if (stackTypes != null) {
            state.stackTypes = new ArrayList<>();
            for (int i = 0, c = stackTypes.size(); i < c; i++) {
                Object obj = stackTypes.get(i);
                if (obj instanceof LabelNode) {
                    obj = labels.get(obj);
                }
                state.stackTypes.add(obj);
            }
        }
        return state;
    }
}
