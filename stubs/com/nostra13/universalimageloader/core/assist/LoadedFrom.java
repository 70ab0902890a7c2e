// Stand-in for the image-loader library's image source kind (its published build lacks the members
// the app's runnables use).
package com.nostra13.universalimageloader.core.assist;

public enum LoadedFrom {
    MEMORY_CACHE
}
