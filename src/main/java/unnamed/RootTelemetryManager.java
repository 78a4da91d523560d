/*
 * Keeps one process-wide RootTelemetryConfiguration behind a lazily created singleton. getInstance
 * creates the instance on its first call, and setConfiguration only ever raises the stored value's
 * getVersion() unless given null, which resets it to the default. getConfiguration returns whatever
 * is stored, null until the first set.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.util.VisibleForTesting;

/** Singleton holder of the current {@link RootTelemetryConfiguration}. */
@KeepForSdk
public final class RootTelemetryManager {
  /** The configuration stored when a {@code null} configuration is set. */
  private static final RootTelemetryConfiguration DEFAULT_CONFIGURATION =
      new RootTelemetryConfiguration(0, false, false, 0, 0);

  /** The single instance of this class. */
  @Nullable private static RootTelemetryManager instance = null;

  /**
   * Stores the configuration with the highest {@link RootTelemetryConfiguration#getVersion()} set so
   * far, or {@code null} if none has been set yet.
   */
  @Nullable private RootTelemetryConfiguration configuration;

  /**
   * Setter for the configuration of this instance. A {@code null} argument resets it to the
   * default; otherwise it only replaces the current configuration if there is none yet or if
   * {@code newConfiguration} has a greater {@link RootTelemetryConfiguration#getVersion()}.
   */
  @VisibleForTesting
  public final synchronized void setConfiguration(@Nullable RootTelemetryConfiguration newConfiguration) {
    // A null argument overwrites even a configuration with a higher value, so it is the only way
    // to lower the stored one.
    if (newConfiguration == null) {
      this.configuration = DEFAULT_CONFIGURATION;
    } else {
      // Keep the current configuration unless the new one's value is greater.
      if (configuration == null || configuration.getVersion() < newConfiguration.getVersion()) {
        this.configuration = newConfiguration;
      }
    }
  }

  /**
   * Private, so getInstance is the only way to obtain an instance.
   */
  private RootTelemetryManager() {
    // Do nothing.
  }

  /** Gets the singleton instance. */
  @RecentlyNonNull
  @KeepForSdk
  public static synchronized RootTelemetryManager getInstance() {
    // The method is synchronized, so concurrent first calls still create exactly one instance.
    if (instance == null) {
      instance = new RootTelemetryManager();
    }

    return instance;
  }

  /** Gets the stored configuration. */
  @RecentlyNullable
  @KeepForSdk
  public RootTelemetryConfiguration getConfiguration() {
    return configuration;
  }
}
