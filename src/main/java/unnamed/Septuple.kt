package unnamed

// 自定义 Septuple 数据类，用于存储七个不同类型的值
data class Septuple<A, B, C, D, E, F, G>(val first: A, val second: B, val third: C, val fourth: D, val fifth: E, val sixth: F, val seventh: G)
