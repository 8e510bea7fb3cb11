/*
 * Per-player Forge capability holding the unlock stage and the ExtraContainer. Stage writes are
 * clamped to 0..MAX_STAGE, and save/load round-trip both values through one CompoundTag, which
 * copyFrom reuses to duplicate data between player instances. The static helpers look the
 * capability up on a player, with stageOf falling back to 0.
 */
package com.dorbemex.progressive.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Datos de progreso del jugador (capacidad de Forge): etapa actual y
 * contenedor extra.
 */
public class ProgressData {

    public static final Capability<ProgressData> CAP =
            CapabilityManager.get(new CapabilityToken<>() {});

    /**
     * Matches the three extra rows that the screens unlock one per stage.
     */
    public static final int MAX_STAGE = 3;

    private int stage = 0;
    private final ExtraContainer extra = new ExtraContainer();

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        // Clamps the value, for example 5 becomes 3 and -1 becomes 0.
        this.stage = Math.max(0, Math.min(MAX_STAGE, stage));
    }

    public ExtraContainer getExtra() {
        return extra;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("stage", stage);
        tag.m_128365_("extra", extra.saveToTag());
        return tag;
    }

    public void load(CompoundTag tag) {
        // Goes through setStage, so out-of-range saved values are clamped on load.
        setStage(tag.m_128451_("stage"));
        // 10: lista de CompoundTag.
        extra.loadFromTag(tag.m_128437_("extra", 10));
    }

    public void copyFrom(ProgressData other) {
        // Round-trips through a tag, so this instance keeps its own container and only receives
        // the stack contents.
        load(other.save());
    }

    public static LazyOptional<ProgressData> get(Player player) {
        return player.getCapability(CAP);
    }

    /** Etapa del jugador (0 si todavía no tiene la capacidad cargada). */
    public static int stageOf(Player player) {
        return get(player).map(ProgressData::getStage).orElse(0);
    }
}
