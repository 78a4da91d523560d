/*
 * Holds a service, a request and a value. run has the service handle the request first and only
 * then passes the value to the static finishRequest.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final ConfigService service;
    public final Request2 request;
    public final String value;

    public TaskRunnable(final ConfigService service, final Request2 request, final String value) {
        this.service = service;
        this.request = request;
        this.value = value;
    }

    @Override
    public final void run() {
        this.service.handleRequest(this.request);
        ConfigService.finishRequest(this.service, this.value);
    }
}
