package unnamed;

public final class VoidSuccessListener implements SuccessListener {
   public final ResultCallback3 listener;

   public VoidSuccessListener(AdHost host, ResultCallback3 callback) {
      this.listener = callback;
   }

   @Override
   public final void onSuccess(Object value) {
      Void result = (Void)value;
      this.listener.onComplete();
   }
}
