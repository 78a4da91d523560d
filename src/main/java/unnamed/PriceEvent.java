package unnamed;

/**
 * What a chain of loaders tells the queue that observes it: its state changed, it has a
 * request, or it has a price.
 */
public class PriceEvent {
    public final String eventType;
    /** The chain that sent the event. */
    public AdChainLoader chainLoader;
    /** The best price of the chain, or -1 when it has none. */
    public double price = -1.0;

    public PriceEvent(String eventType) {
        this.eventType = eventType;
    }
}
