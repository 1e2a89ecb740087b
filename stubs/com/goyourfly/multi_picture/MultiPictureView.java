// Stand-in for multi_picture_view (com.goyourfly.multi_picture, served by no registry): a grid of
// pictures whose image loader is set once for every such view.
package com.goyourfly.multi_picture;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

public class MultiPictureView extends GridLayout {
    static ImageLoader imageLoader;

    public MultiPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setImageLoader(ImageLoader loader) {
        // Stored only; this stub shows no pictures, unlike the library.
        imageLoader = loader;
    }
}
