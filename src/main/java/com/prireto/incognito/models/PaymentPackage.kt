/*
 * Bundles one payment's data: optional card, credits bought and their cost, coupon and discounted
 * amount, and subscription plan, each mutable with a default.
 */
package com.prireto.incognito.models

import com.prireto.incognito.spoofingapi.models.CreditCardModel
import com.prireto.incognito.spoofingapi.models.SubscriptionPlanModel

data class PaymentPackage (
    var sID:String? = null,
    var mCreditCardModel : CreditCardModel? = null,
    var mPurchaseCredits:Int = 0,
    var mCreditsCost: Double = 0.0,
    var mCouponCode: String? = null,
    var mDiscountedAmount : Double = 0.0,
    var mSubscriptionPlan: SubscriptionPlanModel? = null
)
