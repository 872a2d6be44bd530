/*
 * Holds the texture paths, the sizes and the player inventory position for the energy-net screens
 * as public static fields of one annotated category, with the field initializers as defaults.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(
    dir = "metaadvanced",
    name = "net_energy",
    withOut = {Cords.Obj.class, Cords.Cord.class, Cords.Cord[].class, Cords.Obj[].class}
)
public class NetEnergyConfig {

    // Every field is static and mutable, so code reads and may reassign them directly, for example
    // GUI.posInv, without creating an instance.
    @MetaConfigCategory
    public static class GUI{
        @MetaConfigField(comment = "Путь к гуишке")
        public static String textureVisualGui = "textures/gui/energynet/netenergy_info.png";
        @MetaConfigField(comment = "Размер гуишики [w, h]")
        public static Cords.Obj guiVisualSize = new Cords.Obj(216, 291);
        @MetaConfigField(comment = "Путь к гуишке тайла")
        public static String textureTileGui = "textures/gui/energynet/tile_gui.png";
        @MetaConfigField(comment = "Размер гуишики [w, h]")
        public static Cords.Obj guiTileSize = new Cords.Obj(182, 188);
        @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
        public static Cords.Cord posInv = new Cords.Cord(11, 106);
    }

}
