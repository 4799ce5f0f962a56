/*
 * Serializable game record that carries only an integer id.
 */
package com.swordfish.lemuroid.lib.library.db.entity;

import java.io.Serializable;

public class Game implements Serializable {
    public final int id;

    public Game(int id) {
        this.id = id;
    }
}
