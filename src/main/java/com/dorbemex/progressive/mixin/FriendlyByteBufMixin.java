/*
 * Replaces the buffer's item stack reading and writing with its own layout: a presence boolean,
 * then the item, the count and a tag. Each injection runs at method head and cancels the original
 * by setting a return value. Both write hooks share one private writer, and the reader must take
 * fields in exactly the order that writer emits them, or every later field in the packet shifts.
 */
package com.dorbemex.progressive.mixin;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Reads and writes item stack counts as var-ints so counts above 127
 * survive the network.
 */
@Mixin(FriendlyByteBuf.class)
public abstract class FriendlyByteBufMixin {

    @Inject(method = "readItem", at = @At("HEAD"), cancellable = true)
    private void mkf$readItem(CallbackInfoReturnable<ItemStack> cir) {
        FriendlyByteBuf self = (FriendlyByteBuf) (Object) this;
        // A false flag means an empty stack, and nothing else follows it, matching the early
        // return in mkf$write.
        if (!self.readBoolean()) {
            cir.setReturnValue(ItemStack.f_41583_);
            return;
        }

        Item item = self.m_236816_(BuiltInRegistries.f_257033_);
        int count = self.m_130242_();
        ItemStack stack = new ItemStack(item, count);
        stack.readShareTag(self.m_130260_());
        cir.setReturnValue(stack);
    }

    @Inject(method = "writeItem", at = @At("HEAD"), cancellable = true)
    private void mkf$writeItem(ItemStack stack, CallbackInfoReturnable<FriendlyByteBuf> cir) {
        // The plain write path always passes true, so it takes the share tag.
        cir.setReturnValue(mkf$write(stack, true));
    }

    /**
     * Forge's variant that chooses between the share tag and the full tag.
     * Optional, since the target may be absent.
     */
    @Inject(method = "writeItemStack", at = @At("HEAD"), cancellable = true, require = 0, remap = false)
    private void mkf$writeItemStack(ItemStack stack, boolean limitedTag,
                                     CallbackInfoReturnable<FriendlyByteBuf> cir) {
        cir.setReturnValue(mkf$write(stack, limitedTag));
    }

    private FriendlyByteBuf mkf$write(ItemStack stack, boolean limitedTag) {
        FriendlyByteBuf self = (FriendlyByteBuf) (Object) this;
        if (stack.m_41619_()) {
            self.writeBoolean(false);
            return self;
        }

        self.writeBoolean(true);
        Item item = stack.m_41720_();
        self.m_236818_(BuiltInRegistries.f_257033_, item);
        self.m_130130_(stack.m_41613_());
        CompoundTag tag = null;
        // A tag goes out only for damageable items or when m_41468_ holds; otherwise null is
        // written, so other stack data is not sent.
        if (item.isDamageable(stack) || item.m_41468_()) {
            tag = limitedTag ? stack.getShareTag() : stack.m_41783_();
        }
        self.m_130079_(tag);
        return self;
    }
}
