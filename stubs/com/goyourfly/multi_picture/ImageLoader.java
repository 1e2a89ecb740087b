// Stand-in for multi_picture_view (com.goyourfly.multi_picture, served by no registry): how a
// picture view loads one image.
package com.goyourfly.multi_picture;

import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView image, Uri uri);
}
