/*
 * Attaches one ProgressData to its holder and persists it: the capability lookup hands out a
 * cached LazyOptional of that single instance, and saving and loading delegate straight to the
 * data's own NBT methods, so whatever load reads must match what save writes.
 */
package com.dorbemex.progressive.data;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/** Proveedor de la capacidad: un ProgressData por jugador, guardado con el jugador. */
public class ProgressProvider implements ICapabilitySerializable<CompoundTag> {

    private final ProgressData data = new ProgressData();
    private final LazyOptional<ProgressData> optional = LazyOptional.of(() -> data);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return ProgressData.CAP.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return data.save();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        data.load(tag);
    }
}
