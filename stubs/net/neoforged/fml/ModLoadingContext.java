// Stand-in for FML's loading context: it keeps the extension points a mod registers.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class ModLoadingContext {
    private static final ModLoadingContext context = new ModLoadingContext();

    /**
     * One shared map for all mods; NeoForge keeps extension points per mod container.
     */
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public static ModLoadingContext get() {
        return context;
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<? extends T> extension) {
        extensionPoints.put(point, extension);
    }

    public <T> T getExtensionPoint(Class<T> point) {
        return point.cast(extensionPoints.get(point).get());
    }
}
