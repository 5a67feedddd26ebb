// Stand-in for Minecraft's button base: only its private sprite set.
package net.minecraft.client.gui.components;

import net.minecraft.resources.Identifier;

public abstract class AbstractButton {
    private static final WidgetSprites SPRITES = new WidgetSprites(Identifier.withDefaultNamespace("widget/button"),
            Identifier.withDefaultNamespace("widget/button_disabled"), Identifier.withDefaultNamespace("widget/button_highlighted"));
}
