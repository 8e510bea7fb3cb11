/*
 * Checks what loading the mod sets up: the menu type in the registry, the capability, both packets
 * on the channel and the raised item maxima. It also checks that item counts above 127 survive NBT
 * saving and a network round trip.
 */
package com.dorbemex.progressive;

import static org.junit.jupiter.api.Assertions.*;

import com.dorbemex.progressive.data.ProgressData;
import com.dorbemex.progressive.logic.StackLimits;
import com.dorbemex.progressive.network.Network;
import com.dorbemex.progressive.network.OpenInventoryPacket;
import com.dorbemex.progressive.network.StageSyncPacket;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {

    @Test
    void loadingRegistersTheModsPartsAndRaisesStacksOnce() {
        assertSame(ModMenus.EXPANDED_INVENTORY.get(),
                BuiltInRegistries.MENU.get(new ResourceLocation(ProgressiveInventoryMod.MODID, "expanded_inventory")));
        assertTrue(ProgressData.CAP.isRegistered());
        assertTrue(Network.CHANNEL.isRegistered(StageSyncPacket.class));
        assertTrue(Network.CHANNEL.isRegistered(OpenInventoryPacket.class));
        StackLimits.raiseAll();
        // After raiseAll the maxima are 512 and 128 for the first two items, and the third stays
        // at 1.
        assertEquals(List.of(512, 128, 1),
                Stream.of(Items.f_41905_, Items.f_42584_, Items.f_42390_).map(Item::getMaxStackSize).toList());
    }

    @Test
    void countsAbove127SurviveSavingAndTheNetwork() {
        // A count of 200 is saved to a tag and read back; a stack of 300 with a custom tag is
        // written to a buffer and read back equal.
        assertEquals(200, ItemStack.m_41712_(stack(Items.f_41905_, 200).m_41739_(new CompoundTag())).m_41613_());
        ItemStack sent = stack(Items.f_41905_, 300);
        sent.setTag(new CompoundTag());
        sent.m_41783_().m_128405_("mark", 7);
        ItemStack received = new FriendlyByteBuf().m_130055_(sent).m_130267_();
        assertTrue(ItemStack.matches(sent, received));
    }
}
