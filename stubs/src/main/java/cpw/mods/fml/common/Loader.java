// Stand-in for FML's Loader: which mods are present (system property standin.mods; unset or blank = every stand-in), the mod being loaded, and what each mod registered.
package cpw.mods.fml.common;

import java.util.*;

public class Loader {
    /** Mod ids that have a stand-in here: present unless standin.mods says otherwise (the @Mod classes found are always present). */
    public static final List<String> STANDIN_MODS = List.of(
            "Forge", "FML", "metalib", "IC2", "MineTweaker3", "ModTweaker2", "NotEnoughItems",
            "CodeChickenCore", "elegant_networking", "Avaritia", "Thaumcraft", "Forestry", "AWWayofTime", "DraconicEvolution",
            "BrandonsCore", "Botania", "appliedenergistics2", "draconicplus", "ThermalExpansion", "CoFHCore", "EnderIO",
            "ExtraUtilities", "jgendustry", "gendustry", "ae2fc", "ImmersiveEngineering", "TConstruct", "MineFactoryReloaded",
            "ae2stuff", "BuildCraft|Core", "GraviSuite", "geckolib3", "mixinbooterlegacy", "EventHelper");

    private static final Loader INSTANCE = new Loader();
    private final Set<String> present = new LinkedHashSet<>();
    private final Map<String, Map<String, List<String>>> registered = new LinkedHashMap<>();
    private String activeModId = "minecraft";

    private Loader() {
        String prop = System.getProperty("standin.mods");
        if (prop == null || prop.isBlank()) present.addAll(STANDIN_MODS);
        else for (String s : prop.split(",")) if (!s.isBlank()) present.add(s.trim());
    }

    public static Loader instance() {
        return INSTANCE;
    }

    private java.io.File configDir = new java.io.File("config");

    /** The config folder (the launcher sets it to <game dir>/config). */
    public java.io.File getConfigDir() {
        return configDir;
    }

    public void setConfigDir(java.io.File dir) {
        configDir = dir;
    }

    public static boolean isModLoaded(String modId) {
        return INSTANCE.present.contains(modId);
    }

    /** Marks a mod present (the launcher adds every @Mod it loads). */
    public void addLoadedMod(String modId) {
        present.add(modId);
    }

    /** Every mod id isModLoaded answers true for. */
    public Set<String> getPresentMods() {
        return Collections.unmodifiableSet(present);
    }

    public String activeModId() {
        return activeModId;
    }

    public void setActiveModId(String modId) {
        activeModId = modId == null ? "minecraft" : modId;
    }

    /** Records a registration (kind: block, item, tile entity, GUI handler, packet, command...) for the mod being loaded. */
    public void noteRegistered(String kind, String what) {
        noteRegistered(activeModId, kind, what);
    }

    public void noteRegistered(String modId, String kind, String what) {
        registered.computeIfAbsent(modId, k -> new LinkedHashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>()).add(what);
    }

    /** mod id -> kind -> registered names, in order. */
    public Map<String, Map<String, List<String>>> getRegistered() {
        return registered;
    }
}
