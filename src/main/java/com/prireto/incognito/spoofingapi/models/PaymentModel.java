package com.prireto.incognito.spoofingapi.models;

/**
 * A payment kept in AppStaticDataUtility (sPaymentModel, sPaymentModels) while the payment
 * screens run. Credit purchases themselves are PaymentPackage.
 */
public class PaymentModel extends BaseModel {
}
