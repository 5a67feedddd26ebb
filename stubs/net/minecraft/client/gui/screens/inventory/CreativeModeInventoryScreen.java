// Stand-in for Minecraft's creative inventory: only its private trash slot.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;

public class CreativeModeInventoryScreen extends Screen {
    private final Slot destroyItemSlot = new Slot();

    public CreativeModeInventoryScreen() {
        super(Component.translatable("container.creative"));
    }
}
