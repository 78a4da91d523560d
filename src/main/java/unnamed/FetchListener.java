/*
 * Receives hooks at three points of a fetch: its request, its command and its result. Every hook
 * does nothing by default, and NOOP overrides none of them.
 */
package unnamed;

import org.eclipse.jgit.transport.ServiceMayNotContinueException;

public
interface FetchListener
{
    public static final
    FetchListener NOOP = new FetchListener() {};
    
    default void onRequest(FetchRequest fetchRequest) throws ServiceMayNotContinueException {
    }
    
    default void onCommand(ChainedFactory chainedFactory) throws ServiceMayNotContinueException {
    }
    
    default void onResult(FetchResult2 fetchResult2) throws ServiceMayNotContinueException {
    }
}
