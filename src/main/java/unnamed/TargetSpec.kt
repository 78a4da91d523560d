package unnamed

abstract class TargetSpec(
    open val classTarget: Class<*>,
    open val annotationTarget: List<Class<out Annotation>>
){

    /**
     * 切片。
     * 建议未处理的注解清空。
     *
     * @param targets 一次切片可能有多个类 被这些注解的。
     */
    abstract fun process(targets: List<Class<*>>)

}
