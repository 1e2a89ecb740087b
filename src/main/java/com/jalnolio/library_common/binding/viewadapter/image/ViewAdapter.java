/*
 * Binding adapters that either load an image url into an ImageView with Glide or set a drawable
 * resource directly.
 */
package com.jalnolio.library_common.binding.viewadapter.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binding adapters for ImageView.
 */
public class ViewAdapter {

    /**
     * Loads the image at url, showing placeholderRes (0: none) while loading and on failure.
     *
     * @param isCircle true crops the image to a circle
     */
    public static void setImageUri(ImageView imageView, String url, int placeholderRes, boolean isCircle) {
        // The same resource serves as both placeholder and error image, so a failed load leaves
        // the placeholder in view.
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(placeholderRes);
        if (isCircle) {
            options = options.circleCrop();
        }
        // Glide.with the context ties the request to that context's lifecycle.
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    public static void setImageViewResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
