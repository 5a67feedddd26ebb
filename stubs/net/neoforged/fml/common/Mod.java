// Stand-in for FML's mark of a mod's entry class, which the host finds in the class files.
package net.neoforged.fml.common;

public @interface Mod {
    String value();
}
