/*
 * Exposes six private static sprite identifiers of ServerSelectionList as static methods: plain
 * and highlighted pairs for join, move up and move down.
 */
package io.github.calrino.smoothWidgets.mixin.accessor;

import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ServerSelectionList.class)
public interface ServerSelectionListAccessor {

    @Accessor("JOIN_HIGHLIGHTED_SPRITE")
    static Identifier getJOIN_HIGHLIGHTED_SPRITE() {
        throw new AssertionError();
    }

    @Accessor("JOIN_SPRITE")
    static Identifier getJOIN_SPRITE() {
        throw new AssertionError();
    }

    @Accessor("MOVE_UP_HIGHLIGHTED_SPRITE")
    static Identifier getMOVE_UP_HIGHLIGHTED_SPRITE() {
        throw new AssertionError();
    }

    @Accessor("MOVE_UP_SPRITE")
    static Identifier getMOVE_UP_SPRITE() {
        throw new AssertionError();
    }

    @Accessor("MOVE_DOWN_HIGHLIGHTED_SPRITE")
    static Identifier getMOVE_DOWN_HIGHLIGHTED_SPRITE() {
        throw new AssertionError();
    }

    @Accessor("MOVE_DOWN_SPRITE")
    static Identifier getMOVE_DOWN_SPRITE() {
        throw new AssertionError();
    }
}
