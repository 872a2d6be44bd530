package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.advancedelectrolyzer;

import ic2.core.block.invslot.InvSlot;

import lombok.AllArgsConstructor;
import lombok.Generated;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

@NoArgsConstructor
@AllArgsConstructor
public class AdvancedElectrolyzerRecipe implements IRecipe {
   public ItemStack inputStack;
   public ItemStack outputStack;
   public int operationTime;
   public double energyPerTick;

   @Override
   public ItemStack getOutputStack() {
      return outputStack.func_77946_l();
   }

   public boolean isCorrectInput(InvSlot inputStacks) {
      ItemStack has = inputStack;

      for(int i = 0; i < inputStacks.size(); ++i) {
         ItemStack stackInSlot = inputStacks.get(i);
         if (stackInSlot != null && has.func_77969_a(stackInSlot) && stackInSlot.field_77994_a >= has.field_77994_a) return true;
      }

      return false;
   }

   @Override
   @Generated
   public ItemStack getInputStack() {
      return this.inputStack;
   }

   @Generated
   public int getOperationTime() {
      return this.operationTime;
   }

   @Generated
   public double getEnergyPerTick() {
      return this.energyPerTick;
   }
}
