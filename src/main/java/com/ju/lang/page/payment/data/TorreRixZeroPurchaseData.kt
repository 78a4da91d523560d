package com.ju.lang.page.payment.data

import unnamed.StringCipherUtil

/**
 * The zero-purchase products: the default list, the products still to be drawn this round (random order)
 * and the ones drawn so far (at most three a round), plus the avatars shown as buyers.
 */
object TorreRixZeroPurchaseData {

    val productList: List<TorreRixZeroPurchaseProductData> = listOf(
        product(99), product(129), product(159), product(199), product(239), product(299)
    )

    val headHotIconList: List<String> = List(6) { StringCipherUtil.encode("") }

    var randomList: MutableList<TorreRixZeroPurchaseProductData> = mutableListOf()

    val currentList: MutableList<TorreRixZeroPurchaseProductData> = mutableListOf()

    // 抽取下一个商品：从随机列表取出，记入本轮已抽列表
    val randomProduct: TorreRixZeroPurchaseProductData
        get() {
            if (randomList.isEmpty()) reInitRandomList()
            val product = randomList.removeAt(0)
            currentList.add(product)
            return product
        }

    fun reInitRandomList() {
        randomList = productList.map { it.copy() }.shuffled().toMutableList()
    }

    private fun product(price: Int) = TorreRixZeroPurchaseProductData(
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        price,
        ""
    )
}
