/*
 * Adapts a Play services task success callback to ResultCallback3 and calls its onComplete on each
 * success; the host argument is not stored.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import unnamed.AdHostManager.AdHost;

public final class VoidSuccessListener implements OnSuccessListener {
   public final ResultCallback3 listener;

   public VoidSuccessListener(AdHost host, ResultCallback3 callback) {
      this.listener = callback;
   }

   /**
    * The result is cast to Void and then ignored.
    */
   @Override
   public final void onSuccess(Object value) {
      Void result = (Void)value;
      this.listener.onComplete();
   }
}
