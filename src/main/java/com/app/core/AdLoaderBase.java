package com.app.core;

import com.bytedance.sdk.openadsdk.TTAdNative;

/** Base of the full-screen video load listeners: carries the slot the load was requested for. */
public abstract class AdLoaderBase implements TTAdNative.FullScreenVideoAdListener {
    public Object adSlot;
}
