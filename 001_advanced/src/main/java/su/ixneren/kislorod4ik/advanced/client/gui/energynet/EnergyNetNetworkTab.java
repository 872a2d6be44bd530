/*
 * Edits a network's EU and RF maximums, public player charging, energy distribution and HUD
 * visibility, sending all of them to the server in one C2SApplyEnergyNetworkSettings packet. It
 * also opens a modal for per-unit HUD text templates, which are kept in client settings. Server
 * snapshots arrive through update and are copied into the controls by load, while user edits set
 * dirty, which stops later snapshots from overwriting them. Submitting, leaving a field or
 * pressing a toggle calls applyOrRestore: it either sends the values and waits for a snapshot that
 * echoes them, or reloads the last accepted snapshot when the values are invalid. The labels and
 * colours are suppliers that read the fields each time they are evaluated.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.energynet;

import java.math.BigDecimal;
import java.util.function.Consumer;

import su.ixneren.kislorod4ik.advanced.client.utils.EnergyNetClientUtils;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyNetworkStatistics;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SApplyEnergyNetworkSettings;
import su.ixneren.metaui.animation.scroll.ScrollState;
import su.ixneren.metaui.element.ElementList;
import su.ixneren.metaui.element.FixedSizeElement;
import su.ixneren.metaui.element.TextElement;
import su.ixneren.metaui.element.TextInputElement;
import su.ixneren.metaui.element.WindowElement;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.element.input.TextInputState;
import su.ixneren.metaui.factory.ElementListFactory;
import su.ixneren.metaui.factory.FixedSizeFactory;
import su.ixneren.metaui.factory.TextFactory;
import su.ixneren.metaui.factory.TextInputFactory;
import su.ixneren.metaui.factory.WindowFactory;
import su.ixneren.metaui.gui.AbstractModal;
import su.ixneren.metaui.misc.PositionType;
import su.ixneren.metaui.misc.Positioning;
import su.ixneren.metaui.misc.rect.Rect;

/**
 * Вкладка максимума сети и пользовательского HUD.
 */
final class EnergyNetNetworkTab {

    private static final int SETTINGS_WIDTH = 720;
    private static final int FIELD_WIDTH = 680;
    private static final int HUD_WIDTH = 580;
    private static final int HUD_INNER_WIDTH = 540;

    /**
     * These hold the input texts for the two maximums; create parses the EU field as a decimal and
     * the RF field as an integer.
     */
    private final TextInputState maxEUState = TextInputState.of();
    private final TextInputState maxRFState = TextInputState.of();
    /**
     * The HUD templates live here; they are only handed to HudTemplateModal and are never part of
     * the network packet.
     */
    private final EnergyNetTableSettings clientSettings;
    private final Consumer<AbstractModal> modalSink;
    /**
     * The last snapshot accepted by update. It is null until one arrives, which keeps
     * hasChargeUpgrade false and makes discard only clear dirty.
     */
    private EnergyNetworkStatistics snapshot;
    /**
     * True only while load fills the inputs, so markDirty ignores any text-change callback that
     * load triggers.
     */
    private boolean loading;
    /**
     * Set when local values differ from the last accepted snapshot; while it is set, update
     * ignores incoming snapshots so the user's typing is not overwritten.
     */
    private boolean dirty;
    /**
     * Set after a packet is sent. Until a snapshot equals the sent values, snapshots that do not
     * reflect them yet are dropped instead of reverting the controls.
     */
    private boolean awaitingServerState;
    private boolean playerChargePublic;
    /**
     * Starts true before any snapshot; load replaces it with the server value.
     */
    private boolean energyDistribution = true;
    /**
     * These local HUD toggles go out with the packet. The synced pair keeps the last values passed
     * to update, so discard can restore them after a rejected apply.
     */
    private boolean hudShowEU;
    private boolean hudShowRF;
    private boolean syncedHudShowEU;
    private boolean syncedHudShowRF;

    EnergyNetNetworkTab(EnergyNetTableSettings clientSettings, Consumer<AbstractModal> modalSink) {
        this.clientSettings = clientSettings;
        this.modalSink = modalSink;
    }

