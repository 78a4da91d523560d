/*
 * Defines a generic function of an int and a double, plus a factory that adapts a one-argument
 * double function by ignoring the int.
 */
package unnamed;

/**
 * 接收一个int和一个double参数并返回结果的函数。
 *
 */
public interface IntDoubleFunction2<R> {

    /**
     * 适用于给定的参数。
     *
     * @param i int参数
     * @param t double参数
     * @return 功能结果
     */
    public R apply(int i, double t);

    class IntDoubleFunctions {
        private IntDoubleFunctions() {}

        /**
         * 用只接收double参数的{@link FailableDoubleFunction}创建功能，int参数被忽略。
         *
         * @param mapper 输入映射函数
         * @param <R>    结果类型
         * @return 从映射器创建的功能
         */
        public static <R> IntDoubleFunction2<R> fromFunction(final FailableDoubleFunction<? extends R> mapper) {
            ObjectUtil.requireNonNullValue(mapper);
            return new IntDoubleFunction2<R>() {
                @Override
                public R apply(int i,double t) {
                    // Only t reaches mapper, so apply(5, 2.0) and apply(0, 2.0) give the same
                    // result.
                    return mapper.apply(t);
                }
            };
        }

    }
}
