/*
 * A response with no content type, a null body and a content length of zero, whose close does
 * nothing.
 */
package unnamed;

import java.io.IOException;

public class EmptyResponse extends AbstractResponse {

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public void close() {

    }

    @Override
    public ChangeInfo getBody() {
        return null;
    }

    @Override
    public long getContentLength() {
        return 0;
    }

    @Override
    public boolean isEmpty() throws IOException {
        return true;
    }

}
