package su.ixneren.kislorod4ik.advanced.client.gui.energynet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.Supplier;

import lombok.Value;
import net.minecraft.item.ItemStack;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import su.ixneren.metaui.element.TextInputElement;
import su.ixneren.metaui.element.WindowElement;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.element.input.TextInputState;
import su.ixneren.metaui.factory.ElementListFactory;
import su.ixneren.metaui.factory.TextFactory;
import su.ixneren.metaui.factory.TextInputFactory;
import su.ixneren.metaui.factory.TooltipFactory;
import su.ixneren.metaui.factory.WindowFactory;
import su.ixneren.metaui.gui.AbstractModal;
import su.ixneren.metaui.misc.PositionType;
import su.ixneren.metaui.misc.Positioning;

final class EnergyNetConsumersTab {

    /**
     * This is a modal for grouping the chosen consumers. It collects a name, an icon, an enabled
     * flag, a priority and a shared limit. It hands the result to createHandler as a
     * GroupCreationDraft and then closes.
     */
    private static final class CreateGroupModal extends AbstractModal {
        private final List<EnergyConsumerKey> members;
        private final TextInputState nameState = TextInputState.of();
        private final TextInputState priorityState = TextInputState.of();
        private final TextInputState limitState = TextInputState.of();
        private final BiFunction<Supplier<ItemStack>, Consumer<ItemStack>, Element<?>> iconPicker;
        private final Consumer<GroupCreationDraft> createHandler;
        private boolean enabled = true;
        private ItemStack icon;

        CreateGroupModal(
            Collection<EnergyConsumerKey> members,
            int groupNumber,
            BiFunction<Supplier<ItemStack>, Consumer<ItemStack>, Element<?>> iconPicker,
            Consumer<GroupCreationDraft> createHandler
        ) {
            // The members are copied, so later changes to the caller's collection do not change
            // the member count or the draft.
            this.members = new ArrayList<>(members);
            this.iconPicker = iconPicker;
            this.createHandler = createHandler;
            // The default name is numbered by groupNumber so that consecutive new groups get
            // distinct suggested names.
            nameState.text(
                EnergyNetGuiUtils.trf(
                    "energy.net.dashboard.group.default.name",
                    groupNumber
                )
            );
            priorityState.text("0");
            limitState.text("0");
        }

        @Override
        protected Element<?> createContent() {
            var nameInput = EnergyNetGuiElements
                .styleInput(TextInputFactory.string(nameState, 500, 40))
                .placeholder(
                    EnergyNetGuiUtils.tr("energy.net.dashboard.group.name")
                );
            var priorityInput = EnergyNetGuiElements.styleInput(
                TextInputFactory.integer(priorityState, 246, 40)
            );
            // The cast is needed so that tooltip can be attached to the result of styleInput. The
            // tooltip explains that the limit is shared across the group.
            var limitInput = (TextInputElement) EnergyNetGuiElements
                .styleInput(TextInputFactory.decimal(limitState, 246, 40))
                .tooltip(
                    TooltipFactory.tooltip(
                        TextFactory.wrapped(
                            EnergyNetGuiUtils.tr(
                                "energy.net.dashboard.group.limit.shared"
                            ),
                            TextFactory.pixel(),
                            14,
                            360
                        )
                    )
                );
            return ((WindowElement) WindowFactory.window()
                .padding(15))
                .content(
                    ElementListFactory.vertical(PositionType.START, 14)
                        .add(
                            TextFactory.text(
                                EnergyNetGuiUtils.tr(
                                    "energy.net.dashboard.group.new"
                                ),
                                TextFactory.upheavalPro(),
                                36
                            ).color(
                                EnergyNetPalette.color(
                                    EnergyNetPalette.Role.TEXT_PRIMARY
                                )
                            ),
                            TextFactory.text(
                                EnergyNetGuiUtils.trf(
                                    "energy.net.dashboard.group.create.members",
                                    members.size()
                                ),
                                TextFactory.pixel(),
                                13
                            ).color(
                                EnergyNetPalette.color(
                                    EnergyNetPalette.Role.TEXT_MUTED
                                )
                            ),
                            nameInput,
                            iconPicker.apply(
                                () -> icon,
                                stack -> icon =
                                    EnergyNetGuiUtils.copyIcon(stack)
                            ),
                            ElementListFactory.horizontal(
                                PositionType.CENTER,
                                8
                            ).add(
                                EnergyNetGuiElements.labeledInput(
                                    "energy.net.dashboard.group.priority",
                                    priorityInput,
                                    246
                                ),
                                EnergyNetGuiElements.labeledInput(
                                    "energy.net.dashboard.group.limit",
                                    limitInput,
                                    246
                                )
                            ),
                            EnergyNetGuiElements.actionButton(
                                () ->
                                    enabled
                                        ? EnergyNetGuiUtils.tr(
                                              "energy.net.dashboard.group.enabled"
                                          )
                                        : EnergyNetGuiUtils.tr(
                                              "energy.net.dashboard.group.disabled"
                                          ),
                                500,
                                38,
                                () -> enabled = !enabled,
                                () -> true,
                                () ->
                                    enabled
                                        ? EnergyNetPalette.color(
                                              EnergyNetPalette.Role.SUCCESS
                                          )
                                        : EnergyNetPalette.color(
                                              EnergyNetPalette.Role.WARNING
                                          )
                            ),
                            EnergyNetGuiElements.separator(500),
                            ElementListFactory.horizontal(
                                PositionType.CENTER,
                                8
                            ).add(
                                EnergyNetGuiElements.actionButton(
                                    () ->
                                        EnergyNetGuiUtils.tr(
                                            "energy.net.dashboard.group.create.confirm"
                                        ),
                                    246,
                                    42,
                                    this::createGroup,
                                    this::canCreate,
                                    () ->
                                        EnergyNetPalette.color(
                                            EnergyNetPalette.Role.SUCCESS
                                        )
                                ),
                                EnergyNetGuiElements.actionButton(
                                    () ->
                                        EnergyNetGuiUtils.tr(
                                            "energy.net.dashboard.unsaved.back"
                                        ),
                                    246,
                                    42,
                                    () -> close(),
                                    () -> true,
                                    () ->
                                        EnergyNetPalette.color(
                                            EnergyNetPalette.Role.CONTROL
                                        )
                                )
                            )
                        ),
                    Positioning.start(),
                    Positioning.start()
                );
        }

