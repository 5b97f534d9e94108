// Stand-in for Glide's data rewinder under a generated name (f rewind and get, d clean up).
package com.bumptech.glide.load.data;

public interface g_2 {
    Object f();

    void d();
}
