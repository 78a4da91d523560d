/*
 * Callback that receives PackStats; NONE ignores the result.
 */
package unnamed;

public interface ResultListener2 {
    ResultListener2 NONE = packStats -> {
    };

    void onResult(PackStats packStats);
}
