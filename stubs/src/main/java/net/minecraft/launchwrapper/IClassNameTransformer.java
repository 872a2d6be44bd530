// Stand-in for LaunchWrapper's IClassNameTransformer: a transformer that also renames classes (Mixin looks for one; the host registers none).
package net.minecraft.launchwrapper;

public interface IClassNameTransformer {
    String unmapClassName(String name);

    String remapClassName(String name);
}
