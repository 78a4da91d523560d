/*
 * On run, takes the holder's lock and calls onComplete on the holder's current callback, doing
 * nothing if the callback is null.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {

	public CallbackRunnable(CallbackHolder callbackHolder) {
		this.owner = callbackHolder;
	}

	@Override
	public final void run() {
		CallbackHolder callbackHolder = this.owner;
		synchronized (CallbackHolder.getLock(callbackHolder)) {
			if (CallbackHolder.getCallback(callbackHolder) != null) {
				CallbackHolder.getCallback(callbackHolder).onComplete();
			}
			return;
		}
	}

	public final CallbackHolder owner;
}
