/*
 * Exposes the screen's image height for reading and writing, and its left and top positions for
 * reading, through Mixin accessors used by casting a screen to this interface.
 */
package com.dorbemex.progressive.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Accessor for the screen's image height and position. */
@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("imageHeight") int mkf$getImageHeight();
    @Accessor("imageHeight") void mkf$setImageHeight(int height);
    @Accessor("leftPos") int mkf$getLeftPos();
    @Accessor("topPos") int mkf$getTopPos();
}
