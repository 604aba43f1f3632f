/*
 * Lists paywall cases and makes each constant Parcelable by writing its name string and restoring
 * it with valueOf.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import android.os.Parcel
import android.os.Parcelable

enum class PayWallEnum : Parcelable {
    SPLASH,
    USING_3,
    BURGER,
    SWITCHER_MAIN,
    SWITCHER_LOCATION,
    SWITCHER_RADAR,
    SWITCHER_WEATHER,
    MAIN,
    UNKNOWN,
    SALE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<PayWallEnum> {
        /**
         * Throws when the string is null or is not a constant name, so renaming a constant breaks
         * reading parcels written under the old name.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<PayWallEnum>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayWallEnum> = ParcelCreator()
    }
}
