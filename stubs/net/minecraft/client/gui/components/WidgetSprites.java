// Stand-in for Minecraft's set of sprites a widget draws in its states.
package net.minecraft.client.gui.components;

import net.minecraft.resources.Identifier;

public record WidgetSprites(Identifier enabled, Identifier disabled, Identifier enabledFocused) {
}
