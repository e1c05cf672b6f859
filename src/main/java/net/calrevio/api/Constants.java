/*
 * Holds one shared random generator used by the give command and balloons.
 */
package net.calrevio.api;

import java.util.Random;

public class Constants {
    public static final Random RANDOM = new Random();
}
