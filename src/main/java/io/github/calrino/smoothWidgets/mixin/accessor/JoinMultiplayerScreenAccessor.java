/*
 * Lets code fetch the server list widget that a JoinMultiplayerScreen keeps in its private
 * serverSelectionList field, by casting the screen to this interface.
 */
package io.github.calrino.smoothWidgets.mixin.accessor;

import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(JoinMultiplayerScreen.class)
public interface JoinMultiplayerScreenAccessor {

    @Accessor("serverSelectionList")
    ServerSelectionList getServerSelectionList();
}
