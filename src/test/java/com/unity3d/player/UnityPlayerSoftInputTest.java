/*
 * Checks, with a fresh UnityPlayer in each case, how calling a() on a UnityPlayer$11 built from
 * that player, a boolean, a text and a number shows up in the player's public fields inputString,
 * inputCanceled and softInputClosed.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UnityPlayerSoftInputTest {

    @Test
    public void textWithModeOneReachesTheEngineAndClosesTheKeyboard() {
        UnityPlayer player = new UnityPlayer();
        new UnityPlayer$11(player, false, "hello", 1).a();
        assertEquals("hello", player.inputString);
        assertFalse(player.inputCanceled);
        assertTrue(player.softInputClosed);
    }

    @Test
    public void cancelWithModeZeroReportsTheCancelAndSetsNoText() {
        UnityPlayer player = new UnityPlayer();
        // With the boolean true, only the cancel is expected to be recorded: the text "ignored"
        // must not reach inputString, and the keyboard is not reported closed.
        new UnityPlayer$11(player, true, "ignored", 0).a();
        assertTrue(player.inputCanceled);
        assertNull(player.inputString);
        assertFalse(player.softInputClosed);
    }

    @Test
    public void nullTextSetsNothing() {
        UnityPlayer player = new UnityPlayer();
        // A null text with 0 is expected to leave all three fields at their defaults of null and
        // false.
        new UnityPlayer$11(player, false, null, 0).a();
        assertNull(player.inputString);
        assertFalse(player.inputCanceled);
        assertFalse(player.softInputClosed);
    }
}
