/*
 * Loads a GIF resource into an ImageView through Glide and makes it play only once by setting the
 * loop count when the drawable is ready.
 */
package com.jalnolio.library_common.ex

import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun RequestManager.loadGif(resourceId: Int, view: ImageView) {
    asGif().load(resourceId).listener(object : RequestListener<GifDrawable> {
        override fun onResourceReady(
            resource: GifDrawable?,
            model: Any?,
            target: Target<GifDrawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // This runs before Glide hands the drawable to the view, so the animation stops after
            // one pass.
            resource?.setLoopCount(1)
            // Returning false lets Glide go on and set the drawable on the view.
            return false
        }
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false keeps Glide's normal failure handling, such as an error placeholder.
            return false
        }
    }).into(view)
}
