package com.quexin.pickmedialib;

import java.util.List;

/**
 * Stand-in for pickmedialib's result (not served by the registries): the picked items, if any.
 */
public class PickMediaResult {

    private final List<MediaModel> resultData;

    public PickMediaResult(List<MediaModel> resultData) {
        this.resultData = resultData;
    }

    public boolean isPicked() {
        return !resultData.isEmpty();
    }

    public List<MediaModel> getResultData() {
        return resultData;
    }
}
