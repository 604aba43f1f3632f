/*
 * Maps tags to one-time purchases and subscription base plans, and updateForTag resolves a tag
 * into display strings: primaryText gets the matching id and secondaryText the best offer token.
 * Both become empty when nothing matches, so items must be added before updating.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.premium

import androidx.lifecycle.ViewModel
import com.weather.billing.OneTimePayment
import com.weather.billing.Subscription

class PaymentViewModel: ViewModel() {
    var primaryText = ""
        private set

    var secondaryText = ""
        private set

    /**
     * Duplicate tags are kept, and lookups use the earliest one added.
     */
    private val oneTimePayments = arrayListOf<Pair<String, OneTimePayment>>()
    private val offers = arrayListOf<Pair<String, Subscription.BasePlan>>()

    private fun findOfferDetail(tag: String) : String{
        // One-time payments have no offer token
        if(oneTimePayments.find { it.first == tag }!=null){
            return ""
        }
        return offers.find { it.first == tag }?.second?.getBestOffer()?.token ?: ""

    }

    private fun findPrimaryText(tag: String): String{
        // A one-time match wins over a subscription with the same tag.
        return oneTimePayments.find { it.first == tag}?.second?.id ?:
        offers.find { it.first == tag }?.second?.subscriptionId ?: ""
    }

    fun addOffer(tag : String, offer: Subscription.BasePlan){
        offers.add(Pair(tag, offer))
    }

    fun addOneTimePayment(tag: String, oneTimePayment: OneTimePayment){
        oneTimePayments.add(Pair(tag, oneTimePayment))
    }

    fun updateForTag(tag: String){
        primaryText = findPrimaryText(tag)
        secondaryText = findOfferDetail(tag)
    }
}