        /**
         * Creation needs at least one member, a trimmed name of 1 to 32 characters, a parseable
         * integer priority and a non-negative decimal limit. The defaults "0" and "0" pass.
         */
        private boolean canCreate() {
            var name = nameState.text()
                .trim();
            var priority = priorityState.integerValue();
            var limit = limitState.decimalValue();
            return !members.isEmpty() &&
                !name.isEmpty() &&
                name.length() <= 32 &&
                priority != null &&
                limit != null &&
                limit.signum() >= 0;
        }

        /**
         * The check is repeated because the button's enabled state may lag behind the input.
         */
        private void createGroup() {
            if (!canCreate()) {
                return;
            }
            // The name is trimmed again so the stored name matches the one canCreate checked. The
            // limit is narrowed from decimal to double here.
            createHandler.accept(
                new GroupCreationDraft(
                    nameState.text()
                        .trim(),
                    new ArrayList<>(members),
                    enabled,
                    priorityState.integerValue(),
                    limitState.decimalValue()
                        .doubleValue(),
                    EnergyNetGuiUtils.copyIcon(icon)
                )
            );
            close();
        }
    }

    /**
     * This is a confirmation modal that passes the group id to deleteHandler only when Delete is
     * pressed. Back just closes it.
     */
    private static final class DeleteGroupModal extends AbstractModal {
        private final int groupId;
        private final IntConsumer deleteHandler;

        DeleteGroupModal(int groupId, IntConsumer deleteHandler) {
            this.groupId = groupId;
            this.deleteHandler = deleteHandler;
        }

        @Override
        protected Element<?> createContent() {
            return ((WindowElement) WindowFactory.window()
                .padding(20))
                .content(
                    ElementListFactory.vertical(PositionType.CENTER, 18)
                        .add(
                            TextFactory.text(
                                EnergyNetGuiUtils.tr(
                                    "energy.net.dashboard.group.delete.title"
                                ),
                                TextFactory.upheavalPro(),
                                36
                            ).color(
                                EnergyNetPalette.color(
                                    EnergyNetPalette.Role.TEXT_PRIMARY
                                )
                            ),
                            TextFactory.wrapped(
                                EnergyNetGuiUtils.tr(
                                    "energy.net.dashboard.group.delete.text"
                                ),
                                TextFactory.pixel(),
                                14,
                                430,
                                Positioning.center(),
                                4
                            ).color(
                                EnergyNetPalette.color(
                                    EnergyNetPalette.Role.TEXT_MUTED
                                )
                            ),
                            ElementListFactory.horizontal(
                                PositionType.CENTER,
                                10
                            ).add(
                                EnergyNetGuiElements.actionButton(
                                    () ->
                                        EnergyNetGuiUtils.tr(
                                            "energy.net.dashboard.group.delete"
                                        ),
                                    180,
                                    42,
                                    this::delete,
                                    () -> true,
                                    () ->
                                        EnergyNetPalette.color(
                                            EnergyNetPalette.Role.DANGER
                                        )
                                ),
                                EnergyNetGuiElements.actionButton(
                                    () ->
                                        EnergyNetGuiUtils.tr(
                                            "energy.net.dashboard.unsaved.back"
                                        ),
                                    140,
                                    42,
                                    () -> close(),
                                    () -> true,
                                    () ->
                                        EnergyNetPalette.color(
                                            EnergyNetPalette.Role.CONTROL
                                        )
                                )
                            )
                        ),
                    Positioning.center()
                );
        }

