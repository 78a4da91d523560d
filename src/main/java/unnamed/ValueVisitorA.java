/*
 * Binder for SdkCallback items. Binding registers this binder as the model's listener.
 */
package unnamed;

public class ValueVisitorA extends TypedBinder<SdkCallback> {
    @Override
    public Class<SdkCallback> getItemClass() {
        return SdkCallback.class;
    }

    @Override
    public void bind(SdkCallback model) {
        model.setListener(this);
    }
}
