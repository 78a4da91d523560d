// Stand-in for a Heytap (OPPO) push SDK service-start callback interface, which no registry serves.
package unnamed;

/** Told when the push service starts; PushServiceStarter only holds it. */
public interface StartCallback {
}
