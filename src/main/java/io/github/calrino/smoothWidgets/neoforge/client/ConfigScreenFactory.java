/*
 * Builds the mod's Cloth Config settings screen each time NeoForge asks for one. The screen
 * returns to the given parent when it closes. Its entries come from ModConfigImpl.setupEntries,
 * and on save it asks AutoConfig to write the registered ModConfigImpl to disk.
 */
package io.github.calrino.smoothWidgets.neoforge.client;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.jspecify.annotations.NonNull;

public class ConfigScreenFactory implements IConfigScreenFactory {

    @Override
    public @NonNull Screen createScreen(@NonNull ModContainer modContainer, @NonNull Screen parent) {
        ConfigBuilder configBuilder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.translatable("text.autoconfig.smooth_hover.title"));
        // The entries' save consumers only change fields in memory, so this runnable is what
        // persists them. It relies on ModConfigImpl having been registered with AutoConfig first.
        configBuilder.setSavingRunnable(() -> AutoConfig.getConfigHolder(ModConfigImpl.class).save());
        ConfigCategory general = configBuilder.getOrCreateCategory(Component.literal("General"));
        ConfigEntryBuilder entryBuilder = configBuilder.entryBuilder();

        ModConfigImpl.setupEntries(general, entryBuilder);

        return configBuilder.build();
    }
}
