/*
 * Carries one transaction record read by Gson, with every mapped value kept as a nullable String,
 * including Amount and PaidOn. The computed title and result properties choose between the EN and
 * AR fields on each read by calling isEnglish(). They therefore follow that check at the time of
 * access rather than at parse time.
 */
package net.velralor.app.models.transaction

import com.google.gson.annotations.SerializedName

import net.velralor.app.classes.isEnglish

class TransactionResponse {
    @SerializedName("Amount")
    var amount: String? = null

    @SerializedName("Auth")
    var Auth: String? = null

    @SerializedName("Id")
    var Id: String? = null

    @SerializedName("InvoiceURL")
    var invoiceURL: String? = null

    @SerializedName("NotificationPaymentId")
    var NotificationPaymentId: String? = null

    @SerializedName("OrderNo")
    var orderNo: String? = null

    @SerializedName("PaidOn")
    var paidOn: String? = null

    @SerializedName("PaymentId")
    var PaymentId: String? = null

    @SerializedName("PaymentMethod")
    var PaymentMethod: String? = null

    @SerializedName("RefId")
    var RefId: String? = null

    @SerializedName("ResultAR")
    var ResultAR: String? = null

    @SerializedName("ResultEN")
    var resultEN: String? = null

    @SerializedName("TPLPolicyRequestId")
    var TPLPolicyRequestId: String? = null

    @SerializedName("TitleAR")
    var TitleAR: String? = null

    @SerializedName("TitleEN")
    var TitleEN: String? = null

    @SerializedName("TranId")
    var TranId: String? = null

    /**
     * Has no backing field, so Gson's field mapping never fills or writes it. It returns TitleEN
     * when isEnglish() is true, otherwise TitleAR, even if the chosen one is null.
     */
    val title: String? get() {
        return if (isEnglish()) TitleEN else TitleAR
    }

    /**
     * Same language rule as title. There is no fallback to the other language.
     */
    val result: String? get() {
        return if (isEnglish()) resultEN else ResultAR
    }
}
