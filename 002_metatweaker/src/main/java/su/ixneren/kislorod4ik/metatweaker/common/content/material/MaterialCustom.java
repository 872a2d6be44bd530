/*
 * Builds a Material from IZenMaterial settings: the map color comes from the material's color id,
 * then each flag that is true triggers one protected Material call.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.material;

import net.minecraft.block.material.Material;

import su.ixneren.kislorod4ik.metatweaker.api.content.IZenMaterial;
import su.ixneren.kislorod4ik.metatweaker.common.helpers.ContentHelper;

public class MaterialCustom extends Material {

    public MaterialCustom(IZenMaterial zenMaterial) {
        // The color id is looked up in ContentHelper; a null or unregistered id falls back to
        // MapColor.field_151660_b.
        super(ContentHelper.getMapColor(zenMaterial.getIdMapColor()));

        if (zenMaterial.isBurning()) {
            func_76226_g();
        }

        if (zenMaterial.isReplaceable()) {
            func_76231_i();
        }

        if (zenMaterial.isRequiresTool()) {
            func_76221_f();
        }

        if (zenMaterial.isAdventureModeExempt()) {
            func_85158_p();
        }

    }

}
