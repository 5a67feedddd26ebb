/*
 * Fades a world selection entry's hover overlay in and out. At the start of each extractContent
 * call, the real hover flag is saved and replaced by one that stays true while the fade lasts.
 * Where the original method would draw its overlay fill, the progress is stepped toward the saved
 * flag. The fill and status sprites chosen from the level summary are then drawn with their alpha
 * scaled by that progress. Tooltips for locked, unconvertible, incompatible, downgraded or
 * snapshot worlds are set only when the mouse is really over this entry's icon.
 */
package io.github.calrino.smoothWidgets.mixin;

import com.google.common.collect.ImmutableList;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;
import io.github.calrino.smoothWidgets.mixin.accessor.WorldSelectionListAccessor;

import net.minecraft.SharedConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.worldselection.WorldSelectionList;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.level.storage.LevelSummary;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WorldSelectionList.WorldListEntry.class)
public abstract class WorldListEntryMixin {

    /**
     * The summary's type and flags decide which sprites and which tooltip the overlay shows.
     */
    @Final @Shadow private LevelSummary summary;
    @Final @Shadow private Minecraft minecraft;

    /**
     * Fade amount for this entry, from 0 to 1; it only changes through the lerp and the snaps
     * below.
     */
    @Unique private float smoothWidgets$hoverProgress = 0;
    /**
     * Hover flag as passed in, before it is forced true. The injection later in the same call
     * reads it to pick the fade target and to decide whether the icon counts as hovered.
     */
    @Unique private boolean smoothWidgets$realHovered;

    // Keeps the entry rendering as hovered while the overlay is still fading out
    @ModifyVariable(method = "extractContent", at = @At("HEAD"), name = "hovered", argsOnly = true)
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

        // Mth.lerp gives progress + delta * (target - progress); fading out from 1 with delta 0.25
        // gives 0.75, then 0.5625, then about 0.42.
        smoothWidgets$hoverProgress = Mth.lerp(delta, smoothWidgets$hoverProgress, targetHover);

        // The lerp only approaches its target, so without this snap progress would never reach 0
        // and the entry would stay forced hovered.
        if (smoothWidgets$hoverProgress < 0.01f) smoothWidgets$hoverProgress = 0.0f;
        if (smoothWidgets$hoverProgress > 0.99f) smoothWidgets$hoverProgress = 1.0f;

