// Stand-in for FML's loaded mod, handed to the config screen factory.
package net.neoforged.fml;

public class ModContainer {
}
