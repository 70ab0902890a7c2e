// Stand-in for the ad SDK's placement-rate config (the ad service is not rebuilt here): empty, and
// no rate is hit.
package com.adsdk.util;

import java.util.HashMap;
import java.util.Map;

public class PlacementConfig {
    public String name = "";
    public String currentKey = "";
    public final Map<String, Integer> rates = new HashMap<>();

    public boolean isHit(int rate) {
        return false;
    }
}
