// Stand-in for the image-loader library's image source kind (the published jar, added for this alone,
// would bring a second, non-public LoadAndDisplayImageTask beside the stand-in for it).
package com.nostra13.universalimageloader.core.assist;

public enum LoadedFrom {
    MEMORY_CACHE
}
