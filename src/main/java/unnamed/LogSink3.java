/*
 * Callback that receives a log message together with a recoveries-indicated flag.
 */
package unnamed;

public interface LogSink3 {
   public void log(boolean recoveriesIndicated, String formatIssues);
}
