/*
 * Merges any number of Playback objects into a single Playback.
 */
package unnamed;

public interface VarargsCombiner {
    Playback combine(Playback... playbacks);
}
