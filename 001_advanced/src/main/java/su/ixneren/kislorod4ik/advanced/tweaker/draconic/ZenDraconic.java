package su.ixneren.kislorod4ik.advanced.tweaker.draconic;

import java.util.LinkedHashMap;
import java.util.Map;

import minetweaker.MineTweakerAPI;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * ZenScript API для регистрации существующих и пользовательских душ Draconic Evolution.
 */
@ZenClass("mods.metaadvanced.Draconic")
public class ZenDraconic {

    /**
     * Имена мобов и масштабы для отображения в NEI, в порядке добавления.
     */
    public static Map<String, Float> MOB_NAMES_TO_SHOW = new LinkedHashMap<>();
    /**
     * Holds only souls created by script, keyed by mob name; a repeated name overwrites the
     * earlier definition.
     */
    public static Map<String, ActionCreateSoul.CustomSoul> CUSTOM_SOULS = new LinkedHashMap<>();

    /**
     * Включает отображение существующей души в NEI с заданным масштабом.
     */
    @ZenMethod
    public static void addSoulToNei(String mobName, float scale) {
        MineTweakerAPI.apply(new ActionAddSoul(mobName, scale));
    }

    /**
     * Регистрирует новую душу вместе с базовой сущностью-представлением и текстурой.
     */
    @ZenMethod
    public static void createSoul(String mobName, String baseName, String texturePath, int tier) {
        // Scale is fixed at 1.0 for created souls; a later addSoulToNei with the same name changes
        // it.
        MineTweakerAPI.apply(new ActionCreateSoul(mobName, baseName, texturePath, 1.0F, tier));
    }

    /**
     * Применяет накопленный список душ к списку предметов NEI.
     */
    @ZenMethod
    public static void updateSouls() {
        // Must be called after the add and create calls, since it reads only what is already in
        // the map.
        MineTweakerAPI.apply(new ActionUpdateSouls());
    }
}
