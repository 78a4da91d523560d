/*
 * Resolves a repository by name for a request of type C; the single abstract method makes the
 * interface usable as a lambda or method reference.
 */
package unnamed;

import org.eclipse.jgit.errors.RepositoryNotFoundException;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;
import org.eclipse.jgit.lib.Repository;

/**
 * 按名称打开仓库的解析器。
 */
public interface RepositoryResolver2<C> {
    /**
     * Bound to the static method below, so the default resolver never opens anything and fails
     * each name with RepositoryNotFoundException.
     */
    public static final RepositoryResolver2<?> DEFAULT_RESOLVER = RepositoryResolver2::resolveRepository;

    public static Repository resolveRepository(Object req, String name) throws RepositoryNotFoundException, ServiceNotAuthorizedException, ServiceNotEnabledException, ServiceMayNotContinueException {
        throw new RepositoryNotFoundException(name);
    }

    public Repository openRepository(C req, final String name) throws RepositoryNotFoundException, ServiceNotAuthorizedException, ServiceNotEnabledException, ServiceMayNotContinueException;
}
