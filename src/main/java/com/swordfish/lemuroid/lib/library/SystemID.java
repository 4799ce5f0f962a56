package com.swordfish.lemuroid.lib.library;

import java.util.Locale;

public enum SystemID {
    NES, SNES, GBA, NDS, GC, WII, MAME4DROID, MAME2000, MAME2003, MAME2003PLUS, MAME2010, SATURN;

    /** The system's short lower-case name, also its ROM folder's name. */
    public String getDbname() {
        return name().toLowerCase(Locale.ROOT);
    }
}
