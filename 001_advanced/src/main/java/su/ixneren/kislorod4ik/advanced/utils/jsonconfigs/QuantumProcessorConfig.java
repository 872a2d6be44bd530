package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.Data;
import lombok.Generated;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import net.minecraft.item.ItemStack;

import su.ixneren.lib.utils.ItemStackUtils;

public class QuantumProcessorConfig extends JsonConfig<QuantumProcessorConfig.QuantumProcessor> {
    private static final AtomicReference<Object> instance = new AtomicReference<>();

    protected QuantumProcessorConfig() {
        setName("quantum_processor");
        init();
    }

    @Override
    protected QuantumProcessor createDefault() {
        final String craftingUnit = "appliedenergistics2:tile.BlockCraftingUnit";
        final String craftingUnitAdv = "appliedenergistics2:tile.BlockAdvancedCraftingUnit";
        final String storage = "appliedenergistics2:tile.BlockCraftingStorage";
        final String storageAdv = "appliedenergistics2:tile.BlockAdvancedCraftingStorage";
        final String singularityStorage = "appliedenergistics2:tile.BlockSingularityCraftingStorage";

        final List<Items> defaultAccelerators = new ArrayList<>();
        defaultAccelerators.add(Items.builder().name(craftingUnit).meta(1).amount(1L).build());
        defaultAccelerators.add(Items.builder().name(craftingUnit).meta(2).amount(4L).build());
        defaultAccelerators.add(Items.builder().name(craftingUnit).meta(3).amount(16L).build());
        defaultAccelerators.add(Items.builder().name(craftingUnitAdv).meta(0).amount(64L).build());
        defaultAccelerators.add(Items.builder().name(craftingUnitAdv).meta(1).amount(256L).build());
        defaultAccelerators.add(Items.builder().name(craftingUnitAdv).meta(2).amount(1024L).build());
        defaultAccelerators.add(Items.builder().name(craftingUnitAdv).meta(3).amount(4096L).build());


        final List<Items> defaultStorages = new ArrayList<>();
        defaultStorages.add(Items.builder().name(storage).meta(0).amount(1024L).build());
        defaultStorages.add(Items.builder().name(storage).meta(1).amount(4096L).build());
        defaultStorages.add(Items.builder().name(storage).meta(2).amount(16384L).build());
        defaultStorages.add(Items.builder().name(storage).meta(3).amount(65536L).build());
        defaultStorages.add(Items.builder().name(storageAdv).meta(0).amount(262144L).build());
        defaultStorages.add(Items.builder().name(storageAdv).meta(1).amount(1048576L).build());
        defaultStorages.add(Items.builder().name(storageAdv).meta(2).amount(4194304L).build());
        defaultStorages.add(Items.builder().name(storageAdv).meta(3).amount(16777216L).build());
        defaultStorages.add(Items.builder().name(singularityStorage).meta(0).amount(Long.MAX_VALUE).build());


        return QuantumProcessor.builder().storages(defaultStorages).accelerators(defaultAccelerators).build();
    }

    @Override
    protected Type getType() {
        return new TypeToken<QuantumProcessor>() {}.getType();
    }

    private List<ItemStack> getItems(Function<QuantumProcessor, List<Items>> itemProvider) {
        List<ItemStack> items = new ArrayList<>();
        for (Items item : itemProvider.apply(getBody())) {
            if (item != null) {
                items.add(item.getItemStack());
            }
        }
        return items;
    }

    public List<ItemStack> getStorages() {
        return this.getItems(QuantumProcessor::getStorages);
    }

    public List<ItemStack> getAccelerators() {
        return this.getItems(QuantumProcessor::getAccelerators);
    }

    // Lazily created singleton (double-checked locking)
    @Generated
    public static QuantumProcessorConfig getInstance() {
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    QuantumProcessorConfig actualValue = new QuantumProcessorConfig();
                    value = actualValue == null ? instance : actualValue;
                    instance.set(value);
                }
            }
        }
        return (QuantumProcessorConfig) (value == instance ? null : value);
    }

    @Data
    @Builder
    @Accessors(chain = true)
    @FieldDefaults(level = AccessLevel.PRIVATE)
    public static class Items {
        String name;
        int meta;
        long amount;

        public ItemStack getItemStack() {
            return ItemStackUtils.getItemStack(this.name, this.meta, "", 1);
        }

        public boolean isStackEquals(ItemStack itemStack) {
            if (itemStack == null || itemStack.field_77994_a <= 0 || this.getItemStack() == null) return false;
            return this.getItemStack().func_77969_a(itemStack);
        }
    }

    @Data
    @Builder
    @Accessors(chain = true)
    public static class QuantumProcessor {
        @SerializedName("storages")
        private List<Items> storages;
        @SerializedName("accelerators")
        private List<Items> accelerators;
    }
}
