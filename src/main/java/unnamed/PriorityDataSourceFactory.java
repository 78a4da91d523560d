/*
 * Creates data sources that each wrap a fresh upstream source and share one PriorityTaskManager
 * and one fixed priority, so every source from this factory takes part in the same priority
 * scheme. The three fields are set once in the constructor and reused for each create call.
 */
package unnamed;

import com.google.android.exoplayer2.util.PriorityTaskManager;

/**
 * A {@link DataSource2.Factory2} that produces {@link PriorityDataSource} instances that use a single
 * shared {@link PriorityTaskManager}.
 */
public final class PriorityDataSourceFactory implements DataSource2.Factory2 {

  private final DataSource2.Factory2 upstreamFactory;
  private final PriorityTaskManager taskManager;
  private final int priority;

  /**
   * @param upstreamFactory Factory for the wrapped {@link DataSource2} instances.
   * @param taskManager The priority manager to use.
   * @param priority The priority to use.
   */
  public PriorityDataSourceFactory(
      DataSource2.Factory2 upstreamFactory, PriorityTaskManager taskManager, int priority) {
    this.upstreamFactory = upstreamFactory;
    this.taskManager = taskManager;
    this.priority = priority;
  }

  @Override
  public PriorityDataSource create() {
    // Calls upstreamFactory.create() on every call, so returned instances never share an upstream
    // source.
    return new PriorityDataSource(upstreamFactory.create(), taskManager, priority);
  }
}
