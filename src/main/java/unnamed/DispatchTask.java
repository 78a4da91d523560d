/*
 * When run, delivers one event to its dispatcher's sink, passing the dispatcher's target with the
 * event's kind and payload.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final Dispatcher dispatcher;
    public final Event event;

    public DispatchTask(Dispatcher dispatcher, Event event) {
        this.dispatcher = dispatcher;
        this.event = event;
    }

    @Override
    public final void run() {
        Dispatcher dispatcher = this.dispatcher;
        dispatcher.sink.dispatch(Dispatcher.getTarget(dispatcher), this.event.getKind(), this.event.getPayload());
    }
}
