package unnamed;

public class TypeVisitorA extends TypedBinder<VisitorTarget> {
    @Override
    public Class<VisitorTarget> getTargetType() {
        return VisitorTarget.class;
    }

    @Override
    public void accept(VisitorTarget model) {
        model.setVisitor(this);
    }
}
