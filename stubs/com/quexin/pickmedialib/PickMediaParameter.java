package com.quexin.pickmedialib;

/**
 * Stand-in for pickmedialib's request (not served by the registries): how many items at most, and
 * which kind.
 */
public class PickMediaParameter {

    int max;
    String mimeType = "*/*";
    int type;

    public PickMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickMediaParameter picture() {
        mimeType = "image/*";
        return this;
    }

    public PickMediaParameter type(int type) {
        this.type = type;
        return this;
    }
}
