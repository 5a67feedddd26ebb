// Stand-in for a Cloth Config entry, set up by its field builder's calls.
package me.shedaniel.clothconfig2.api;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class AbstractConfigListEntry<T> {
    private final Component fieldName;
    private T value;
    private T defaultValue;
    private Consumer<T> saveConsumer = value -> {};
    private Optional<Component[]> tooltip = Optional.empty();

    AbstractConfigListEntry(Component fieldName, T value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> setTooltip(Component... tooltip) {
        this.tooltip = Optional.of(tooltip);
        return this;
    }

    // The builder's calls set up the entry itself
    public AbstractConfigListEntry<T> build() {
        return this;
    }

    public Component getFieldName() {
        return fieldName;
    }

    public Optional<Component[]> getTooltip() {
        return tooltip;
    }

    public T getValue() {
        return value;
    }

    // A player's edit of the field
    public void setValue(T value) {
        this.value = value;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public void save() {
        saveConsumer.accept(value);
    }
}
