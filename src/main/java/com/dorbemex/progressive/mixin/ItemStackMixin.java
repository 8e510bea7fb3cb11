/*
 * Keeps stack counts above 127 through NBT by adding an int under mkf_count after save returns,
 * and reading it back once the tag constructor finishes, overriding the count that constructor
 * set.
 */
package com.dorbemex.progressive.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Saves counts above 127 under an extra key and restores them when a stack
 * is loaded from NBT.
 */
@Mixin(ItemStack.class)
public abstract class ItemStackMixin {

    @Shadow private int f_41587_;

    @Inject(method = "save", at = @At("RETURN"))
    private void mkf$saveCount(CompoundTag tag, CallbackInfoReturnable<CompoundTag> cir) {
        // Only counts above 127 add the key: a count of 64 writes nothing extra, while 200 stores
        // mkf_count as 200.
        if (f_41587_ > Byte.MAX_VALUE) {
            cir.getReturnValue().m_128405_("mkf_count", f_41587_);
        }
    }

    @Inject(method = "<init>(Lnet/minecraft/nbt/CompoundTag;)V", at = @At("RETURN"))
    private void mkf$loadCount(CompoundTag tag, CallbackInfo ci) {
        // 3 is the int tag type
        if (tag.m_128425_("mkf_count", 3)) {
            f_41587_ = tag.m_128451_("mkf_count");
        }
    }
}
