/*
 * Holds one shared, mutable ten-element EnumBlockMatterGen array, static through @UtilityClass,
 * with every element starting null.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import lombok.experimental.UtilityClass;

import su.ixneren.kislorod4ik.advanced.common.blocks.matter.EnumBlockMatterGen;

@UtilityClass
public class MatterGenUtils {

    public EnumBlockMatterGen[] GEN_LIST = new EnumBlockMatterGen[10];

}
