package unnamed;

import java.io.IOException;

/* Hands out the same source each time, after checking it. */
public final class ConstantSupplier implements LocalCache.SourceOpener {
    public final CacheSource value;

    public ConstantSupplier(CacheSource value2) {
        this.value = value2;
    }

    @Override
    public final CacheSource get() throws IOException {
        CacheSource value2 = this.value;
        DataSource3.checkSource(value2);
        return value2;
    }
}
