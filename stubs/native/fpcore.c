/* Stands in for libfpcore, a native library of the fingerprint reader's vendor that is not to be
 * had. It is empty: HomeActivity only loads it (System.loadLibrary("fpcore")) and calls nothing in
 * it. The build compiles it with gcc into target/native/libfpcore.so. */
