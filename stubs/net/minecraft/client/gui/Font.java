// Stand-in for Minecraft's font: glyphs 6 pixels wide, lines split at spaces.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class Font {
    public List<String> split(Component text, int maxWidth) {
        var lines = new ArrayList<String>();
        var line = "";
        for (var word : text.getString().split(" ")) {
            // Every character counts as 6 pixels here, whereas the game's font measures each
            // glyph.
            if (!line.isEmpty() && (line.length() + 1 + word.length()) * 6 > maxWidth) {
                lines.add(line);
                line = "";
            }
            line = line.isEmpty() ? word : line + " " + word;
        }
        lines.add(line);
        return lines;
    }
}
