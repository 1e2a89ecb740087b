/*
 * Holds one branch's details and coordinates and serves them to the map's clustering library as a
 * ClusterItem. The marker's place comes from lat and lng, its title from the branch name and its
 * snippet from the address.
 */
package com.lordavio.switzerland.entities

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A branch as the map, the branch list and the branch details show it. A plain class, not a data
 * class: the cluster manager keeps items in hash sets while currentLatlng and changeLatlng change.
 */
class MerchantInfo(
    val id: Int,
    val branchName: String?,
    val address: String?,
    val logo: String?,
    val wallpaper: String?,
    val openTime: String?,
    val landlinePhone: String?,
    val website: String?,
    val lat: Double,
    val lng: Double,
    val isBusiness: Boolean,
    val rent: Int,
    val recovery: Int,
    val timeDTO: BusinessTime?,
    // the user's position, for the distance shown
    var currentLatlng: LatLng? = null,
    // where the marker is drawn when another branch already sits at the same spot
    var changeLatlng: LatLng? = null
) : ClusterItem {

    /**
     * Built from lat and lng on every call. changeLatlng is not read here, so what the cluster
     * manager places never moves.
     */
    override fun getPosition(): LatLng = LatLng(lat, lng)

    override fun getTitle(): String? = branchName

    override fun getSnippet(): String? = address
}
