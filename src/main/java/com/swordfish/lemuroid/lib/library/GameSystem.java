/*
 * Pairs each SystemID with the string resource of its display title and exposes them as one list.
 * The list is built once during static initialisation by walking SystemID.values() in order and
 * indexing TITLES by each constant's ordinal.
 */
package com.swordfish.lemuroid.lib.library;

import com.emulator.dsss.R;

import java.util.ArrayList;
import java.util.List;

public class GameSystem {
    public static final Companion Companion = new Companion();

    private final SystemID id;
    private final int titleResId;

    private GameSystem(SystemID id, int titleResId) {
        this.id = id;
        this.titleResId = titleResId;
    }

    public SystemID getId() {
        return id;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public static final class Companion {
        /** In the order of SystemID. */
        private static final int[] TITLES = {R.string.system_nes, R.string.system_snes, R.string.system_gba,
                R.string.system_nds, R.string.system_gc, R.string.system_wii, R.string.system_mame4droid,
                R.string.system_mame2000, R.string.system_mame2003, R.string.system_mame2003plus,
                R.string.system_mame2010, R.string.system_saturn};
        private static final List<GameSystem> SYSTEMS = new ArrayList<>();

        static {
            // TITLES needs one entry per SystemID at the same position, or a constant without a
            // title throws ArrayIndexOutOfBoundsException here. For example, SATURN has ordinal 11
            // and so reads the twelfth entry.
            for (SystemID id : SystemID.values()) SYSTEMS.add(new GameSystem(id, TITLES[id.ordinal()]));
        }

        public List<GameSystem> getSYSTEMS() {
            return SYSTEMS;
        }
    }
}
