// Stand-in for AutoConfig: one holder for each registered config class, loaded when registered.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> holders = new HashMap<>();

    public static <T extends ConfigData> void register(Class<T> configClass, BiFunction<Config, Class<T>, GsonConfigSerializer<T>> serializerFactory) {
        if (holders.containsKey(configClass)) {
            throw new IllegalStateException("Registered twice: " + configClass);
        }
        holders.put(configClass, new ConfigHolder<>(serializerFactory.apply(configClass.getAnnotation(Config.class), configClass)));
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        // An unregistered class gives null here, whereas AutoConfig throws.
        return (ConfigHolder<T>) holders.get(configClass);
    }

    public static final class ConfigHolder<T extends ConfigData> {
        private final GsonConfigSerializer<T> serializer;
        private final T config;

        ConfigHolder(GsonConfigSerializer<T> serializer) {
            this.serializer = serializer;
            this.config = serializer.deserialize();
            // A file with every field, for the player to edit
            save();
        }

        public T getConfig() {
            return config;
        }

        public void save() {
            serializer.serialize(config);
        }
    }
}
