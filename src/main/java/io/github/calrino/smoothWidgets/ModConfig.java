package io.github.calrino.smoothWidgets;

/**
 * The settings the mixins read, independent of how a loader stores them.
 */
public abstract class ModConfig {
    public abstract float getSlotTransitionSpeed();

    public abstract boolean isSlotHighlightBehindItem();

    public abstract int getSlotHighlightColor();

    public abstract int getTrashSlotHighlightColor();

    /**
     * No range is enforced, so a value such as 1.5 set on the config screen reaches callers
     * unchanged.
     */
    public abstract float getSlotHighlightOpacity();

    public abstract float getButtonTransitionSpeed();

    public abstract float getImageButtonTransitionSpeed();

    public abstract float getWorldSelectionButtonTransitionSpeed();
}