    /**
     * Nothing happens for a null snapshot or while dirty, and while awaiting only a matching
     * snapshot is taken. For example, after sending EU 2048, a snapshot still showing EU 1024 is
     * skipped and the input keeps 2048.
     */
    void update(EnergyNetworkStatistics snapshot, boolean hudShowEU, boolean hudShowRF) {
        if (snapshot == null || dirty) return;
        if (awaitingServerState && !matchesExpectedState(snapshot, hudShowEU, hudShowRF)) return;
        // Once accepted, this snapshot and its HUD flags become the restore point that discard
        // goes back to.
        awaitingServerState = false;
        this.snapshot = snapshot;
        syncedHudShowEU = hudShowEU;
        syncedHudShowRF = hudShowRF;
        load(snapshot, hudShowEU, hudShowRF);
    }

    /**
     * Both inputs share the same handlers: typing only marks dirty, and pressing Enter or losing
     * focus applies or restores, so values are sent once the user finishes with a field.
     * displaySettings is placed at the top of the HUD panel.
     */
    Element<?> create(ScrollState scroll, Element<?> displaySettings) {
        TextInputElement euInput = EnergyNetGuiElements.styleInput(TextInputFactory.decimal(maxEUState, 340, 42))
            .onTextChanged(text -> markDirty())
            .onSubmit(text -> applyOrRestore())
            .onFocusChanged(focused -> { if (!focused) applyOrRestore(); });
        TextInputElement rfInput = EnergyNetGuiElements.styleInput(TextInputFactory.integer(maxRFState, 340, 42))
            .onTextChanged(text -> markDirty())
            .onSubmit(text -> applyOrRestore())
            .onFocusChanged(focused -> { if (!focused) applyOrRestore(); });

        ElementList settings = ElementListFactory.vertical(PositionType.START, 18)
            .matchParentWidth()
            .add(
                TextFactory.text(
                        EnergyNetGuiUtils.tr("energy.net.dashboard.network.title"),
                        TextFactory.upheavalPro(),
                        36
                    ),
                field("energy.net.dashboard.network.max.eu", euInput, "EU")
                    .matchParentWidth(),
                field("energy.net.dashboard.network.max.rf", rfInput, "RF")
                    .matchParentWidth(),
                chargeField()
                    .matchParentWidth(),
                distributionField()
                    .matchParentWidth()
            );

        // Places the settings column of FIELD_WIDTH beside the HUD panel, scrolled vertically
        // through the given ScrollState with a content height of 469.
        return ElementListFactory.horizontal(PositionType.START, 20)
            .add(
                FixedSizeFactory.size(FIELD_WIDTH, 0)
                    .padding(20)
                    .highlight(Rect.noEdgeDouble(EnergyNetPalette.color(EnergyNetPalette.Role.PANEL), 0, 3))
                    .content(settings, Positioning.start(), Positioning.start()),
                hudPanel(displaySettings)
            )
            .scrollState(scroll)
            .scrollableContentHeight(469)
            .scrollbarY(true);
    }

    /**
     * Requires unsent edits and both values parsed and strictly positive. Text such as "0", "-5"
     * or an empty field fails, so applyOrRestore reloads the snapshot instead.
     */
    private boolean canApply() {
        BigDecimal maxEU = maxEUState.decimalValue();
        Integer maxRF = maxRFState.integerValue();
        return dirty
               && maxEU != null
               && maxEU.signum() > 0
               && maxRF != null
               && maxRF > 0;
    }

    /**
     * Sends all seven settings at once, including unchanged ones, with EU converted from the
     * decimal input to a double.
     */
    private boolean apply() {
        if (!canApply()) return false;
        new C2SApplyEnergyNetworkSettings(
            EnergyNetClientUtils.windowId(),
            maxEUState.decimalValue().doubleValue(),
            maxRFState.integerValue(),
            playerChargePublic,
            energyDistribution,
            hudShowEU,
            hudShowRF
        )
            .sendToServer();
        // Clearing dirty lets update run again, but awaitingServerState then limits it to a
        // snapshot that echoes these values.
        dirty = false;
        awaitingServerState = true;
        return true;
    }

