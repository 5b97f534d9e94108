// Stand-in for Glide's data fetcher under a generated name.
package com.bumptech.glide.load.data;

public interface e_2 {
}
