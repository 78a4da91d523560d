package unnamed

/**
 * Данные о группах продуктов
 * @param vegetable Овощи
 * @param meat Мясо
 * @param fruit Фрукты
 * @param seaFood Морепродукты
 * @param other Остальное
 */
data class FoodGroups(
    val vegetable: List<String> = emptyList(),
    val meat: List<String> = emptyList(),
    val fruit: List<String> = emptyList(),
    val seaFood: List<String> = emptyList(),
    val other: List<String> = emptyList(),
)
