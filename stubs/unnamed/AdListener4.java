// Stand-in for a Heytap (OPPO) push SDK message listener interface, which no registry serves.
package unnamed;

/** Listens for push messages; PushClient only holds it. */
public interface AdListener4 {
}
