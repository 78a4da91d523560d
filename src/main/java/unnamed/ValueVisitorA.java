package unnamed;

public class ValueVisitorA extends TypedBinder<SdkCallback> {
    @Override
    public Class<SdkCallback> getTargetType() {
        return SdkCallback.class;
    }

    @Override
    public void accept(SdkCallback model) {
        model.setListener(this);
    }
}
