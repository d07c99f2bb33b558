package com.solmerix.weedmod;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {
    // JOINT_INHALE is the joint's consume sound; JOINT_COUGH plays as the
    // exhale once it is consumed.
    //
    // Each event is variable-range and keyed weedmod:<name>.
    public static final Holder<SoundEvent> JOINT_INHALE = register("joint_inhale");
    public static final Holder<SoundEvent> JOINT_COUGH = register("joint_cough");
    public static final Holder<SoundEvent> SNIFF = register("sniff");

    /**
     * The same id serves as both the registry key and the event's sound location. A variable-range
     * event's hearing distance scales with its playback volume.
     */
    private static Holder<SoundEvent> register(String name) {
        Identifier id = WeedMod.id(name);
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    /**
     * Left empty on purpose. Calling it loads the class so the three events register.
     */
    public static void initialize() {
    }
}
