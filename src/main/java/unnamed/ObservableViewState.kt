/*
 * Holds view state whose setters each keep the old value, store the new one and then report both
 * to the PropertyChangeListeners registered on one shared PropertyChangeSupport.
 */
package unnamed

import android.view.ViewGroup
import java.beans.PropertyChangeListener
import java.beans.PropertyChangeSupport

class ObservableViewState {
    var title: String? = null
        set(value) {
            val old = field
            field = value
            // PropertyChangeSupport sends no event when the old and new values are equal and
            // non-null, so assigning the same title again notifies nobody.
            changeSupport.firePropertyChange(StringCipherUtil.encode(""), old, value)
        }
    var selected: Boolean = false
        set(value) {
            val old = field
            field = value
            // Because of the equality check, listeners hear only about real flips of the flag.
            changeSupport.firePropertyChange(StringCipherUtil.encode(""), old, value)
        }
        get() = field

    var container: ViewGroup? = null
        set(value) {
            val old = field
            field = value
            changeSupport.firePropertyChange(StringCipherUtil.encode(""), old, value)
        }
    var visible: Boolean = false
        set(value) {
            val old = field
            field = value
            changeSupport.firePropertyChange(StringCipherUtil.encode(""), old, value)
        }
        get() = field
    var expanded: Boolean = false
        set(value) {
            val old = field
            field = value
            changeSupport.firePropertyChange(StringCipherUtil.encode(""), old, value)
        }
        get() = field

    /**
     * Property initializers write backing fields directly without running the setters, so this
     * field being declared last is never read during construction.
     */
    private val changeSupport = PropertyChangeSupport(this)

    /**
     * A listener added here receives events for all five properties.
     */
    fun addChangeListener(listener: PropertyChangeListener) {
        changeSupport.addPropertyChangeListener(listener)
    }

    fun removeChangeListener(listener: PropertyChangeListener) {
        changeSupport.removePropertyChangeListener(listener)
    }
}
