package unnamed;

import java.nio.Buffer;

/**
 * Buffer calls made through {@link Buffer}, so that code built on a newer JDK, where the subclasses
 * override them with covariant returns, still runs where only the Buffer methods exist.
 */
final class BufferCompat {
    private BufferCompat() {
    }

    static void clear(Buffer b) {
        b.clear();
    }

    static void flip(Buffer b) {
        b.flip();
    }

    static void limit(Buffer b, int limit) {
        b.limit(limit);
    }

    static void position(Buffer b, int position) {
        b.position(position);
    }
}
