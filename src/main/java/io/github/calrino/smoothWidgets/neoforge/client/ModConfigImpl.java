/*
 * Holds the client settings as fields that AutoConfig serializes through Gson under the name
 * smooth_hover, and exposes them through the ModConfig getters. init registers the class and
 * returns the loaded instance, which SmoothWidgetsNeoForgeClient stores. setupEntries builds one
 * Cloth Config entry per field, and each entry writes back into that stored instance. text maps an
 * option key to its translation key.
 */
package io.github.calrino.smoothWidgets.neoforge.client;

import io.github.calrino.smoothWidgets.ModConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.network.chat.Component;

@Config(name = "smooth_hover")
public class ModConfigImpl extends ModConfig implements ConfigData {

    /**
     * These initializers are the defaults for a new config. setupEntries repeats each value in
     * setDefaultValue, so changing a default here means changing it there as well.
     */
    @ConfigEntry.Gui.Tooltip float buttonTransitionSpeed = 0.4f;
    @ConfigEntry.Gui.Tooltip float imageButtonTransitionSpeed = 0.4f;
    @ConfigEntry.Gui.Tooltip float slotTransitionSpeed = 0.4f;
    @ConfigEntry.Gui.Tooltip boolean slotHighlightBehindItem = true;
    /**
     * The color defaults use only the low 24 bits, for example 0xFF0000 for the trash slot;
     * opacity is kept separately in slotHighlightOpacity.
     */
    @ConfigEntry.ColorPicker int slotHighlightColor = 0xFFFFFF;
    @ConfigEntry.ColorPicker int trashSlotHighlightColor = 0xFF0000;
    @ConfigEntry.Gui.Tooltip float slotHighlightOpacity = 0.5f;
    @ConfigEntry.Gui.Tooltip float worldSelectionButtonTransitionSpeed = 0.4f;

    /**
     * These getters override ModConfig, so code holding a plain ModConfig, such as what
     * SmoothWidgetsClient.init receives, can read the settings.
     */
    @Override
    public float getSlotTransitionSpeed() {
        return slotTransitionSpeed;
    }

    @Override
    public boolean isSlotHighlightBehindItem() {
        return slotHighlightBehindItem;
    }

    @Override
    public int getSlotHighlightColor() {
        return slotHighlightColor;
    }

    @Override
    public int getTrashSlotHighlightColor() {
        return trashSlotHighlightColor;
    }

    @Override
    public float getSlotHighlightOpacity() {
        return slotHighlightOpacity;
    }

    @Override
    public float getButtonTransitionSpeed() {
        return buttonTransitionSpeed;
    }

    @Override
    public float getImageButtonTransitionSpeed() {
        return imageButtonTransitionSpeed;
    }

    @Override
    public float getWorldSelectionButtonTransitionSpeed() {
        return worldSelectionButtonTransitionSpeed;
    }


    /**
     * Each entry starts from the stored config's current value and, on save, assigns the edited
     * value back to that same object. Reading SmoothWidgetsNeoForgeClient.config first initializes
     * that class if needed, and its static block runs init, so the instance exists before any
     * entry reads it.
     */
    public static void setupEntries(ConfigCategory category, ConfigEntryBuilder entryBuilder) {
        ModConfigImpl config = SmoothWidgetsNeoForgeClient.config;

        category.addEntry(entryBuilder.startFloatField(text("buttonTransitionSpeed"), config.buttonTransitionSpeed)
                .setDefaultValue(0.4f)
                .setSaveConsumer(newValue -> config.buttonTransitionSpeed = newValue)
                .setTooltip(text("buttonTransitionSpeed.@Tooltip"))
                .build());

        category.addEntry(entryBuilder.startFloatField(text("imageButtonTransitionSpeed"), config.imageButtonTransitionSpeed)
                .setDefaultValue(0.4f)
                .setSaveConsumer(newValue -> config.imageButtonTransitionSpeed = newValue)
                .setTooltip(text("imageButtonTransitionSpeed.@Tooltip"))
                .build());

        category.addEntry(entryBuilder.startFloatField(text("slotTransitionSpeed"), config.slotTransitionSpeed)
                .setDefaultValue(0.4f)
                .setSaveConsumer(newValue -> config.slotTransitionSpeed = newValue)
                .setTooltip(text("slotTransitionSpeed.@Tooltip"))
                .build());

        category.addEntry(entryBuilder.startFloatField(text("worldSelectionButtonTransitionSpeed"), config.worldSelectionButtonTransitionSpeed)
                .setDefaultValue(0.4f)
                .setSaveConsumer(newValue -> config.worldSelectionButtonTransitionSpeed = newValue)
                .setTooltip(text("worldSelectionButtonTransitionSpeed.@Tooltip"))
                .build());

        category.addEntry(entryBuilder.startBooleanToggle(text("slotHighlightBehindItem"), config.slotHighlightBehindItem)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> config.slotHighlightBehindItem = newValue)
                .setTooltip(text("slotHighlightBehindItem.@Tooltip"))
                .build());

        // The two color entries set no tooltip, which matches their fields having no Tooltip
        // annotation.
        category.addEntry(entryBuilder.startColorField(text("slotHighlightColor"), config.slotHighlightColor)
                .setDefaultValue(0xFFFFFF)
                .setSaveConsumer(newValue -> config.slotHighlightColor = newValue)
                .build());

        category.addEntry(entryBuilder.startColorField(text("trashSlotHighlightColor"), config.trashSlotHighlightColor)
                .setDefaultValue(0xFF0000)
                .setSaveConsumer(newValue -> config.trashSlotHighlightColor = newValue)
                .build());

        category.addEntry(entryBuilder.startFloatField(text("slotHighlightOpacity"), config.slotHighlightOpacity)
                .setDefaultValue(0.5f)
                .setSaveConsumer(newValue -> config.slotHighlightOpacity = newValue)
                .setTooltip(text("slotHighlightOpacity.@Tooltip"))
                .build());
    }

    /**
     * register must run before getConfigHolder. Registering loads any saved values through the
     * Gson serializer, and the returned object is the holder's instance, the one that save writes
     * out later.
     */
    public static ModConfigImpl init() {
        AutoConfig.register(ModConfigImpl.class, GsonConfigSerializer::new);
        return AutoConfig.getConfigHolder(ModConfigImpl.class).getConfig();
    }

    /**
     * For example, text("slotTransitionSpeed") gives
     * text.autoconfig.smooth_hover.option.slotTransitionSpeed, and tooltip keys add .@Tooltip to
     * the option name.
     */
    public static Component text(String key) {
        return Component.translatable("text.autoconfig.smooth_hover.option." + key);
    }
}
