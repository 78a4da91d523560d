package unnamed;

import java.util.List;

/**
 * A node of a pattern trie: the nodes that follow it for one input character.
 */
public interface TrieNode {
    List<TrieNode> getChildren(char c);
}
