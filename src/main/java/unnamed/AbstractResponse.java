/*
 * An answer to a request: its content type, body and length, whether it is empty, and close,
 * which releases what the answer holds. EmptyResponse is the answer without content.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class AbstractResponse implements Closeable {

    public abstract String getContentType();

    public abstract ChangeInfo getBody();

    public abstract long getContentLength();

    public abstract boolean isEmpty() throws IOException;

    @Override
    public abstract void close();
}
