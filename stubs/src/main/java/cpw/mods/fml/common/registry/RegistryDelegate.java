// Stand-in for FML's RegistryDelegate: a stable handle to a registered object, known by its registry name.
package cpw.mods.fml.common.registry;

public interface RegistryDelegate<T> {
    String name();
}
