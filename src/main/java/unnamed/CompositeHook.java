package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jgit.transport.ServiceMayNotContinueException;

/**
 * Delegates out to all other supplied fetch hooks.
 */
public class CompositeHook implements FetchListener {
	private final List<? extends FetchListener> hooks;

	private CompositeHook(List<? extends FetchListener> hooks) {
		this.hooks = Collections.unmodifiableList(hooks);
	}

	/**
	 * Combine fetch hooks into a smaller set of hooks. Attempts to simplify the
	 * set as possible:
	 * <ul>
	 * <li>excludes "no-op" entries</li>
	 * <li>if there are no other fetch hooks, passes back a "no-op" entry</li>
	 * <li>if there is only one other fetch hook, returns that entry</li>
	 * </ul>
	 * @param hooks list of fetch hooks
	 * @return fetch hook composed of several fetch hooks
	 */
	public static FetchListener combine(List<? extends FetchListener> hooks) {
		List<FetchListener> filteredHooks = hooks
				.stream()
				.filter(h -> !h.equals(FetchListener.NOOP))
				.collect(Collectors.toList());
		if (filteredHooks.isEmpty()) {
			return NOOP;
		}
		if (filteredHooks.size() == 1) {
			return filteredHooks.get(0);
		}
		return new CompositeHook(filteredHooks);
	}

	@Override
	public void onRequest(FetchRequest req)
			throws ServiceMayNotContinueException {
		for (FetchListener hook : hooks) {
			hook.onRequest(req);
		}
	}

	@Override
	public void onCommand(ChainedFactory command) throws ServiceMayNotContinueException {
		for (FetchListener hook : hooks) {
			hook.onCommand(command);
		}
	}

	@Override
	public void onResult(FetchResult2 response) throws ServiceMayNotContinueException {
		for (FetchListener hook : hooks) {
			hook.onResult(response);
		}
	}
}
