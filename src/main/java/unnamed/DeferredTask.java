/*
 * Packages one request and its key so that whoever calls run carries out the work and then reports
 * it done.
 */
package unnamed;

/**
 * Executes the request on the dispatcher, then reports the task for the key as complete.
 */
public final class DeferredTask implements Runnable {
  public final ConfigService dispatcher;
  public final Request2 request;
  public final String key;

  public DeferredTask(ConfigService dispatcher, Request2 request, String key) {
    this.dispatcher = dispatcher;
    this.request = request;
    this.key = key;
  }

  @Override
  public final void run() {
    dispatcher.execute(request);
    // Reached only if execute returns normally; an exception from execute skips the completion
    // call.
    ConfigService.complete(dispatcher, key);
  }
}
