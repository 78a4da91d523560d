/*
 * Callback with one method that receives an AdInfo4 to handle.
 */
package unnamed;

public interface EventHandler  {
    void handle(AdInfo4 adInfo);
}
