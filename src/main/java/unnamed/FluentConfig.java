/*
 * Concrete builder whose self() returns this, fixing the generic type for chained calls.
 */
package unnamed;

/**
 * 生成器，可以通过链式调用拼接参数
 */
public class FluentConfig extends AbstractSourceBuilder<FluentConfig> {

    @Override
    public FluentConfig self() {
        return this;
    }

}
