/*
 * Visits the runs of a BitArray from last to first: the constructor stacks the offset of each run
 * header, and advance pops one and moves the shared RunningLengthWord there.
 */
package unnamed;

import java.util.Stack;

public final class TreeWalker {

	public RunningLengthWord node;
	private int index = 0;
	private Stack<Integer> pending;

	public TreeWalker(BitArray tree) {
		node = new RunningLengthWord(tree, 0);
		pending = new Stack<>();
		pending.ensureCapacity(tree.getSize());
		// Record the start of every run so they can later be visited in reverse order.
		while (index < tree.getSize()) {
			pending.push(index);
			node.position = index;
			index = index + (node.getNumberOfLiteralWords() + 1);
		}
	}

	public BitArray getTree() {
		return node.bitmap;
	}

	public int getIndex() {
		return index;
	}

	public boolean hasPending() {
		return !pending.isEmpty();
	}

	public RunningLengthWord advance() {
		// Call this only while hasPending is true, because Stack.pop throws EmptyStackException on
		// an empty stack.
		index = pending.pop();
		// Every call returns the same node, so a reference returned earlier moves as well.
		node.position = index;
		return node;
	}
}
