package unnamed

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

object NumberUtil {
    fun sum(numbers: List<Double>): BigDecimal {
        return numbers.map { BigDecimal.valueOf(it) }
            .reduce { acc, bigDecimal -> acc.add(bigDecimal) }
            .setScale(5, RoundingMode.HALF_UP)
    }
    fun formatDecimal(value: Double, xiaoShuDian: Int): String {
        val format: NumberFormat = NumberFormat.getInstance()
        format.isGroupingUsed = false
        format.maximumFractionDigits = xiaoShuDian
        return format.format(value)
    }
}
