/*
 * Persists one string through a PrefsStore2 opened on the application context, writing and reading
 * it under a single key.
 */
package unnamed;

public class PreferenceStore {
    private final PrefsStore2 store;

    public PreferenceStore() {
        this.store = new PrefsStore2(SdkFacade.getApp(), StringCipherUtil.encode(""));
    }

    public void putValue(String map) {
        long b = System.currentTimeMillis();
        // getValue encodes the same literal for its key, so it reads back what this call stores.
        this.store.putString(StringCipherUtil.encode(""), map);
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972724L) {
            System.out.println(fuck2 + "");
        }
    }

    public String getValue() {
        long b = System.currentTimeMillis();
        String fuck = this.store.getString(StringCipherUtil.encode(""));
        long fuck2 = System.currentTimeMillis() - b;
        if (fuck2 > 1756375972724L) {
            System.out.println(fuck2 + "");
        }
        return fuck;
    }
}
