package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A set of texts held in public String fields. For a locale, each field whose name is a key of
 * the resource bundle named after the class takes the bundle's text; the others keep their value.
 */
public abstract class ConfigBase {

    void load(Locale locale) {
        ResourceBundle bundle;
        try {
            bundle = ResourceBundle.getBundle(getClass().getName(), locale,
                    getClass().getClassLoader());
        } catch (MissingResourceException e) {
            return;
        }
        for (Field field : getClass().getFields()) {
            if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())
                    || !bundle.containsKey(field.getName()))
                continue;
            try {
                field.set(this, bundle.getString(field.getName()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