    /**
     * Compares against the current controls, not a stored copy of the packet. EU uses the same
     * doubleValue conversion as apply, so input text "1.5" against euMaxEnergy 1.5 gives
     * Double.compare 0. The HUD flags come from the update arguments, and unparsable input never
     * matches.
     */
    private boolean matchesExpectedState(EnergyNetworkStatistics snapshot, boolean hudShowEU, boolean hudShowRF) {
        BigDecimal maxEU = maxEUState.decimalValue();
        Integer maxRF = maxRFState.integerValue();
        return maxEU != null
               && maxRF != null
               && Double.compare(snapshot.euMaxEnergy, maxEU.doubleValue()) == 0
               && snapshot.rfMaxEnergy == maxRF
               && snapshot.playerChargePublic == playerChargePublic
               && snapshot.energyDistribution == energyDistribution
               && hudShowEU == this.hudShowEU
               && hudShowRF == this.hudShowRF;
    }

    /**
     * Reloads the last accepted snapshot with the synced HUD flags, not the locally toggled ones.
     * With no snapshot yet, the typed values stay on screen but dirty is cleared.
     */
    private void discard() {
        if (snapshot != null) load(snapshot, syncedHudShowEU, syncedHudShowRF);
        else dirty = false;
    }

    /**
     * Writes the maximums in cleanDouble and plain integer form, e.g. 2048.0 shows as "2048", and
     * copies the toggles. It ends with dirty false because the controls now equal the loaded
     * state.
     */
    private void load(EnergyNetworkStatistics snapshot, boolean hudShowEU, boolean hudShowRF) {
        loading = true;
        maxEUState.text(EnergyNetGuiUtils.cleanDouble(snapshot.euMaxEnergy));
        maxRFState.text(String.valueOf(snapshot.rfMaxEnergy));
        this.playerChargePublic = snapshot.playerChargePublic;
        this.energyDistribution = snapshot.energyDistribution;
        this.hudShowEU = hudShowEU;
        this.hudShowRF = hudShowRF;
        loading = false;
        dirty = false;
    }

    private void markDirty() {
        if (!loading) dirty = true;
    }

    /**
     * Does nothing when clean; otherwise it sends the values, or reverts everything to the
     * snapshot when canApply rejects them.
     */
    private void applyOrRestore() {
        if (!dirty || apply()) return;
        discard();
    }

