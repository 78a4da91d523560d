package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/** The Bundle that a push command saves its fields to and reads them back from. */
public class StateBundle {

    private final Bundle bundle;

    public StateBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public int getInt(String key, int defaultValue) {
        return bundle.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        bundle.putInt(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return bundle.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        bundle.putLong(key, value);
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }

    public ArrayList<String> getStringArrayList(String key) {
        return bundle.getStringArrayList(key);
    }

    public void putStringArrayList(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
    }
}
