// Stand-in for LaunchWrapper's IClassTransformer: rewrites a class's bytes as the game loader defines it (Mixin registers one).
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
