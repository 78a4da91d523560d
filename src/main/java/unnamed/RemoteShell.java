/*
 * Abstracts a remote command session: exec runs a command with a timeout and returns its Process,
 * disconnect ends the session, and getChannel yields null unless overridden.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.transport.FtpChannel;

public interface RemoteShell {

  Process exec(String command, int timeout) throws IOException;

  /** Disconnect the remote shell. */
  void disconnect();
  default FtpChannel getChannel(){
	return null;
  }

}
