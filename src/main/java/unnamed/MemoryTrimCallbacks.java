/*
 * Receives component and activity lifecycle callbacks on API 26 and above, and routes a low-memory
 * signal into onTrimMemory.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class MemoryTrimCallbacks implements ActivityCallback, ComponentCallbacks2 {

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {}

  @Override
  public void onLowMemory() {
    // A low-memory signal is handled as the UI-hidden trim level, so any trim handling needs to
    // live only in onTrimMemory.
    onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
  }

  @Override
  public void onTrimMemory(int level) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}
}
