package io.github.calrino.smoothWidgets;

/**
 * Setup shared by every side, run when the loader constructs the mod.
 */
public final class SmoothWidgets {
    public static void init() {
        // Every feature is client-side, so there is nothing to set up in common yet.
    }
}
