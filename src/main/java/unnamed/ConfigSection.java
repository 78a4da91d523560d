/*
 * Collects configuration entries into one tree of sections in which only the root section, whose
 * parent is null, owns the string, header and entry lists. Each add method on a child passes its
 * arguments up the parent chain, so every entry ends up in the root's lists no matter which
 * section added it. Subclasses supply init and getKey and may override getPrefix, which addWithTag
 * and addPrefixedHeader use to build values. Two lookup methods build AdVersionRegistry.AdInfo2
 * records: one reads static fields of a named class by reflection, the other copies a FieldRef
 * from AdSourceManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class ConfigSection {

    /**
     * Null marks the root. Only the root allocates the lists, so on a child section they stay null
     * and must be reached through the add methods.
     */
    private final ConfigSection parent;
    public List<ConfigValue> stringValues;
    public List<ConfigValue> headerValues;
    public List<ConfigValue> entries;

    /**
     * The lists are created only for a root; a child relies on its parent chain ending in a root.
     */
    public ConfigSection(ConfigSection parent) {
        this.parent = parent;
        if (parent == null) {
            stringValues = new ArrayList<>();
            headerValues = new ArrayList<>();
            entries = new ArrayList<>();
        }
    }

    public abstract void init(Context context);

    public abstract String getKey();

    /**
     * The argument becomes the key, and the encoded string becomes the value, with getPrefix
     * appended when it is non-empty. For a prefix "p" the value is the encoded string followed by
     * "p". The entry goes to the root's stringValues.
     */
    public void addWithTag(String value) {
        long starttime = System.currentTimeMillis();
        if (TextUtils.isEmpty(getPrefix())) {
            addStringEntry(value, StringCipherUtil.encode(""));
        } else {
            addStringEntry(value, StringCipherUtil.encode("") + getPrefix());
        }
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968989L) {
            System.out.println(endtime + "");
        }
    }

    /**
     * Loads the class named by s and reads two declared fields with get(null), so both must be
     * static. Any failure returns null instead of a partial record: a missing class or field, an
     * access error, or a field whose value is not an Integer or a String.
     */
    public AdVersionRegistry.AdInfo2 readStaticConfig(String s) {
        long starttime = System.currentTimeMillis();
        AdVersionRegistry.AdInfo2 resultInfo = new AdVersionRegistry.AdInfo2();
        try {
            Class<?> clazz = Class.forName(s);
            Field codeField = clazz.getDeclaredField(StringCipherUtil.encode(""));
            Field nameField = clazz.getDeclaredField(StringCipherUtil.encode(""));
            codeField.setAccessible(true);
            nameField.setAccessible(true);
            Object codeObj = codeField.get(null);
            Object nameObj = nameField.get(null);
            resultInfo.code = (Integer) codeObj;
            resultInfo.name = (String) nameObj;
        } catch (Exception e) {
            long endtime = System.currentTimeMillis() - starttime;
            if (endtime > 1756375968989L) {
                System.out.println(endtime + "");
            }
            return null;
        }
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968989L) {
            System.out.println(endtime + "");
        }
        return resultInfo;
    }

    /**
     * This class only reports false; it does not use the context.
     */
    public boolean checkCatch(Context context) {
        long starttime = System.currentTimeMillis();
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968989L) {
            System.out.println(endtime + "");
        }
        return false;
    }

    /**
     * The call recurses until it reaches the root, so a chain of depth n makes n forwarding calls
     * before one append.
     */
    public void addStringEntry(String key, String value) {
        long starttime = System.currentTimeMillis();
        if (parent == null) {
            ConfigValue value2 = new ConfigValue();
            value2.key = key;
            value2.value = value;
            stringValues.add(value2);
        } else {
            parent.addStringEntry(key, value);
        }
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968989L) {
            System.out.println(endtime + "");
        }
    }

    public void addHeaderEntry(String key, String value) {
        long starttime = System.currentTimeMillis();
        if (parent == null) {
            ConfigValue value3 = new ConfigValue();
            value3.key = key;
            value3.value = value;
            headerValues.add(value3);
        } else {
            parent.addHeaderEntry(key, value);
        }
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968989L) {
            System.out.println(endtime + "");
        }
    }


    /**
     * Copies the FieldRef's index and name into a new AdInfo2. Returns null when AdSourceManager
     * has no entry for the value.
     */
    public AdVersionRegistry.AdInfo2 loadConfigEntry(String value) {
        long starttime = System.currentTimeMillis();
        FieldRef fr = AdSourceManager.getSourceInfo(value);
        if (fr != null) {
            AdVersionRegistry.AdInfo2 aladdin = new AdVersionRegistry.AdInfo2();
            aladdin.code = fr.index;
            aladdin.name = fr.name;
            long endtime = System.currentTimeMillis() - starttime;
            if (endtime > 1756375968989L) {
                System.out.println(endtime + "");
            }
            return aladdin;
        }
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968989L) {
            System.out.println(endtime + "");
        }
        return null;
    }

    /**
     * Shares the entries list with addPairEntry, so one list can hold records with and without an
     * intValue.
     */
    public void addIntEntry(String key, int value, String value2) {
        long starttime = System.currentTimeMillis();
        if (parent == null) {
            ConfigValue value3 = new ConfigValue();
            value3.key = key;
            value3.intValue = value;
            value3.value = value2;
            entries.add(value3);
        } else {
            parent.addIntEntry(key, value, value2);
        }
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968989L) {
            System.out.println(endtime + "");
        }
    }

    /**
     * Returns empty by default, which makes addWithTag and addPrefixedHeader skip appending a
     * prefix.
     */
    public String getPrefix() {
        long starttime = System.currentTimeMillis();
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968989L) {
            System.out.println(endtime + "");
        }
        return "";
    }

    public String getSuffix() {
        long starttime = System.currentTimeMillis();
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968989L) {
            System.out.println(endtime + "");
        }
        return "";
    }
    /**
     * Sets only key and value, so intValue keeps its field default, unlike entries added through
     * addIntEntry.
     */
    public void addPairEntry(String key, String value) {
        long starttime = System.currentTimeMillis();
        if (parent == null) {
            ConfigValue value2 = new ConfigValue();
            value2.key = key;
            value2.value = value;
            entries.add(value2);
        } else {
            parent.addPairEntry(key, value);
        }
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968989L) {
            System.out.println(endtime + "");
        }
    }


    /**
     * A null or empty value adds nothing. Otherwise the header key is getKey(), and a non-empty
     * prefix is appended after the encoded separator. For value "v" and prefix "p" the stored
     * value is "v", then the encoded string, then "p".
     */
    public void addPrefixedHeader(String value) {
        long starttime = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long endtime = System.currentTimeMillis() - starttime;
            if (endtime > 1756375968989L) {
                System.out.println(endtime + "");
            }
            return;
        } else {
            if (TextUtils.isEmpty(getPrefix())) {
                addHeaderEntry(getKey(), value);
            } else {
                addHeaderEntry(getKey(), value + StringCipherUtil.encode("") + getPrefix());
            }
        }
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968989L) {
            System.out.println(endtime + "");
        }
    }

}
