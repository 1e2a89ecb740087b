// Stand-in for uTakePhoto's CropOptions (uTakePhoto is not served): the aspect ratio and the
// output size of the cropped photo.
package com.sl.utakephoto.crop;

public class CropOptions {
    public int aspectX, aspectY, outputX, outputY;

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int x) { options.aspectX = x; return this; }

        public Builder setAspectY(int y) { options.aspectY = y; return this; }

        public Builder setOutputX(int x) { options.outputX = x; return this; }

        public Builder setOutputY(int y) { options.outputY = y; return this; }

        public CropOptions create() { return options; }
    }
}
