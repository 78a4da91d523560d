/*
 * Gives a word count and reads each word, as a long, by position.
 */
package unnamed;

public interface WordCatalog {
	long getWord(int pos);

	int getNumberOfWords();

}
