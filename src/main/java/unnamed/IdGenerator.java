package unnamed;

import java.util.UUID;

/**
 * Makes the ids that tie the records of one request together.
 */
public final class IdGenerator {
    private IdGenerator() {
    }

    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
