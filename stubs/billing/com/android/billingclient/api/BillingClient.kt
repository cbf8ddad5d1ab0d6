/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
 * It has the members the app calls and the answers of a store that lists no products: it
 * connects, finds no product, holds no purchase and so completes no purchase flow.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingResult(val responseCode: Int, val debugMessage: String = "")

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(result: BillingResult)
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode {
        const val OK = 0
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    var isReady = false
        private set

    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    /** The store lists no products. */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, responseListener: ProductDetailsResponseListener) =
        responseListener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), emptyList())

    /** No product was ever listed, so no flow can start. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) =
        BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase")

    /** No purchase is held, so there is none to acknowledge. */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, responseListener: AcknowledgePurchaseResponseListener) =
        responseListener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.DEVELOPER_ERROR))

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build() = BillingClient(listener)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}
