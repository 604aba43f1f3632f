/*
 * Models a horoscope API response for Gson. The outer class holds success, message and
 * languageCode, and its data holds a sign plus a prediction block and weekly, monthly and yearly
 * blocks. Each block splits into life areas plus a luck list. SerializedName ties every property
 * to its JSON key, so renaming a property leaves the JSON keys unchanged.
 */
package app.horoscope

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HoroscopeResponse(

    @SerializedName("success") var success: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: HoroscopeDayResponseData? = null,
    @SerializedName("languageCode") var languageCode: String? = null

): Serializable {

    /**
     * Property names differ from the JSON keys for the period blocks: monthly_horoscope fills
     * predictionMonth, weekly_horoscope fills predictionWeek and yearly_horoscope fills
     * predictionYear.
     */
    data class HoroscopeDayResponseData(

        @SerializedName("sign") var sign: String? = null,
        @SerializedName("prediction") var prediction: HoroscopeResponsePrediction? = HoroscopeResponsePrediction(),
        @SerializedName("monthly_horoscope") var predictionMonth: HoroscopeResponsePrediction? = HoroscopeResponsePrediction(),
        @SerializedName("yearly_horoscope") var predictionYear: HoroscopeResponsePrediction? = HoroscopeResponsePrediction(),
        @SerializedName("weekly_horoscope") var predictionWeek: HoroscopeResponsePrediction? = HoroscopeResponsePrediction()

    ) {

        /**
         * The text fields are nullable and default to null, while luck defaults to an empty list.
         */
        data class HoroscopeResponsePrediction (
            @SerializedName("personal") var personal: String? = null,
            @SerializedName("health") var health: String? = null,
            @SerializedName("profession") var profession: String? = null,
            @SerializedName("emotions") var emotions: String? = null,
            @SerializedName("travel") var travel: String? = null,
            @SerializedName("luck") var luck : ArrayList<String> = arrayListOf(),
        )
    }
}
