/*
 * Holds one subscription plan's fields, all as nullable strings; because it is Serializable,
 * instances can go through Java serialization.
 */
package com.prireto.incognito.spoofingapi.models

import java.io.Serializable

class SubscriptionPlanModel : BaseModel(), Serializable {
    var mSID: String? = null
    var mDescription: String? = null
    var mAmount: String? = null
    var mMaxPhones: String? = null
    var mDurationDays: String? = null
    var mDurationMonths: String? = null
    var mDateCreated: String? = null
}
