package unnamed;

import org.eclipse.jgit.transport.UploadPack;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;
import org.eclipse.jgit.lib.Repository;

/**
 * Factory for {@link UploadPack} instances.
 */
public interface UploadPackFactory<C> {
	/**
	 * Factory that rejects every request as not enabled.
	 */
	UploadPackFactory<?> DEFAULT_FACTORY = (Object session, Repository receiveSession) -> {
		throw new ServiceNotEnabledException();
	};

	/**
	 * Creates an upload pack for the given session.
	 * @return the upload pack
	 * @throws ServiceNotEnabledException if the service is not enabled
	 * @throws ServiceNotAuthorizedException if the caller is not authorized
	 */
	UploadPack createUploadPack(C session, Repository receiveSession) throws ServiceNotEnabledException, ServiceNotAuthorizedException;

}
