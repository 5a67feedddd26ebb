// Stand-in for FML's mark of a class of static listeners, which the host registers on the sides named.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

public @interface EventBusSubscriber {
    String modid();

    Dist[] value();
}
