// Stand-in for AutoConfig's field marks, which only its generated screen reads.
package me.shedaniel.autoconfig.annotation;

public final class ConfigEntry {
    public @interface ColorPicker {
    }

    public static final class Gui {
        public @interface Tooltip {
        }
    }
}
