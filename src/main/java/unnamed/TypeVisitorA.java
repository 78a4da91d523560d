/*
 * Binder for VisitorTarget items. Binding registers this binder as the model's visitor.
 */
package unnamed;

public class TypeVisitorA extends TypedBinder<VisitorTarget> {
    @Override
    public Class<VisitorTarget> getItemClass() {
        return VisitorTarget.class;
    }

    @Override
    public void bind(VisitorTarget model) {
        model.setVisitor(this);
    }
}
