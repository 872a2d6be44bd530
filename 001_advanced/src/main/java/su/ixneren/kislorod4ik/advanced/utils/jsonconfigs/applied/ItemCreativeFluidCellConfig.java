/*
 * Holds the creative fluid-cell entries that JsonConfig keeps under "creative_fluid_cells". Each
 * entry names a fluid registered with Forge. A lazily built single instance sets its name and then
 * calls init(). The default is one water entry. Gson gets the list type from getType.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.applied;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.JsonConfig;

public class ItemCreativeFluidCellConfig extends JsonConfig<List<ItemCreativeFluidCellConfig.Data>> {

    private ItemCreativeFluidCellConfig() {
        setName("creative_fluid_cells");
        init();
    }

    @Override
    protected List<Data> createDefault() {
        List<Data> cells = new ArrayList<>();
        cells.add(Data.builder().name("water").fluid("water").build());
        return cells;
    }

    @Override
    protected Type getType() {
        // The TypeToken subclass carries the generic List<Data> type that erasure removes.
        return new TypeToken<List<Data>>() {}.getType();
    }

    @lombok.Data
    @Builder
    @Accessors(chain = true)
    public static class Data {
        @SerializedName("name")
        private String name;
        @SerializedName("fluid")
        private String fluid;
        @SerializedName("fluids")
        private List<String> legacyFluids;

        @Nullable
        public FluidStack resolveFluidStack() {
            // FluidRegistry.getFluidStack returns null for an unregistered name, so an unknown
            // "fluid" falls through to the legacy list instead of failing. The stack amount is 1.
            FluidStack configuredFluid = fluid == null ? null : FluidRegistry.getFluidStack(fluid, 1);
            if (configuredFluid != null) return configuredFluid;
            if (legacyFluids != null) {
                // Null legacy names are skipped. The first registered one wins, and the result is
                // null if none is registered.
                for (String legacyFluid : legacyFluids) {
                    FluidStack fluidStack = legacyFluid == null ? null : FluidRegistry.getFluidStack(legacyFluid, 1);
                    if (fluidStack != null) return fluidStack;
                }
            }
            return null;
        }
    }

    /**
     * Created, and its config loaded, on the first getInstance() call.
     */
    @Getter(lazy = true)
    private static final ItemCreativeFluidCellConfig instance = new ItemCreativeFluidCellConfig();
}
