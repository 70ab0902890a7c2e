package com.android.gs.mi;

import java.util.ArrayList;
import java.util.List;

/** Keeps every result the ad glue hands on. */
public class RecordingCallback extends AdCallback {
    public final List<Integer> results = new ArrayList<>();

    @Override
    public void result(int ret) {
        results.add(ret);
    }
}
