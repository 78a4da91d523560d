// Stand-in for a push SDK's operation result object, which no registry serves.
package unnamed;

/** The result that a push operation hands to ResultCallback10. */
public class PushResult {
}
