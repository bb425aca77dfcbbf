package com.quexin.pickmedialib;

/**
 * Stand-in for pickmedialib's picked item (not served by the registries): the picked URI.
 */
public class MediaModel {

    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
