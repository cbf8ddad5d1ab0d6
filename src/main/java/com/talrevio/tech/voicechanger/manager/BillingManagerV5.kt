/*
 * Every public call goes through queryProduct and then withClient, which creates or reconnects the
 * one BillingClient before the product lookup runs. Purchase results do not come back to the
 * caller. Play delivers them to purchasesUpdatedListener, which passes each completed purchase to
 * grant. grant writes the flag through App.instance's PreferencesManager and acknowledges the
 * purchase. No method here ever clears a flag.
 */
package com.talrevio.tech.voicechanger.manager

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.utils.Constants
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Google Play purchases: the remove-ads product and the pro subscription. Only a purchase Play
 * reports as made sets the ads-free or premium flag.
 */
@Singleton
class BillingManagerV5 @Inject constructor() {
    /**
     * Null until withClient first runs; after that it is reused, so grant acknowledges through the
     * same client that received the purchase.
     */
    private var billingClient: BillingClient? = null

    /**
     * Non-OK results and purchases in any state other than PURCHASED, such as pending, are dropped
     * without a grant.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                ?.forEach { grant(it) }
        }
    }

    /**
     * Any purchase that does not contain the remove-ads sku counts as premium. A new product id
     * therefore grants premium unless this check changes. Premium is also copied to App.isPremium
     * in memory.
     */
    private fun grant(purchase: Purchase) {
        val preferences = App.instance.preferencesManager
        if (Constants.ITEM_SKU_REMOVE_ADS_ONLY in purchase.products) {
            preferences.setBoolean(PreferencesManager.Key.IS_APP_ADS_FREE, true)
        } else {
            preferences.setBoolean(PreferencesManager.Key.IS_APP_PREMIUM, true)
            App.isPremium = true
        }
        // The acknowledgement result is ignored, and a purchase that is already acknowledged is
        // not sent again.
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()
            billingClient?.acknowledgePurchase(params) {}
        }
    }

    /**
     * On an OK setup the action runs. If setup fails or the service disconnects, the action is
     * dropped and the caller gets no callback.
     */
    private fun withClient(activity: Activity, action: (BillingClient) -> Unit) {
        // The client is built from the application context, so it does not hold on to the
        // activity.
        val client = billingClient ?: BillingClient.newBuilder(activity.applicationContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }
        if (client.isReady) {
            action(client)
            return
        }
        // Also reached when the client exists but is not ready, which reconnects it.
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) action(client)
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun queryProduct(
        activity: Activity,
        productId: String,
        productType: String,
        onFound: (BillingClient, ProductDetails) -> Unit
    ) = withClient(activity) { client ->
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId).setProductType(productType).build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        // onFound runs only for an OK result with at least one product; with an empty list nothing
        // happens.
        client.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                details.firstOrNull()?.let { onFound(client, it) }
            }
        }
    }

    /**
     * Puts the store's prices of the subscription sku into Constants; they keep their defaults
     * when Play lists no such product.
     */
    fun oneTimePurchaseDetails(activity: Activity, sku: String) =
        queryProduct(activity, sku, BillingClient.ProductType.SUBS) { _, details ->
            val phases = details.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList.orEmpty()
            // The first pricing phase is taken as the discounted price and the last as the full
            // price. With phases [intro, regular] that gives intro and regular; with one phase
            // both get the same price.
            if (phases.isNotEmpty()) {
                Constants.ONE_TIME_PURCHASE_PRICE_DISCOUNTED = phases.first().formattedPrice
                Constants.ONE_TIME_PURCHASE_PRICE_FULL = phases.last().formattedPrice
            }
        }

    fun oneTimePurchase(activity: Activity, sku: String) =
        launchPurchase(activity, sku, BillingClient.ProductType.INAPP)

    fun subscription(activity: Activity) =
        launchPurchase(activity, Constants.ITEM_SKU_PRO_USER_SUB, BillingClient.ProductType.SUBS)

    private fun launchPurchase(activity: Activity, productId: String, productType: String) =
        queryProduct(activity, productId, productType) { client, details ->
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
            // INAPP products have no subscription offers, so the offer token is set only for
            // subscriptions, using the first offer.
            details.subscriptionOfferDetails?.firstOrNull()?.let {
                productParams.setOfferToken(it.offerToken)
            }
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams.build())).build()
            // The returned result is ignored; the outcome reaches purchasesUpdatedListener.
            client.launchBillingFlow(activity, flowParams)
        }
}
