package com.cyneno.mysteries_pack.utils.ViewZoom;

/**
 * Mode enum for defining types of text state.
 */
public enum Mode {
    /**
     * Zooming.mode starts as NONE.
     */
    NONE,
    DRAG,
    ZOOM
}