    /**
     * Builds a label above a row in which the input takes the remaining width next to a unit
     * suffix. The suffix "RF" picks the RF colour, and any other text picks the EU colour.
     */
    @SuppressWarnings("unchecked")
    private Element<?> field(String key, Element<?> input, String suffix) {
        return (Element<?>) ElementListFactory.vertical(PositionType.START, 12)
            .padding(15)
            .highlight(Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.PANEL_ALT)))
            .add(
                TextFactory.text(EnergyNetGuiUtils.tr(key), TextFactory.fiveBold(), 14)
                    .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_SECONDARY)),
                ElementListFactory.horizontal(PositionType.CENTER, 12)
                    .matchParentWidth()
                    .add(
                        input.weight(1f),
                        TextFactory.text(suffix, TextFactory.upheavalPro(), 30)
                            .color(EnergyNetPalette.color(suffix.equals("RF")
                                                              ? EnergyNetPalette.Role.RF
                                                              : EnergyNetPalette.Role.EU))
                    )
            );
    }

    /**
     * The label and colour suppliers follow playerChargePublic as it changes. hasChargeUpgrade is
     * passed as the button's fourth argument and also chooses between the available and locked
     * texts.
     */
    private Element<?> chargeField() {
        return (Element<?>) ElementListFactory.vertical(PositionType.START, 12)
            .padding(15)
            .highlight(Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.PANEL_ALT)))
            .add(
                TextFactory.text(
                        EnergyNetGuiUtils.tr("energy.net.dashboard.network.charge"),
                        TextFactory.fiveBold(),
                        14
                    )
                    .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_SECONDARY)),
                EnergyNetGuiElements.actionButton(
                    () -> EnergyNetGuiUtils.tr(
                        playerChargePublic
                            ? "energy.net.dashboard.network.charge.public"
                            : "energy.net.dashboard.network.charge.private"
                    ),
                    300,
                    42,
                    () -> {
                        // The flip is sent at once together with the current text inputs. If
                        // either input holds an invalid value, canApply fails and discard undoes
                        // this flip as well.
                        playerChargePublic = !playerChargePublic;
                        markDirty();
                        applyOrRestore();
                    },
                    this::hasChargeUpgrade,
                    () -> EnergyNetPalette.color(playerChargePublic
                                                     ? EnergyNetPalette.Role.SUCCESS
                                                     : EnergyNetPalette.Role.CONTROL)
                ),
                TextFactory.text(
                        () -> EnergyNetGuiUtils.tr(hasChargeUpgrade()
                                                       ? "energy.net.dashboard.network.charge.available"
                                                       : "energy.net.dashboard.network.charge.locked"),
                        TextFactory.pixel(),
                        13
                    )
                    .matchParentWidth()
                    .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED))
            );
    }

    /**
     * Built the same way as the charge card, with a wrapped description and a button whose fourth
     * argument is always true.
     */
    private Element<?> distributionField() {
        return (Element<?>) ElementListFactory.vertical(PositionType.START, 12)
            .padding(15)
            .highlight(Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.PANEL_ALT)))
            .add(
                TextFactory.text(
                        EnergyNetGuiUtils.tr("energy.net.dashboard.network.distribution"),
                        TextFactory.fiveBold(),
                        14
                    )
                    .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_SECONDARY)),
                TextFactory.wrapped(
                        EnergyNetGuiUtils.tr("energy.net.dashboard.network.distribution.description"),
                        TextFactory.pixel(),
                        13,
                        FIELD_WIDTH - 30
                    )
                    .matchParentWidth()
                    .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED)),
                EnergyNetGuiElements.actionButton(
                    () -> EnergyNetGuiUtils.tr(
                        energyDistribution
                            ? "energy.net.dashboard.network.distribution.enabled"
                            : "energy.net.dashboard.network.distribution.disabled"
                    ),
                    240,
                    42,
                    () -> {
                        // Sent immediately like the charge toggle, so an invalid maximum in the
                        // inputs makes discard revert this flip too.
                        energyDistribution = !energyDistribution;
                        markDirty();
                        applyOrRestore();
                    },
                    () -> true,
                    () -> EnergyNetPalette.color(energyDistribution
                                                     ? EnergyNetPalette.Role.SUCCESS
                                                     : EnergyNetPalette.Role.CONTROL)
                )
            );
    }

    /**
     * The column holds the passed display settings first, then the title, the description wrapped
     * to HUD_INNER_WIDTH, and the EU and RF cards.
     */
    private Element<?> hudPanel(Element<?> displaySettings) {
        return FixedSizeFactory.size(HUD_INNER_WIDTH, 0)
            .padding(20)
            .highlight(Rect.noEdgeDouble(EnergyNetPalette.color(EnergyNetPalette.Role.PANEL), 0, 3))
            .content(
                ElementListFactory.vertical(PositionType.START, 18)
                    .matchParentWidth()
                    .add(
                        displaySettings.matchParentWidth(),
                        TextFactory.text(
                            EnergyNetGuiUtils.tr("energy.net.dashboard.network.hud.title"),
                            TextFactory.upheavalPro(),
                            36
                        ),
                        TextFactory.wrapped(
                                EnergyNetGuiUtils.tr("energy.net.dashboard.network.hud.description"),
                                TextFactory.pixel(),
                                14,
                                HUD_INNER_WIDTH
                            )
                            .matchParentWidth()
                            .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED)),
                        hudUnitCard(false).matchParentWidth(),
                        hudUnitCard(true).matchParentWidth()
                    ),
                Positioning.start(),
                Positioning.start()
            );
    }

    /**
     * With rf false this builds the EU card, and with rf true the RF card. The toggle flips only
     * that unit's flag, and the edit button passes a HudTemplateModal for the same unit to
     * modalSink.
     */
    @SuppressWarnings("unchecked")
    private Element<?> hudUnitCard(boolean rf) {
        return (Element<?>) ElementListFactory.vertical(PositionType.START, 15)
            .padding(15)
            .highlight(Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.PANEL_ALT)))
            .add(
                ElementListFactory.horizontal(PositionType.CENTER, 15)
                    .matchParentWidth()
                    .add(
                        TextFactory.text(
                                EnergyNetGuiUtils.tr(rf
                                                         ? "energy.net.dashboard.network.hud.rf"
                                                         : "energy.net.dashboard.network.hud.eu"),
                                TextFactory.pixel(),
                                16
                            )
                            .weight(1f)
                            .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY)),
                        EnergyNetGuiElements.actionButton(
                            () -> EnergyNetGuiUtils.tr(isHudVisible(rf)
                                                           ? "energy.net.dashboard.network.hud.enabled"
                                                           : "energy.net.dashboard.network.hud.disabled"),
                            130,
                            38,
                            () -> toggleHud(rf),
                            () -> true,
                            () -> EnergyNetPalette.color(isHudVisible(rf)
                                                             ? EnergyNetPalette.Role.SUCCESS
                                                             : EnergyNetPalette.Role.CONTROL)
                        )
                    ),
                EnergyNetGuiElements.actionButton(
                    () -> EnergyNetGuiUtils.tr("energy.net.dashboard.network.hud.template.edit"),
                    510,
                    42,
                    () -> modalSink.accept(new HudTemplateModal(rf, clientSettings)),
                    () -> true,
                    () -> EnergyNetPalette.color(EnergyNetPalette.Role.ACCENT)
                )
            );
    }

    /**
     * False until a snapshot has been accepted.
     */
    private boolean hasChargeUpgrade() {
        return snapshot != null && snapshot.hasPlayerChargeUpgrade;
    }

    private boolean isHudVisible(boolean rf) {
        return rf ? hudShowRF : hudShowEU;
    }

    /**
     * Goes through markDirty and applyOrRestore like the other toggles, so the HUD choice reaches
     * the server inside the settings packet.
     */
    private void toggleHud(boolean rf) {
        if (rf) hudShowRF = !hudShowRF;
        else hudShowEU = !hudShowEU;
        markDirty();
        applyOrRestore();
    }

    @SuppressWarnings("unchecked")
    private static final class HudTemplateModal extends AbstractModal {

        private final boolean rf;
        private final EnergyNetTableSettings settings;
        private final TextInputState templateState;

        private HudTemplateModal(boolean rf, EnergyNetTableSettings settings) {
            this.rf = rf;
            this.settings = settings;
            // The stored template is read once, when the modal is built.
            this.templateState = TextInputState.of(settings.getHudTemplate(rf));
        }

        @Override
        protected Element<?> createContent() {
            TextInputElement templateInput = EnergyNetGuiElements.styleInput(TextInputFactory.textarea(templateState, 620, 250))
                .placeholder(EnergyNetTableSettings.getDefaultHudTemplate(rf));
            return WindowFactory.window()
                .padding(20)
                .content(
                    ElementListFactory.vertical(PositionType.START, 14)
                        .add(
                            TextFactory.text(
                                    EnergyNetGuiUtils.trf(
                                        "energy.net.dashboard.network.hud.template.modal.title",
                                        rf ? "RF" : "EU"
                                    ),
                                    TextFactory.upheavalPro(),
                                    36
                                )
                                .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY)),
                            TextFactory.wrapped(
                                    EnergyNetGuiUtils.tr("energy.net.dashboard.network.hud.template.variables"),
                                    TextFactory.pixel(),
                                    12,
                                    620,
                                    Positioning.start(),
                                    3
                                )
                                .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED)),
                            templateInput,
                            ElementListFactory.horizontal(PositionType.CENTER, 8)
                                .add(
                                    EnergyNetGuiElements.actionButton(
                                        () -> EnergyNetGuiUtils.tr("energy.net.dashboard.save"),
                                        201,
                                        42,
                                        this::saveTemplate,
                                        () -> true,
                                        () -> EnergyNetPalette.color(EnergyNetPalette.Role.SUCCESS)
                                    ),
                                    EnergyNetGuiElements.actionButton(
                                        () -> EnergyNetGuiUtils.tr("energy.net.dashboard.network.hud.template.default"),
                                        201,
                                        42,
                                        () -> templateState.text(EnergyNetTableSettings.getDefaultHudTemplate(rf)),
                                        () -> true,
                                        () -> EnergyNetPalette.color(EnergyNetPalette.Role.ACCENT_SECONDARY)
                                    ),
                                    EnergyNetGuiElements.actionButton(
                                        () -> EnergyNetGuiUtils.tr("energy.net.dashboard.unsaved.back"),
                                        202,
                                        42,
                                        this::close,
                                        () -> true,
                                        () -> EnergyNetPalette.color(EnergyNetPalette.Role.CONTROL)
                                    )
                                )
                        ),
                    Positioning.start(),
                    Positioning.start()
                );
        }

        /**
         * Stores the text as it stands, even if it is empty, then closes the modal.
         */
        private void saveTemplate() {
            settings.setHudTemplate(rf, templateState.text());
            close();
        }
    }
}
