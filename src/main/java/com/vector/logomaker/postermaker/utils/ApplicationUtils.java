package com.vector.logomaker.postermaker.utils;

/** Intent extra keys for opening one category section. */
public final class ApplicationUtils {
    public static final String SECTION_ID = "sectionId";
    public static final String SECTION_NAME = "sectionName";

    private ApplicationUtils() {
    }
}
