/*
 * Exposes eight private static sprite identifiers of WorldSelectionList as static methods. They
 * come in plain and highlighted pairs for the error, marked join, warning and join states. Callers
 * read them directly on this interface, without needing a list instance.
 */
package io.github.calrino.smoothWidgets.mixin.accessor;

import net.minecraft.client.gui.screens.worldselection.WorldSelectionList;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(WorldSelectionList.class)
public interface WorldSelectionListAccessor {

    @Accessor("ERROR_HIGHLIGHTED_SPRITE")
    static Identifier getERROR_HIGHLIGHTED_SPRITE() {
        throw new AssertionError();
    }

    @Accessor("ERROR_SPRITE")
    static Identifier getERROR_SPRITE() {
        throw new AssertionError();
    }

    @Accessor("MARKED_JOIN_HIGHLIGHTED_SPRITE")
    static Identifier getMARKED_JOIN_HIGHLIGHTED_SPRITE() {
        throw new AssertionError();
    }

    @Accessor("MARKED_JOIN_SPRITE")
    static Identifier getMARKED_JOIN_SPRITE() {
        throw new AssertionError();
    }

    @Accessor("WARNING_HIGHLIGHTED_SPRITE")
    static Identifier getWARNING_HIGHLIGHTED_SPRITE() {
        throw new AssertionError();
    }

    @Accessor("WARNING_SPRITE")
    static Identifier getWARNING_SPRITE() {
        throw new AssertionError();
    }

    @Accessor("JOIN_HIGHLIGHTED_SPRITE")
    static Identifier getJOIN_HIGHLIGHTED_SPRITE() {
        throw new AssertionError();
    }

    @Accessor("JOIN_SPRITE")
    static Identifier getJOIN_SPRITE() {
        throw new AssertionError();
    }
}
