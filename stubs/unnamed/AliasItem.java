// Stand-in for a Heytap (OPPO) push SDK alias record, which no registry serves.
package unnamed;

/** One alias record handed to AliasManager. */
public class AliasItem {
}
