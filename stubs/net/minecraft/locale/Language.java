// Stand-in for Minecraft's language table, filled by the host from each mod's en_us.json.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class Language {
    private static final Language instance = new Language();

    private final Map<String, String> translations = new HashMap<>();

    public static Language getInstance() {
        return instance;
    }

    public void load(String modId) {
        var stream = Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
        Map<String, String> loaded = new Gson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
        translations.putAll(loaded);
    }

    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }
}
