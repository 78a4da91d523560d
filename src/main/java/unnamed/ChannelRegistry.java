/*
 * Hands out named MdcMap channels that all feed one shared LogEvent queue. Each channel is created
 * on its first request and reused for the same name until reset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class ChannelRegistry implements LoggerFactory {
    public final Map<String, MdcMap> channels = new HashMap();
    public final LinkedBlockingQueue<LogEvent> messageQueue = new LinkedBlockingQueue();
    /**
     * Its value is copied into each channel when that channel is created, so markClosed only
     * affects channels created afterwards.
     */
    public boolean closed = false;

    public ChannelRegistry() {
    }

    /**
     * Synchronized so that two threads asking for a new name at the same time get the same
     * channel.
     */
    @Override
    public synchronized Logger3 getChannel(String name) {
        MdcMap channel = this.channels.get(name);
        if(channel == null) {
            channel = new MdcMap(name, this.messageQueue, this.closed);
            this.channels.put(name, channel);
        }

        return channel;
    }

    public void markClosed() {
        this.closed = true;
    }

    public LinkedBlockingQueue<LogEvent> getMessageQueue() {
        return this.messageQueue;
    }

    /**
     * Drops every channel and queued event, so a later getChannel call builds a fresh channel for
     * the name.
     */
    public void reset() {
        this.channels.clear();
        this.messageQueue.clear();
    }

    public List<String> getChannelNames() {
        return new ArrayList(this.channels.keySet());
    }

    public List<MdcMap> getChannels() {
        return new ArrayList(this.channels.values());
    }
}
