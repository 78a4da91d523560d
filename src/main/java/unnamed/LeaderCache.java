/*
 * Keeps one KetchLeader per repository, keyed by repository name or directory URI, and creates
 * missing leaders through the KetchSystem. getLeader reads the map without locking and takes the
 * fair lock only in getOrCreate. getOrCreate checks the map again under the lock, so two threads
 * never create two leaders for the same key.
 */
package unnamed;

import java.net.URISyntaxException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jgit.internal.ketch.KetchLeader;
import org.eclipse.jgit.internal.ketch.KetchSystem;
import org.eclipse.jgit.internal.storage.dfs.DfsRepository;
import org.eclipse.jgit.lib.Repository;

public class LeaderCache {
    private final KetchSystem leaderFactory;
    private final ConcurrentMap<String, KetchLeader> leaders;
    private final Lock lock;

    public LeaderCache(KetchSystem leaderFactory2) {
        this.leaderFactory = leaderFactory2;
        this.leaders = new ConcurrentHashMap();
        this.lock = new ReentrantLock(true);
    }

    /**
     * DFS repositories are keyed by name and others by directory URI. A repository with neither is
     * rejected with IllegalArgumentException.
     */
    private static String keyOf(Repository rp) {
        if (rp instanceof DfsRepository) {
            return ((DfsRepository) rp).getDescription().getRepositoryName();
        }
        if (rp.getDirectory() != null) {
            return rp.getDirectory().toURI().toString();
        }
        throw new IllegalArgumentException();
    }

    private KetchLeader getOrCreate(String key, Repository rp) throws URISyntaxException {
        this.lock.lock();
        try {
            // This second lookup, made under the lock, catches a leader that another thread stored
            // after getLeader's unlocked miss.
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

    public KetchLeader getLeader(Repository rp) throws URISyntaxException {
        String key = keyOf(rp);
        KetchLeader leader = this.leaders.get(key);
        if (leader != null) {
            return leader;
        }
        return getOrCreate(key, rp);
    }
}
