/*
 * Resolves a set of collaborators and settings from an optional Builder, creating a default for
 * each one that was not supplied. Every getter takes the same path: with no Builder it returns the
 * default at once, and with a Builder it reads the matching field. If that field is set, it logs
 * the value through CallLogger when that flag is on and returns it. Otherwise it builds the
 * default. Defaults are created again on each call, so repeated calls for an unset value return
 * distinct objects. The holder keeps a reference to the Builder, so fields changed on it later are
 * seen by the getters.
 */
package unnamed;

public class OptionsHolder {
    /**
     * Null when built with the no-argument constructor, which makes every getter return its
     * default.
     */
    private final Builder settings;

    public OptionsHolder() {
        this.settings = null;
    }

    private DownloadStore newDefaultValue() {
        return new DefaultDownloadStore();
    }

    private int getDefaultInt() {
        // Read from AppConfig on each call, so the default follows whatever AppConfig.get()
        // returns at that moment.
        return AppConfig.get().defaultInt;
    }

    private Config newDefaultConfig() {
        // The default Config is built with enabled set to true.
        return new Config.Builder().enabled(true).build();
    }

    private ContextProvider.Pair newDefaultPair() {
        return new SizeBucketSelector();
    }

    private ContextProvider.BuilderItem newDefaultBuilderItem() {
        return new DefaultBuilderItem.Builder();
    }

    private ContextProvider.Option newDefaultOption() {
        return new DefaultOption();
    }

    private ContextProvider.Spec newDefaultSpec() {
        return new DefaultSpec.Builder();
    }

    public ContextProvider.Pair getSettings() {
        ContextProvider.Pair localBucketSelector;
        if(this.settings ==null) return newDefaultPair();
        localBucketSelector = this.settings.bucketSelector;
        if(localBucketSelector!=null){
            if (CallLogger.enabled) {
                CallLogger.log(this, StringCipherUtil.encode(""), localBucketSelector);
            }
            return localBucketSelector;
        }
        return newDefaultPair();
    }

    public ContextProvider.Option getOption(){
        ContextProvider.Option localOption;
        if(this.settings ==null) return newDefaultOption();
        localOption = this.settings.option;
        if(localOption!=null){
            if (CallLogger.enabled) {
                CallLogger.log(this, StringCipherUtil.encode(""), localOption);
            }
            return localOption;
        }
        return newDefaultOption();
    }

    public int getInt(){
        if(this.settings ==null) return getDefaultInt();
        Integer localIntValue = this.settings.intValue;
        if(localIntValue!=null){
            if (CallLogger.enabled) {
                CallLogger.log(this, StringCipherUtil.encode(""), localIntValue);
            }
            // The stored Integer goes through AppConfig.toIntValue instead of being unboxed
            // directly. When it was set through intValue(int), it is positive.
            return AppConfig.toIntValue(localIntValue);
        }
        return getDefaultInt();
    }

    public ContextProvider.Spec getSpec() {
        ContextProvider.Spec localSpec;
        if(this.settings ==null) return newDefaultSpec();
        localSpec = this.settings.spec;
        if(localSpec!=null){
            if (CallLogger.enabled) {
                CallLogger.log(this, StringCipherUtil.encode(""), localSpec);
            }
            return localSpec;
        }
        return newDefaultSpec();
    }

    public Config getConfig() {
        Config localConfig;
        if (this.settings == null) return newDefaultConfig();
        localConfig = this.settings.config;
        if (localConfig != null) {
            if (CallLogger.enabled) {
                CallLogger.log(this, StringCipherUtil.encode(""), localConfig);
            }
            return localConfig;
        }
        return newDefaultConfig();
    }

    public DownloadStore getPair() {
        if (this.settings == null) return newDefaultValue();
        // Unlike the other fields this one holds a provider, and the store is fetched from it on
        // every call. A provider that yields null falls back to the default store, just like an
        // unset provider.
        ContextProvider.StoreProvider localPair = this.settings.pair;
        if (localPair != null) {
            DownloadStore pair = localPair.get();
            if (pair != null){
                if (CallLogger.enabled) {
                    CallLogger.log(this, StringCipherUtil.encode(""), pair);
                }
                return pair;
            }
            return newDefaultValue();
        }
        return newDefaultValue();
    }

    public ContextProvider.BuilderItem getBuilderItem() {
        if (this.settings == null) return newDefaultBuilderItem();
        ContextProvider.BuilderItem localBuilderItem = this.settings.builderItem;
        if (localBuilderItem != null){
            if (CallLogger.enabled) {
                CallLogger.log(this, StringCipherUtil.encode(""), localBuilderItem);
            }
            return localBuilderItem;
        }
        return newDefaultBuilderItem();
    }

    public OptionsHolder(Builder settings) {
        this.settings = settings;
    }

    public static class Builder {
        public ContextProvider.StoreProvider pair;

        public ContextProvider.Option option;

        public ContextProvider.Spec spec;

        public Config config;

        /**
         * Boxed so that null can mean not set, which makes getInt use AppConfig's default.
         */
        public Integer intValue;

        public ContextProvider.BuilderItem builderItem;

        public ContextProvider.Pair bucketSelector;

        public Builder option(ContextProvider.Option option) {
            this.option = option;
            return this;
        }

        @Override
        public String toString() {
            // Only pair, intValue, spec, builderItem and bucketSelector are formatted. The option
            // and config fields do not appear in the text.
            return MessageFormatter.format(
                    StringCipherUtil.encode(""),
                    pair, intValue, spec,
                    builderItem, bucketSelector
            );
        }

        public Builder spec(ContextProvider.Spec spec) {
            // The field is assigned before the check, so when the exception is thrown the rejected
            // spec is still stored on this Builder.
            this.spec = spec;
            // Only a non-null spec whose isValid returns false is checked, and it throws only
            // while AppConfig's strictSpec flag is false. Passing null clears the field with no
            // check.
            if(spec!=null && !spec.isValid())
                if(!AppConfig.get().strictSpec)
                    throw new IllegalArgumentException(StringCipherUtil.encode(""));
            return this;
        }

        // Only positive values are stored
        public Builder intValue(int provider) {
            // For example, intValue(0) or intValue(-3) leaves any earlier value in place, so this
            // setter can't reset the field back to null.
            if (provider > 0) intValue = provider;
            return this;
        }

        public Builder bucketSelector(ContextProvider.Pair bucketSelector) {
            this.bucketSelector = bucketSelector;
            return this;
        }

        public Builder pair(ContextProvider.StoreProvider pair) {
            this.pair = pair;
            return this;
        }

        public Builder config(Config config) {
            this.config = config;
            return this;
        }

        public Builder builderItem(ContextProvider.BuilderItem builderItem) {
            this.builderItem = builderItem;
            return this;
        }

        public void validate() {
        }
    }
}
