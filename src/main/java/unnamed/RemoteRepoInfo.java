/*
 * Holds what is known about one remote Git repository: its URI, its refs keyed by name, its
 * branches sorted by name, and accumulated text messages. setUriAndRefs replaces the URI and the
 * ref map together.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.URIish;

public abstract class RemoteRepoInfo {
   public URIish uri;
   public StringBuilder messages;
   public String remoteName;
   public Map<String, Ref> refs = Collections.emptyMap();
   /**
    * The TreeMap keeps getBranches in name order. addBranch with an existing name replaces the
    * earlier branch.
    */
   public final SortedMap<String, RemoteBranch> branches = new TreeMap<>();

   public Collection<RemoteBranch> getBranches() {
      // Read-only view, so later addBranch calls show through it.
      return Collections.unmodifiableCollection(this.branches.values());
   }

   public void addBranch(RemoteBranch branch) {
      this.branches.put(branch.getName(), branch);
   }

   public Collection<Ref> getRefs() {
      return Collections.unmodifiableCollection(this.refs.values());
   }

   public String getRemoteName() {
      return this.remoteName;
   }

   public URIish getURI() {
      return this.uri;
   }

   public void setUriAndRefs(URIish uri, Map<String, Ref> refs) {
      this.uri = uri;
      this.refs = refs;
   }

   public final Ref getRef(String name) {
      return this.refs.get(name);
   }

   public RemoteBranch getBranch(String name) {
      return this.branches.get(name);
   }

   public String getMessages() {
      // Returns an empty string until the first message is appended.
      return this.messages != null ? this.messages.toString() : "";
   }

   public void appendMessage(String message) {
      // Null or empty messages are skipped, and the builder is created on first use. A newline is
      // added after any message that lacks one.
      if (message != null && message.length() > 0) {
         if (this.messages == null) {
            this.messages = new StringBuilder();
         }

         this.messages.append(message);
         if (!message.endsWith("\n")) {
            this.messages.append('\n');
         }

      }
   }
}
