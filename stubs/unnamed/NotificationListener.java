// Stand-in for a Heytap (OPPO) push SDK notification listener interface, which no registry serves.
package unnamed;

/** Listens for push notifications; PushClient only holds it. */
public interface NotificationListener {
}
