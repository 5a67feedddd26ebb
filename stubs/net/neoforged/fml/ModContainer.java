// Stand-in for FML's loaded mod.
package net.neoforged.fml;

public class ModContainer {
}
