// Stand-in for Minecraft's text: a literal, or a key looked up in the language table.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

/**
 * No style or siblings here, unlike Minecraft's text.
 */
public record Component(String text, boolean translated) {
    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public String getString() {
        return translated ? Language.getInstance().getOrDefault(text) : text;
    }

    // Lines of text to draw are plain strings here
    public String getVisualOrderText() {
        return getString();
    }
}