        if (smoothWidgets$hoverProgress > 0) {
            var instance = (WorldSelectionList.WorldListEntry)(Object)this;

            var contentX = instance.getContentX();
            var contentY = instance.getContentY();

            // At full progress the alpha byte is 255, giving 0xFFFFFFFF (opaque white, no tint).
            // The fill stops at 160, giving 0xA0909090.
            var hoverColor = (int) (smoothWidgets$hoverProgress * 255) << 24 | 0xFFFFFF;
            var fillColor = (int) (smoothWidgets$hoverProgress * 160) << 24 | 0x909090;

            guiGraphics.fill(contentX, contentY, contentX + 32, contentY + 32, fillColor);

            int relX = mouseX - contentX;

            // The icon covers the first 32 pixels of the content area, so the mouse counts as over
            // the join button only there, and only on this entry: one still fading out under the
            // mouse on another entry must not show its highlight or tooltip.
            boolean overJoin = smoothWidgets$realHovered && relX < 32;

            // All four sprites switch to their highlighted variants together, so the icon and any
            // badge drawn over it always match.
            var joinSprite = overJoin ? WorldSelectionListAccessor.getJOIN_HIGHLIGHTED_SPRITE() : WorldSelectionListAccessor.getJOIN_SPRITE();
            var warningSprite = overJoin ? WorldSelectionListAccessor.getWARNING_HIGHLIGHTED_SPRITE() : WorldSelectionListAccessor.getWARNING_SPRITE();
            var errorSprite = overJoin ? WorldSelectionListAccessor.getERROR_HIGHLIGHTED_SPRITE() : WorldSelectionListAccessor.getERROR_SPRITE();
            var markedJoinSprite = overJoin ? WorldSelectionListAccessor.getMARKED_JOIN_HIGHLIGHTED_SPRITE() : WorldSelectionListAccessor.getMARKED_JOIN_SPRITE();

            // The first matching case wins, so a locked world that is also incompatible shows only
            // the locked tooltip. Symlinked or corrupted worlds get the error sprite with the
            // marked join sprite on top and no tooltip.
            if (summary instanceof LevelSummary.SymlinkLevelSummary || summary instanceof LevelSummary.CorruptedLevelSummary) {
                smoothWidgets$lerpedBlit(guiGraphics, errorSprite, contentX, contentY, 32, 32, hoverColor);
                smoothWidgets$lerpedBlit(guiGraphics, markedJoinSprite, contentX, contentY, 32, 32, hoverColor);
            } else if (summary.isLocked()) {
                smoothWidgets$lerpedBlit(guiGraphics, errorSprite, contentX, contentY, 32, 32, hoverColor);
                if (overJoin) {
                    // Font.split wraps the tooltip text into lines at most 175 pixels wide.
                    guiGraphics.setTooltipForNextFrame(minecraft.font.split(WorldSelectionList.WORLD_LOCKED_TOOLTIP, 175), mouseX, mouseY);
                }
            } else if (summary.requiresManualConversion()) {
                smoothWidgets$lerpedBlit(guiGraphics, errorSprite, contentX, contentY, 32, 32, hoverColor);
                if (overJoin) {
                    guiGraphics.setTooltipForNextFrame(minecraft.font.split(WorldSelectionList.WORLD_REQUIRES_CONVERSION, 175), mouseX, mouseY);
                }
            } else if (!summary.isCompatible()) {
                smoothWidgets$lerpedBlit(guiGraphics, errorSprite, contentX, contentY, 32, 32, hoverColor);
                if (overJoin) {
                    guiGraphics.setTooltipForNextFrame(minecraft.font.split(WorldSelectionList.INCOMPATIBLE_VERSION_TOOLTIP, 175), mouseX, mouseY);
                }
            } else if (summary.shouldBackup()) {
                // Worlds that need a backup get the marked join icon. An error badge is added for
                // a downgrade, or a warning badge when the running version is not stable.
                // Otherwise the icon is drawn alone with no tooltip.
                smoothWidgets$lerpedBlit(guiGraphics, markedJoinSprite, contentX, contentY, 32, 32, hoverColor);
                if (summary.isDowngrade()) {
                    smoothWidgets$lerpedBlit(guiGraphics, errorSprite, contentX, contentY, 32, 32, hoverColor);
                    if (overJoin) {
                        // Both lines are passed as already ordered text, so they are shown as two
                        // lines without wrapping.
                        guiGraphics.setTooltipForNextFrame(ImmutableList.of(WorldSelectionList.FROM_NEWER_TOOLTIP_1.getVisualOrderText(), WorldSelectionList.FROM_NEWER_TOOLTIP_2.getVisualOrderText()), mouseX, mouseY);
                    }
                } else if (!SharedConstants.getCurrentVersion().stable()) {
                    smoothWidgets$lerpedBlit(guiGraphics, warningSprite, contentX, contentY, 32, 32, hoverColor);
                    if (overJoin) {
                        guiGraphics.setTooltipForNextFrame(ImmutableList.of(WorldSelectionList.SNAPSHOT_TOOLTIP_1.getVisualOrderText(), WorldSelectionList.SNAPSHOT_TOOLTIP_2.getVisualOrderText()), mouseX, mouseY);
                    }
                }
            } else {
                // Only a world that matches none of the cases above gets the plain join sprite.
                smoothWidgets$lerpedBlit(guiGraphics, joinSprite, contentX, contentY, 32, 32, hoverColor);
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
