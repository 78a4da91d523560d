package unnamed;

/**
 * A wildcard node that matches every character except the one it was
 * created with; shown as "*" when terminal and "?" otherwise.
 */
public final class WildcardChar extends AbstractTrieNode {

	private final char character;

	public WildcardChar(char character,boolean terminal) {
		super(terminal);
		this.character = character;
		
	}	

	@Override
	public String toString() {
		return isTerminal() ? "*" : "?";
	}

	@Override
	public final boolean matchesChar(char ch) {
		return ch != character;
	}
}
