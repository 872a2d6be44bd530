/*
 * Creates Forestry classifications and bee species from the JSON config lists and registers them
 * in the bee root with their genome templates and breeding mutations. init must run before
 * loadComplete. init registers classifications before bees, because each bee looks up its branch.
 * It then creates and registers each species in list order and queues the adding of products and
 * specialties, which loadComplete later runs.
 */
package su.ixneren.kislorod4ik.advanced.common.forestry.bees;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.IAlleleBeeSpeciesCustom;
import forestry.api.apiculture.IBeeRoot;
import forestry.api.genetics.AlleleManager;
import forestry.api.genetics.IAllele;
import forestry.api.genetics.IClassification;
import forestry.apiculture.genetics.BeeMutation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.experimental.UtilityClass;

import su.ixneren.kislorod4ik.advanced.common.forestry.data.MetaBeeClassificationData;
import su.ixneren.kislorod4ik.advanced.common.forestry.data.MetaBeeData;
import su.ixneren.kislorod4ik.advanced.common.forestry.data.MetaBeeDrop;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.MetaBeeClassificationConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.MetaBeesConfig;

@UtilityClass
public class MetaBeeManager {

    private IBeeRoot beeRoot = null;
    private final List<Runnable> tasksLoadCompleted = new ArrayList<>();

    /**
     * Рут пчел
     */
    public IBeeRoot getBeeRoot() {
        // Fetched from the registry on first use and reused afterwards.
        if (beeRoot == null) beeRoot = (IBeeRoot) AlleleManager.alleleRegistry.getSpeciesRoot("rootBees");
        return beeRoot;
    }

    /**
     * Инициализация классификаций и пчел
     */
    public void init() {
        initClassifications();
        initBees();
    }

    /**
     * Инициализация классификаций
     */
    private void initClassifications() {
        for (MetaBeeClassificationData data : MetaBeeClassificationConfig.list) {
            AlleleManager.alleleRegistry.registerClassification(new MetaBeeClassification(data));
        }
    }

    /**
     * Инициализация пчел
     */
    @SuppressWarnings("ConstantConditions")
    private void initBees() {
        for (MetaBeeData data : MetaBeesConfig.list) {
            // initBee creates the species and adds it to its classification; registerMetaBee then
            // builds the genome around that species.
            registerMetaBee(data, initBee(data));
        }
    }

    /**
     * Первичная инициализация пчелы
     *
     * @param bee данные из конфигурации
     * @return параметры пчелы
     */
    private static IAlleleBeeSpeciesCustom initBee(MetaBeeData bee) {
        String id = MetaBeesConfig.prefixSpeciesId + bee.name;

        // Стандартная инициализация частей пчелы
        IClassification classification = AlleleManager.alleleRegistry.getClassification(bee.branch);
        // bee.branch must name a registered classification, since the species is added to it
        // below; the name and description keys are id.name and id.description.
        IAlleleBeeSpeciesCustom species = BeeManager.beeFactory.createSpecies(id, bee.dominant,
            MetaBeesConfig.authority, id + ".name", id + ".description", classification, bee.name, bee.firstColor
            , bee.secondColor);

        // Дополнительные параметры пчелы
        if (bee.nocturnal) species.setNocturnal();
        if (bee.glowing) species.setHasEffect();
        if (bee.secret) species.setIsSecret();
        if (!bee.speciesCounted) species.setIsNotCounted();

        // Предметы являющиеся продуктами и специализацией. Добавляются отложенно, в loadComplete
        tasksLoadCompleted.add(() -> {
            // The stacks are resolved and added only when loadComplete runs these tasks.
            for (MetaBeeDrop product : bee.products) species.addProduct(product.getStack(), product.chance);
            for (MetaBeeDrop specialty : bee.specialty) species.addSpecialty(specialty.getStack(), specialty.chance);
        });

        if (bee.customIcons != null && !bee.customIcons.isEmpty()) {
            species.setCustomBeeIconProvider(MetaBeeIconProvider.of(bee.customIcons));
        }

        // This membership lets AlleleUtils.findBeeSpecies find this bee when later breeding
        // entries name it as a parent.
        classification.addMemberSpecies(species);

        return species;
    }

    /**
     * Регистрация пчелы
     */
    private static void registerMetaBee(MetaBeeData bee, IAlleleBeeSpeciesCustom species) {
        IAllele[] genome = AlleleUtils.createBeeGenome(bee, species);
        getBeeRoot().registerTemplate(species.getUID(), genome);
        registerBreeding(bee, genome);
    }

    private static void registerBreeding(MetaBeeData data, IAllele[] genome) {
        // With fewer than two parents no mutation is made; only the first two parents are used.
        if (data.parent == null || data.parent.size() < 2) return;

        // Each parent UID must resolve, or requireNonNull throws. The lookup scans classification
        // members, so a parent from this config must come earlier in the list.
        BeeMutation mutation = new BeeMutation(
            Objects.requireNonNull(AlleleUtils.findBeeSpecies(data.parent.get(0))),
            Objects.requireNonNull(AlleleUtils.findBeeSpecies(data.parent.get(1))),
            genome,
            data.chanceBreeding
        );

        getBeeRoot().registerMutation(mutation);
    }

    public void loadComplete() {
        // Runs the queued tasks in bee order; the list is not cleared afterwards.
        for (Runnable runnable : tasksLoadCompleted) runnable.run();
    }
}