        /**
         * The modal closes before the handler runs, so the handler sees the modal already
         * dismissed.
         */
        private void delete() {
            close();
            deleteHandler.accept(groupId);
        }
    }

    /**
     * This is an immutable snapshot of the create form as it was validated when Create was
     * pressed.
     */
    @Value
    private static final class GroupCreationDraft {
        private final String name;
        private final List<EnergyConsumerKey> members;
        private final boolean enabled;
        private final int priority;
        private final double limit;
        private final ItemStack icon;
    }

    /**
     * These are per-row sums over online members. priority and limit are null when the online
     * members disagree, or when none are online.
     */
    @Value
    private static class RowTotals {
        int onlineCount;
        int enabledCount;
        double taken;
        double stored;
        double capacity;
        boolean knownEnergy;
        Integer priority;
        Double limit;

        /**
         * Only online members count toward every total; offline members are skipped entirely, so
         * an all-offline list yields zero counts, zero sums, known false and null priority and
         * limit.
         */
        static RowTotals of(List<MemberView> members) {
            int online = 0;
            int enabled = 0;
            double taken = 0;
            double stored = 0;
            double capacity = 0;
            boolean known = false;
            Integer priority = null;
            Double limit = null;
            for (MemberView member : members) {
                if (!member.isOnline()) {
                    continue;
                }
                var record = member.getRecord();
                // The first online member seeds the shared priority and limit that later members
                // are compared against.
                if (online == 0) {
                    priority = record.getPriority();
                    limit = record.getLimit();
                } else {
                    // Once two online members disagree, the value becomes null and stays null for
                    // the rest of the loop, which the editor shows as a mixed value. For example,
                    // priorities 5, 5, 3 give null, while 5, 5, 5 give 5.
                    if (priority != null &&
                        priority != record.getPriority()
                    ) {
                        priority = null;
                    }
                    // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0,
                    // unlike the == operator.
                    if (limit != null &&
                        Double.compare(limit, record.getLimit()) != 0
                    ) {
                        limit = null;
                    }
                }
                // online is incremented after the seeding check, so the seeding branch runs only
                // for the first online member.
                online++;
                if (record.isEnabled()) {
                    enabled++;
                }
                taken += record.getTaken();
                // A negative stored or maximum energy is read as unknown, so that member is left
                // out of both stored and capacity. The stored and capacity sums therefore always
                // cover the same members. known is true only if at least one member reported both
                // values.
                if (record.getHasEnergy() >= 0 &&
                    record.getMaxEnergy() >= 0
                ) {
                    stored += record.getHasEnergy();
                    capacity += record.getMaxEnergy();
                    known = true;
                }
            }
            return new RowTotals(
                online,
                enabled,
                taken,
                stored,
                capacity,
                known,
                priority,
                limit
            );
        }
    }

    /**
     * This modal edits a single column, PRIORITY or LIMIT, for all targets at once. The initial
     * value comes from the shared value computed for the row.
     */
    private static final class MetricEditModal extends AbstractModal {
        private final EnergyNetTableSettings.Column column;
        private final SettingTargets targets;
        private final TextInputState valueState = TextInputState.of();
        private final BiConsumer<Integer, Double> saveHandler;

        MetricEditModal(
            EnergyNetTableSettings.Column column,
            SettingTargets targets,
            Integer priority,
            Double limit,
            BiConsumer<Integer, Double> saveHandler
        ) {
            this.column = column;
            this.targets = targets;
            this.saveHandler = saveHandler;
            // A null priority or limit means the selected targets disagree. The field is then left
            // empty so the "mixed" placeholder shows, and Save stays disabled until a value is
            // typed.
            if (column ==
                EnergyNetTableSettings.Column.PRIORITY
            ) {
                valueState.text(
                    priority == null ? ""
                        : String.valueOf(priority)
                );
            } else {
                valueState.text(
                    limit == null
                        ? ""
                        : EnergyNetGuiUtils.cleanDouble(limit)
                );
            }
        }

