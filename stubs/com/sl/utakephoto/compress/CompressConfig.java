// Stand-in for uTakePhoto's CompressConfig (uTakePhoto is not served): the size in KB that a
// photo is compressed to at most.
package com.sl.utakephoto.compress;

public class CompressConfig {
    public int leastCompressSize;

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setLeastCompressSize(int kb) { config.leastCompressSize = kb; return this; }

        public CompressConfig create() { return config; }
    }
}
