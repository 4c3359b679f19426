/*
 * Defines one distinct long identifier per application system, as interface constants; the values
 * skip some numbers, so they do not form a contiguous range.
 */
package com.evdevex.coreboot.base.config;

/**
 * Identifiers of the application systems.
 */
public interface AppSystem {
    public static final long CORE = 0x2L;
    public static final long IECS = 0x7L;
    public static final long WPMS = 0x9L;
    public static final long SPSF = 0xAL;
    public static final long PGFS = 0xBL;
    public static final long TWGS = 0xCL;
    public static final long CVTS = 0xEL;

    public static final long MLCS = 0xFL;

    /**
     * Hex 0x10 is 16, directly after MLCS at 15.
     */
    public static final long STAS = 0x10L;

    public static final long SFOS = 0x11L;

    public static final long HPCS = 0x12L;
}