        @Override
        protected Element<?> createContent() {
            // The label key is used for both the title and the field label, so the two always name
            // the same column.
            var labelKey =
                column ==
                    EnergyNetTableSettings.Column.PRIORITY
                    ? "energy.net.dashboard.editor.priority"
                    : "energy.net.dashboard.editor.limit";
            Element<?> valueInput =
                column ==
                    EnergyNetTableSettings.Column.PRIORITY
                    ? EnergyNetGuiElements.styleInput(
                          TextInputFactory.integer(valueState, 460, 40)
                      )
                          .placeholder(
                              EnergyNetGuiUtils.tr(
                                  "energy.net.dashboard.mixed"
                              )
                          )
                    : EnergyNetGuiElements.styleInput(
                          TextInputFactory.decimal(valueState, 460, 40)
                      )
                          .placeholder(
                              EnergyNetGuiUtils.tr(
                                  "energy.net.dashboard.mixed"
                              )
                          );
            // The limit column gets an extra hint in front of the common edit hint. Priority shows
            // only the common hint.
            valueInput.tooltip(
                TooltipFactory.tooltip(
                    TextFactory.wrapped(
                        column ==
                            EnergyNetTableSettings.Column.LIMIT
                            ? EnergyNetGuiUtils.tr(
                                  "energy.net.dashboard.editor.limit.hint"
                              ) +
                              " " +
                              EnergyNetGuiUtils.tr(
                                  "energy.net.dashboard.metric.edit.hint"
                              )
                            : EnergyNetGuiUtils.tr(
                                  "energy.net.dashboard.metric.edit.hint"
                              ),
                        TextFactory.pixel(),
                        14,
                        360
                    )
                )
            );
            return ((WindowElement) WindowFactory.window()
                .padding(15))
                .content(
                    ElementListFactory.vertical(PositionType.START, 14)
                        .add(
                            TextFactory.text(
                                EnergyNetGuiUtils.trf(
                                    "energy.net.dashboard.metric.edit.title",
                                    EnergyNetGuiUtils.tr(labelKey)
                                ),
                                TextFactory.upheavalPro(),
                                36
                            ).color(
                                EnergyNetPalette.color(
                                    EnergyNetPalette.Role.TEXT_PRIMARY
                                )
                            ),
                            TextFactory.text(
                                EnergyNetGuiUtils.trf(
                                    "energy.net.dashboard.metric.edit.summary",
                                    targets.getMechanismCount(),
                                    targets.getGroupIds()
                                        .size()
                                    ),
                                TextFactory.pixel(),
                                13
                            ).color(
                                EnergyNetPalette.color(
                                    EnergyNetPalette.Role.TEXT_MUTED
                                )
                            ),
                            EnergyNetGuiElements.labeledInput(
                                labelKey,
                                valueInput,
                                460
                            ),
                            ElementListFactory.horizontal(
                                PositionType.CENTER,
                                8
                            ).add(
                                EnergyNetGuiElements.actionButton(
                                    () ->
                                        EnergyNetGuiUtils.tr(
                                            "energy.net.dashboard.save"
                                        ),
                                    226,
                                    42,
                                    this::save,
                                    this::canSave,
                                    () ->
                                        EnergyNetPalette.color(
                                            EnergyNetPalette.Role.SUCCESS
                                        )
                                ),
                                EnergyNetGuiElements.actionButton(
                                    () ->
                                        EnergyNetGuiUtils.tr(
                                            "energy.net.dashboard.unsaved.back"
                                        ),
                                    226,
                                    42,
                                    () -> close(),
                                    () -> true,
                                    () ->
                                        EnergyNetPalette.color(
                                            EnergyNetPalette.Role.CONTROL
                                        )
                                )
                            )
                        ),
                    Positioning.start(),
                    Positioning.start()
                );
        }

        /**
         * Priority needs only a parseable integer. The limit must parse and must not be negative,
         * and zero is allowed.
         */
        private boolean canSave() {
            if (column ==
                EnergyNetTableSettings.Column.PRIORITY
            ) {
                return valueState.integerValue() != null;
            }
            var limit = valueState.decimalValue();
            return limit != null &&
                limit.signum() >= 0;
        }

        /**
         * canSave is checked again here, so a stale button state cannot pass an unparsed or
         * negative value to the handler.
         */
        private void save() {
            if (!canSave()) {
                return;
            }
            // Only the edited column carries a real value; the other argument is always 0. The
            // save handler must use the column to know which of the two values applies.
            var priority =
                column ==
                    EnergyNetTableSettings.Column.PRIORITY
                    ? valueState.integerValue()
                    : 0;
            var limit =
                column ==
                    EnergyNetTableSettings.Column.LIMIT
                    ? valueState.decimalValue()
                        .doubleValue()
                    : 0D;
            saveHandler.accept(priority, limit);
            close();
        }
    }
}
