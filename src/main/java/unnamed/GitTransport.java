package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.BasePackFetchConnection;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.TransportProtocol;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.BasePackPushConnection;
import org.eclipse.jgit.transport.FetchConnection;
import org.eclipse.jgit.transport.PackTransport;
import org.eclipse.jgit.transport.PacketLineOut;
import org.eclipse.jgit.transport.PushConnection;
import org.eclipse.jgit.transport.TcpTransport;

/**
 * Transport for the git:// protocol over a plain TCP socket.
 */
public class GitTransport extends TcpTransport implements PackTransport {

	/**
	 * Tells URI parsing code that host and path are required and port is optional; open builds a
	 * transport with or without a local repository.
	 */
	public static final TransportProtocol GIT_PROTOCOL = new TransportProtocol() {
		@Override
		public String getName() {
			return Messages.getInstance().scheme;
		}

		@Override
		public Set<URIishField> getRequiredFields() {
			return Collections.unmodifiableSet(EnumSet.of(
					URIishField.HOST, URIishField.PATH));
		}

		@Override
		public Set<URIishField> getOptionalFields() {
			return Collections.unmodifiableSet(EnumSet.of(URIishField.PORT));
		}

		@Override
		public int getDefaultPort() {
			return DEFAULT_PORT;
		}

		@Override
		public Transport open(URIish uri, Repository realm,
							  String remoteName) throws NotSupportedException {
			return new GitTransport(realm, uri);
		}

		@Override
		public Transport open(URIish uri) throws NotSupportedException, TransportException {
			return new GitTransport(uri);
		}

		@Override
		public Set<String> getSchemes() {
			// Only "git" is matched as a scheme, while getName returns a message string.
			return Collections.singleton("git");
		}
	};

	/**
	 The default TCP port number the git transport runs on.
	 */
	public static final int DEFAULT_PORT = 9418;

	/**
	 * Creates a transport for the given session and URI.
	 * @param session session the transport works on
	 * @param u uri target.
	 */
	public GitTransport(final Repository session, final URIish u) {
		super(session, u);
	}

	/** Create a new transport instance. */
	public GitTransport(final URIish u) {
		super(u);
	}

	@Override
	public PushConnection openPush() throws TransportException {
		// The connection opens its socket and reads the advertised refs while it is constructed,
		// so this returns a ready connection or throws TransportException.
		return new ReceivePackConnection();
	}

	@Override
	public FetchConnection openFetch() throws TransportException {
		return new UploadPackConnection();
	}

	/**
	 * Sends the request line that selects the given service on the remote host.
	 */
	public void writeServiceRequest(String service, final PacketLineOut out)
			throws IOException {

		// Builds "<service> <path>\0host=<host>[:<port>]\0"; for git-upload-pack, host h, port
		// 9000 and path /r.git this gives "git-upload-pack /r.git\0host=h:9000\0".
		final StringBuilder host = new StringBuilder();
		host.append(service).append(' ');
		host.append(uri.getPath());
		host.append('\0');
		host.append("host=");
		host.append(uri.getHost());

		// The port is added only when it is positive and differs from 9418, so an unset port and
		// the default port both leave it out.
		if (uri.getPort() > 0 && uri.getPort() != DEFAULT_PORT) {
			host.append(":");
			host.append(uri.getPort());
		}

		host.append('\0');

		// writeString frames the line as a length-prefixed packet, and flush pushes it through the
		// buffered stream so the server gets it before the refs are read.
		out.writeString(host.toString());
		out.flush();
	}

	/**
	 * Opens a TCP socket to the remote host.
	 */
	public Socket openSocket() throws TransportException {
		// The timeout is kept in seconds and converted to milliseconds, so 30 becomes 30000; zero
		// or less gives 0, which lets connect wait with no limit.
		final int timeout = getTimeout() > 0 ? getTimeout() * 1000 : 0;
		final int port = uri.getPort() > 0 ? uri.getPort() : DEFAULT_PORT;
		final Socket s = new Socket();
		try {
			final InetAddress address = InetAddress.getByName(uri.getHost());
			// bind(null) picks an ephemeral local port and any local address before connecting.
			s.bind(null);
			s.connect(new InetSocketAddress(address, port),
					timeout);
		} catch (IOException err) {
			// The socket is closed on failure so it does not leak, and errors from close are
			// dropped so the connect error is the one reported.
			try {
				s.close();
			} catch (IOException err2) {
				// ignore
			}
			// Unknown hosts get a fixed message, refused connections keep only their message, and
			// any other failure also keeps the cause.
			if (err instanceof UnknownHostException) {
				throw new TransportException(uri, Messages.getInstance().unknownHost);
			} else if (err instanceof ConnectException){
				throw new TransportException(uri, err.getMessage());
			} else {
				throw new TransportException(uri, err.getMessage(), err);
			}
		}
		return s;
	}

	/**
	 * Sockets belong to the connections, which close them.
	 */
	@Override
	public void close() {

	}

	/**
	 * Connection that pushes through git-receive-pack.
	 */
	public class ReceivePackConnection
			extends BasePackPushConnection {
		/**
		 * Set to null after close so later calls skip it.
		 */
		private Socket socket;

		public ReceivePackConnection() throws TransportException {
			super(GitTransport.this);
			this.socket = openSocket();
			try {
				final OutputStream outputStream =
						socket.getOutputStream();
				final InputStream inputStream =
						socket.getInputStream();

				final InputStream inputStream1 =
						new BufferedInputStream(inputStream);
				final OutputStream outputStream1 =
						new BufferedOutputStream(outputStream);

				// init stores the streams and sets up pckOut, so the request line can be written
				// only after this call.
				init(inputStream1, outputStream1);
				writeServiceRequest("git-receive-pack", pckOut);
			} catch (IOException err) {
				// Releases both the base streams and the socket before the error is rethrown.
				close();
				throw new TransportException(uri, Messages.getInstance().ioFailed, err);
			}
			// The server sends its refs only after it has read the request line.
			readAdvertisedRefs();
		}

		@Override
		public void close() {
			// Streams are closed first, then the socket; clearing the field in finally makes
			// repeat calls do nothing.
			super.close();
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException on2) {
					// ignore
				} finally {
					socket = null;
				}
			}
		}
	}

	/**
	 * Connection that fetches through git-upload-pack.
	 */
	public class UploadPackConnection
			extends BasePackFetchConnection {
		private Socket socket;

		public UploadPackConnection() throws TransportException {
			super(GitTransport.this);
			this.socket = openSocket();
			try {
				final InputStream inputStream =
						socket.getInputStream();
				final OutputStream outputStream =
						socket.getOutputStream();

				final InputStream inputStream2 =
						new BufferedInputStream(inputStream);
				final OutputStream outputStream2 =
						new BufferedOutputStream(outputStream);

				// Same steps as the push connection: init first so pckOut exists for the request
				// line.
				init(inputStream2, outputStream2);

				writeServiceRequest("git-upload-pack", pckOut);
			} catch (IOException err) {
				close();
				throw new TransportException(uri, Messages.getInstance().ioFailed, err);
			}
			// Reads the refs the upload-pack service advertises in reply.
			readAdvertisedRefs();
		}

		@Override
		public void close() {
			// Same order as the push connection: base streams first, then the socket, then the
			// field is cleared.
			super.close();
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException on2) {
					// ignore
				} finally {
					socket = null;
				}
			}
		}
	}
}
