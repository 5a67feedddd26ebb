// Stand-in for Minecraft's font: every glyph is 6 pixels wide, and split wraps at spaces.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public final class Font {
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        var lines = new ArrayList<FormattedCharSequence>();
        var line = "";
        for (var word : text.getString().split(" ")) {
            if (!line.isEmpty() && (line.length() + 1 + word.length()) * 6 > maxWidth) {
                lines.add(new FormattedCharSequence(line));
                line = "";
            }
            line = line.isEmpty() ? word : line + " " + word;
        }
        lines.add(new FormattedCharSequence(line));
        return lines;
    }
}
