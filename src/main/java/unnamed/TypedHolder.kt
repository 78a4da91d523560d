package unnamed

/** 仅携带类型参数的空类 */
class TypedHolder<T>
