/*
 * Gives other code the button sprite set that AbstractButton keeps in its private static SPRITES
 * field.
 */
package io.github.calrino.smoothWidgets.mixin.accessor;

import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.WidgetSprites;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractButton.class)
public interface AbstractButtonAccessor {

    @Accessor("SPRITES")
    static WidgetSprites getSprites() {
        // Mixin replaces this body when it applies the accessor, so the AssertionError is reached
        // only if the mixin was not applied.
        throw new AssertionError();
    }
}
