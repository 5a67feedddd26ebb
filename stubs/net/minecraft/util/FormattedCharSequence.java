// Stand-in for Minecraft's text line ready to draw: plain text, since no style is drawn.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
