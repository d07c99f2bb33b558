// Stand-in for the game's LocalPlayer: the client's player, with a food level that starts full.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {
    public int foodLevel = 20;

    public LocalPlayer(ClientLevel level) {
        super(EntityTypes.PLAYER, level);
    }

    @Override
    public float getEyeHeight() {
        return 1.62f;
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }
}
