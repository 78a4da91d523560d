package unnamed;

import java.net.URISyntaxException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jgit.internal.ketch.KetchLeader;

public class LeaderCache {
    private final LeaderState leaderFactory;
    private final ConcurrentMap<String, KetchLeader> leaders;
    private final Lock lock;

    public LeaderCache(LeaderState leaderFactory2) {
        this.leaderFactory = leaderFactory2;
        this.leaders = new ConcurrentHashMap();
        this.lock = new ReentrantLock(true);
    }

    private static String keyOf(ReceiveSession rp) {
        if (rp instanceof DescribedSession) {
            return ((DescribedSession) rp).getDescription().getName();
        }
        if (rp.getDirectory() != null) {
            return rp.getDirectory().toURI().toString();
        }
        throw new IllegalArgumentException();
    }

    private KetchLeader getOrCreate(String key, ReceiveSession rp) throws URISyntaxException {
        this.lock.lock();
        try {
            KetchLeader leader = this.leaders.get(key);
            if (leader != null) {
                return leader;
            }
            KetchLeader leader2 = this.leaderFactory.createLeader(rp);
            this.leaders.put(key, leader2);
            return leader2;
        } finally {
            this.lock.unlock();
        }
    }

    public KetchLeader getLeader(ReceiveSession rp) throws URISyntaxException {
        String key = keyOf(rp);
        KetchLeader leader = this.leaders.get(key);
        if (leader != null) {
            return leader;
        }
        return getOrCreate(key, rp);
    }
}
