/*
 * Fades a multiplayer server entry's hover overlay in and out instead of switching it on and off.
 * At the start of each extractContent call, the real hover flag is saved and replaced by one that
 * stays true while the fade lasts. Where the original method would draw its overlay fill, the
 * progress is stepped toward the saved flag. The fill, the join sprite and the move arrows are
 * then drawn with their alpha scaled by that progress. The saving hook has to run first, because
 * the second hook reads the flag in the same call.
 */
package io.github.calrino.smoothWidgets.mixin;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;
import io.github.calrino.smoothWidgets.mixin.accessor.ServerSelectionListAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerSelectionList.OnlineServerEntry.class)
public abstract class OnlineServerEntryMixin {
    @Shadow @Final private JoinMultiplayerScreen screen;
    @Shadow @Final private ServerData serverData;

    /**
     * Fade amount for this entry, from 0 to 1; it only changes through the lerp and the snaps
     * below.
     */
    @Unique private float smoothWidgets$hoverProgress = 0;
    /**
     * Hover flag as passed in, before it is forced true, so the fade can head back to 0 once the
     * mouse leaves.
     */
    @Unique private boolean smoothWidgets$realHovered;

    // Keeps the entry rendering as hovered while the overlay is still fading out
    @ModifyVariable(method = "extractContent", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private boolean smoothWidgets$keepHoveredDuringFade(boolean hovered) {
        smoothWidgets$realHovered = hovered;
        return hovered || smoothWidgets$hoverProgress > 0;
    }

    @Inject(method = "extractContent", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;fill(IIIII)V", shift = At.Shift.BEFORE), cancellable = true)
    private void smoothWidgets$updateHoverProgress(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, boolean hovered, float partialTick, CallbackInfo ci) {
        var transitionSpeed = SmoothWidgetsClient.CONFIG.getWorldSelectionButtonTransitionSpeed();
        // Frame time in ticks, scaled by the configured speed, is the lerp fraction, so longer
        // frames take larger steps.
        var delta = Minecraft.getInstance().getDeltaTracker().getRealtimeDeltaTicks() * transitionSpeed;
        var targetHover = smoothWidgets$realHovered ? 1.0f : 0.0f;

        // Mth.lerp gives progress + delta * (target - progress); with delta 0.5 and a start at 0,
        // hovering gives 0.5, then 0.75, then 0.875.
        smoothWidgets$hoverProgress = Mth.lerp(delta, smoothWidgets$hoverProgress, targetHover);

        // The lerp only approaches its target, so without this snap progress would never reach 0
        // and the entry would stay forced hovered.
        if (smoothWidgets$hoverProgress < 0.01f) smoothWidgets$hoverProgress = 0.0f;
        if (smoothWidgets$hoverProgress > 0.99f) smoothWidgets$hoverProgress = 1.0f;

        if (smoothWidgets$hoverProgress > 0) {
            var instance = (ServerSelectionList.OnlineServerEntry)(Object)this;

            var contentX = instance.getContentX();
            var contentY = instance.getContentY();

            // Progress sets the alpha byte. At 0.5, 255 * 0.5 truncates to 127, giving 0x7FFFFFFF
            // as a white tint. The fill peaks at 160 instead, so it gives 0x50909090.
            var hoverColor = (int) (smoothWidgets$hoverProgress * 255) << 24 | 0xFFFFFF;
            var fillColor = (int) (smoothWidgets$hoverProgress * 160) << 24 | 0x909090;

            guiGraphics.fill(contentX, contentY, contentX + 32, contentY + 32, fillColor);

            int relX = mouseX - contentX;
            int relY = mouseY - contentY;

            if (instance.mouseOverRightHalf(relX, relY, 32))
                smoothWidgets$lerpedBlit(guiGraphics, ServerSelectionListAccessor.getJOIN_HIGHLIGHTED_SPRITE(), contentX, contentY, 32, 32, hoverColor);
            else
                smoothWidgets$lerpedBlit(guiGraphics, ServerSelectionListAccessor.getJOIN_SPRITE(), contentX, contentY, 32, 32, hoverColor);

            // Finds this entry's position by reference identity; if the entry is not in the list,
            // index stays -1 and no arrow is drawn.
            int index = -1;
            ServerList servers = screen.getServers();

            for(int k = 0; k < servers.size(); ++k) {
                if (servers.get(k) == serverData) {
                    index = k;
                    break;
                }
            }

            // Only entries after the first get an up arrow, and only entries before the last get a
            // down arrow. With three servers, index 0 shows only the down arrow and index 2 shows
            // only the up arrow.
            if (index > 0) {
                if (instance.mouseOverTopLeftQuarter(relX, relY, 32)) {
                    smoothWidgets$lerpedBlit(guiGraphics, ServerSelectionListAccessor.getMOVE_UP_HIGHLIGHTED_SPRITE(), contentX, contentY, 32, 32, hoverColor);
                } else {
                    smoothWidgets$lerpedBlit(guiGraphics, ServerSelectionListAccessor.getMOVE_UP_SPRITE(), contentX, contentY, 32, 32, hoverColor);
                }
            }

            if (index >= 0 && index < servers.size() - 1) {
                if (instance.mouseOverBottomLeftQuarter(relX, relY, 32)) {
                    smoothWidgets$lerpedBlit(guiGraphics, ServerSelectionListAccessor.getMOVE_DOWN_HIGHLIGHTED_SPRITE(), contentX, contentY, 32, 32, hoverColor);
                } else {
                    smoothWidgets$lerpedBlit(guiGraphics, ServerSelectionListAccessor.getMOVE_DOWN_SPRITE(), contentX, contentY, 32, 32, hoverColor);
                }
            }
        }
        // Cancelling on every call, faded or not, skips the rest of the original extractContent
        // from its fill call onward.
        ci.cancel();
    }

    /**
     * Draws the sprite tinted with the packed ARGB color, whose alpha carries the fade.
     */
    @Unique
    private void smoothWidgets$lerpedBlit(GuiGraphicsExtractor guiGraphics, Identifier texture, int x, int y, int width, int height, int color) {
        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, texture, x, y, width, height, color);
    }
}
