package unnamed;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** Hands out the value sets a result carries when it is given none. */
public final class ValueSetDefaults {

    private static final ValueSetDefaults instance = new ValueSetDefaults();

    private ValueSetDefaults() {
    }

    public static ValueSetDefaults getInstance() {
        return instance;
    }

    public ValueSet createEmpty() {
        return ValueSetBuilder.obtain().build();
    }
}
