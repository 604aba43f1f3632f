package com.tordazo.supremo.supremo.units.banner

/**
 * Banner placement, passed along with the banner type when the ad request is built.
 */
enum class BannerPosition(val id: Int) {
    TOP(0),
    BOTTOM(2);
}
