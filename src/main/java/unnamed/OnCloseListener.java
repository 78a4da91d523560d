/*
 * Callback interface with one no-argument method, onClose, that returns nothing.
 */
package unnamed;

public interface OnCloseListener {
    void onClose();
}
