// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float yHeadRot;
    private float yBodyRot;

    public LivingEntity(EntityType<?> type, ClientLevel level) { super(type, level); }
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
    public void setYBodyRot(float yBodyRot) { this.yBodyRot = yBodyRot; }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    // A new instance replaces the one the entity had of that effect.
    public void addEffect(MobEffectInstance effect) { activeEffects.put(effect.getEffect(), effect); }

    // Each tick every effect counts down, and one that reaches 0 ends.
    @Override
    public void tick() {
        super.tick();
        activeEffects.values().removeIf(effect -> !effect.tick());
    }
}
