/*
 * Binding adapter that gives a Banner a one-page adapter over a single image url, loaded with
 * Glide.
 */
package com.jalnolio.library_common.binding.viewadapter.banner;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.Collections;

/**
 * Binding adapter: the banner shows the image at url.
 */
public class ViewAdapter {

    @SuppressWarnings("unchecked")
    public static void bannerUrl(Banner banner, String url) {
        // A null url returns early and keeps whatever adapter the banner already had.
        if (url == null) {
            return;
        }
        banner.setAdapter(new BannerImageAdapter<String>(Collections.singletonList(url)) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Glide.with the view ties the request to the lifecycle of the view's host.
                Glide.with(holder.imageView).load(data).into(holder.imageView);
            }
        });
    }
}
