// Stand-in for Cloth Config's entry builder: the float, boolean toggle and colour fields.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public AbstractConfigListEntry<Float> startFloatField(Component fieldName, float value) {
        return new AbstractConfigListEntry<>(fieldName, value);
    }

    public AbstractConfigListEntry<Boolean> startBooleanToggle(Component fieldName, boolean value) {
        return new AbstractConfigListEntry<>(fieldName, value);
    }

    public AbstractConfigListEntry<Integer> startColorField(Component fieldName, int value) {
        return new AbstractConfigListEntry<>(fieldName, value);
    }
}
