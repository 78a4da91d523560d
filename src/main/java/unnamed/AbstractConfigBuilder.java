/*
 * Supplies build-time defaults for a builder whose file-based settings are switched off. build
 * runs the base class's build first, then fills in a fresh CacheConfig and a fresh KeyToken for
 * whichever of the two is still null, and returns the builder itself. The output, cache-dir, temp
 * and input file setters accept only null, which sets nothing, and throw IllegalArgumentException
 * for any real file. setPreviewFile throws for every argument. Subclasses still have to supply
 * createResult.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public abstract class AbstractConfigBuilder<B extends AbstractConfigBuilder, R extends BuildResult> extends BaseBuilder<B, R> {
    @Override
    public abstract R createResult()
            throws IOException;

    private KeyToken options;
    private CacheConfig cacheConfig;

    @Override
    public B build()
            throws IllegalArgumentException, IOException {
        // The base build runs before the defaults below are filled in, so it still sees a null
        // cache config or options if the caller never set them.
        super.build();
        if (getCacheConfig() == null) {
            setCacheConfig(new CacheConfig());
        }
        if (getOptions() == null) {
            setOptions(new KeyToken());
        }
        return self();
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public KeyToken getOptions() {
        return options;
    }

    @Override
    public B setOutputFile(File value) {
        // Null passes as a no-op, so a caller can clear this setting but can never supply a file;
        // the other file setters follow the same rule.
        if (value != null) {
            throw new IllegalArgumentException();
        }
        return self();
    }

    public B setCacheConfig(CacheConfig value) {
        this.cacheConfig = value;
        return self();
    }

    @Override
    public B setCacheDir(File value) {
        if (value != null) {
            throw new IllegalArgumentException();
        }
        return self();
    }

    public B setOptions(KeyToken value) {
        this.options = value;
        return self();
    }

    @Override
    public B setTempFile(File value) {
        if (value != null) {
            throw new IllegalArgumentException();
        }
        return self();
    }

    @Override
    public B setInputFile(File value) {
        if (value != null) {
            throw new IllegalArgumentException();
        }
        return self();
    }

    @Override
    public B setPreviewFile(File value) {
        // Unlike the other file setters, this one rejects null too, so any call fails.
        throw new UnsupportedOperationException(Messages.getInstance().unsupportedMessage);
    }
}
