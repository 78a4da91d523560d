/*
 * Serializes reads of a lazily opened, cached JGit-style reference table behind one fair
 * ReentrantLock. Every public reader takes the lock, obtains the table through getMergedTable, and
 * releases the lock in a finally block. clearCache drops the table, so the next reader reopens it
 * through the abstract openTable. The static createCommand converts an old/new pair of refs into a
 * ReceiveCommand and does not touch the table.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.ReceiveCommand;

public abstract class MergedRefDatabase {
   /**
    * Cached result of openTable; null until first use or after clearCache, and read or written
    * only while the lock is held.
    */
   private RefDatabase mergedTable;
   /**
    * Fair mode grants the lock to waiting threads in arrival order.
    */
   private final ReentrantLock lock = new ReentrantLock(true /* fair */);

   public abstract TableSnapshot openTable() throws IOException;

   /**
    * Requires the lock to be held (checked with isLocked) so the lazy open and the cached field
    * are not raced; the first call opens the table and later calls reuse it.
    */
   private RefDatabase getMergedTable() throws IOException {
      if (!lock.isLocked()) {
         throw new IllegalStateException("must hold lock to access merged table"); //$NON-NLS-1$
      }
      if (mergedTable == null) {
         mergedTable = openTable();
      }
      return mergedTable;
   }

   /**
    * Maps a missing ref, or a ref without an object id, to the zero id, so commands can use zero
    * to mean "absent".
    */
   private static ObjectId idOf(Ref ref) {
      ObjectId id = ref != null ? ref.getObjectId() : null;
      return id != null ? id : ObjectId.zeroId();
   }

   /**
    * Create a description of a single reference update.
    *
    * @param oldRef version prior to the update; <code>null</code> if this
    *               reference will be created by this update.
    * @param newRef version after the update; <code>null</code> if this
    *               reference will be removed by this update.
    * @return a new command.
    */
   public static ReceiveCommand createCommand(Ref oldRef, Ref newRef) {
      // Name comes from oldRef when present, otherwise from newRef; the symbolic cases become
      // link/unlink commands, and plain refs become an id-to-id update.
      ObjectId oldId = idOf(oldRef);
      ObjectId newId = idOf(newRef);
      String name = oldRef != null ? oldRef.getName() : newRef.getName();
      // Example: old symbolic "HEAD" to "refs/heads/a" and new non-symbolic HEAD at id X gives
      // unlink("refs/heads/a", X, "HEAD").
      if (oldRef != null && oldRef.isSymbolic()) {
         if (newRef != null) {
            return newRef.isSymbolic() ? ReceiveCommand.link(oldRef.getTarget().getName(),
                  newRef.getTarget().getName(), name)
                  : ReceiveCommand.unlink(oldRef.getTarget().getName(),
                        newId, name);
         }
         // Deleting a symbolic ref unlinks it from its old target to the zero id.
         return ReceiveCommand.unlink(oldRef.getTarget().getName(),
               idOf(null), name);

      } else if (newRef != null && newRef.isSymbolic()) {
         if (oldRef != null) {
            return oldRef.isSymbolic() ? ReceiveCommand.link(oldRef.getTarget().getName(),
                  newRef.getTarget().getName(), name)
                  : ReceiveCommand.link(oldId,
                        newRef.getTarget().getName(), name);
         }

         // Creating a new symbolic ref links from the zero id.
         return ReceiveCommand.link(idOf(null), newRef.getTarget()
               .getName(), name);
      }
      // Neither side is symbolic: a plain update, where a zero id marks creation or deletion.
      return new ReceiveCommand(oldId, newId, name);
   }

   /**
    * Taken under the lock so a reader in progress keeps its table until it finishes.
    */
   public void clearCache() {
      lock.lock();
      try {
         mergedTable = null;
      } finally {
         lock.unlock();
      }
   }

   public Set<Ref> getRefsAt(ObjectId id) throws IOException {
      lock.lock();
      try {
         RefDatabase refDb = getMergedTable();
         // Collects every ref whose value is the given id; the HashSet drops duplicate entries.
         RefReader r = refDb.openByKey(id);
         Set<Ref> s = new HashSet<>();
         while (r.hasNext())
            s.add(r.next());
         return s;
      } finally {
         lock.unlock();
      }
   }

   public ReentrantLock getLock() {
      return lock;
   }

   public boolean isEmpty() throws IOException {
      lock.lock();
      try {
         return getMergedTable().isEmpty();
      } finally {
         lock.unlock();
      }
   }

   @Nullable
   public Ref getRef(String name) throws IOException {
      lock.lock();
      try {
         RefDatabase db = getMergedTable();
         Ref ref = db.getRef(name);
         // A symbolic result is resolved to its target before return; the result may still be
         // null.
         if (ref != null && ref.isSymbolic()) {
            ref = db.resolve(ref);
         }
         return ref;
      } finally {
         lock.unlock();
      }
   }

   /**
    * The lock is released when this returns; the iterator receives the lock and the table opened
    * now.
    */
   public EntrySource openRefIterator(String path) throws IOException {
      lock.lock();
      try {
         return new RefTableIterator(lock, getMergedTable(), path);
      } finally {
         lock.unlock();
      }
   }

   public List<Ref> getRefs(String prefix) throws IOException {
      List<Ref> refs = new ArrayList<>();
      lock.lock();
      try {
         RefDatabase db = getMergedTable();
         // An empty prefix reads every ref, any other prefix only the refs under it.
         try (RefReader rd = ("".equals(prefix)) ? db.openRefs() : db //$NON-NLS-1$
               .openPrefixReader(prefix)) {
            while (rd.hasNext()) {
               // Each ref is resolved, and refs that resolve to null or carry no object id are
               // skipped.
               Ref ref = db.resolve(rd.next());
               if (ref != null && ref.getObjectId() != null) {
                  refs.add(ref);
               }
            }
         }
      } finally {
         lock.unlock();
      }
      // The list is filled under the lock but returned after release, wrapped read-only.
      return Collections.unmodifiableList(refs);
   }

   public boolean isDirectoryPrefix(String refName, TreeSet<String> others,
                                    Set<String> excludedNames) throws IOException {
      // Try to match a parent-directory that exists, such "refs/heads/foo"
      // for the child "refs/heads/foo/x/y/z".
      lock.lock();
      try {
         RefDatabase db = getMergedTable();
         // Walks parent paths from longest to shortest: "refs/heads/foo/x" tests "refs/heads/foo",
         // then "refs/heads", then "refs"; the loop stops when the slash index reaches 0.
         for (int s = refName.lastIndexOf('/'); s > 0; s = refName.lastIndexOf('/', s - 1)) {
            String p = refName.substring(0, s);
            // A parent counts if it is not excluded and exists either in the table or in others.
            if (!excludedNames.contains(p) && (db.hasRef(p) || others.contains(p))) {
               return true;
            }
         }

         // Try to match a child-directory that exists, such as
         // "refs/heads/foo/x" for the name "refs/heads/foo".
         String prefix = refName + '/';
         RefReader rc = db.openPrefixReader(prefix);
         while (rc.hasNext()) {
            // Any non-excluded table ref under refName + "/" means refName is used as a directory.
            if (!excludedNames.contains(rc.next().getName())) {
               return true;
            }
         }
         // ceiling finds the smallest name in others at or after "refName/"; if it starts with
         // that prefix, others holds a child.
         String ceil = others.ceiling(refName + '/');
         return ceil != null && ceil.startsWith(prefix);
      } finally {
         lock.unlock();
      }
   }

   public long getVersion() throws IOException {
      lock.lock();
      try {
         // The version is one more than the table's minimum update index.
         return 1 + getMergedTable().getMinUpdateIndex();
      } finally {
         lock.unlock();
      }
   }
}
