// Stand-in for Minecraft's SharedMonsterAttributes: the shared attributes, known by name.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
    public static final IAttribute field_111264_e = () -> "generic.attackDamage";
}
