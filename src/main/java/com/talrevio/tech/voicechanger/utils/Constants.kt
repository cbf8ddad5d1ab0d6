/*
 * Price labels and purchase SKU strings, where the vars can be reassigned at runtime.
 */
package com.talrevio.tech.voicechanger.utils

object Constants {
    var ONE_TIME_PURCHASE_PRICE_DISCOUNTED : String = "1.50$"
    var ONE_TIME_PURCHASE_PRICE_FULL : String = "2.99$"

    var ITEM_SKU_PRO_USER_SUB: String = "pro_version"

    const val ITEM_SKU_REMOVE_ADS_ONLY = "remove_ads"

}
