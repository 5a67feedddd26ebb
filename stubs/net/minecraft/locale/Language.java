// Stand-in for Minecraft's language table, filled by the host from the mod's en_us.json.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Only this mod's en_us.json is read; Minecraft's table merges every loaded language resource.
 */
public final class Language {
    private static final Language instance = new Language();

    private JsonObject translations = new JsonObject();

    public static Language getInstance() {
        return instance;
    }

    public void load(String modId) {
        var stream = Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
        translations = new Gson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), JsonObject.class);
    }

    public String getOrDefault(String key) {
        return translations.has(key) ? translations.get(key).getAsString() : key;
    }
}
