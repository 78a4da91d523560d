/*
 * Lists service callbacks for start commands, binding and destruction that implementers must
 * supply.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;

public interface ServiceLifecycle {
    void onStartCommand(Intent intent, int i,int i2);
    IBinder onBind(Intent intent);
    void onDestroy();
}
