package unnamed;

/** A pass-through push message: the text as received, and the id of the command that carried it. */
public class VersionedMessage {

    private final String content;
    private long messageId;

    public VersionedMessage(String content) {
        this.content = content;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String serialize() {
        return content;
    }
}
