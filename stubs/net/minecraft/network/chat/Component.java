// Stand-in for Minecraft's chat text: a literal, or a key resolved through the language table.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;
import net.minecraft.util.FormattedCharSequence;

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

    public FormattedCharSequence getVisualOrderText() {
        return new FormattedCharSequence(getString());
    }
}
