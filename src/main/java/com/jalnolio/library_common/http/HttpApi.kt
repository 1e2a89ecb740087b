/*
 * Declares the Retrofit endpoint that fetches the banner list, wrapped in Result.
 */
package com.jalnolio.library_common.http

import com.jalnolio.library_common.dto.BannerResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface HttpApi {

    @GET("/banner/json")
    fun banners(): Observable<Result<List<BannerResponse>>>


}
