/*
 * Read contract over indexed change entries: fetch one or a list by index, the first entry, or all
 * entries, each of which may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface EntrySource {
   public ChangeInfo getEntry(int Index) throws IOException;

   public List<ChangeInfo> getEntries(int index) throws IOException;

   public ChangeInfo getFirstEntry() throws IOException;

   public List<ChangeInfo> getAllEntries() throws IOException;
}
