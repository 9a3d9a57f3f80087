// Stand-in for the game engine's player (outside code that no registry serves): only what
// UnityPlayer$11 calls. In place of the engine's native code it keeps what it is told.
package com.unity3d.player;

public class UnityPlayer {
    public String inputString;
    public boolean inputCanceled;
    public boolean softInputClosed;

    abstract class d {
        d(byte b) {
        }

        public abstract void a();
    }

    static void access$4000(UnityPlayer unityPlayer) {
        unityPlayer.inputCanceled = true;
    }

    void nativeSetInputString(String text) {
        inputString = text;
    }

    void nativeSoftInputClosed() {
        softInputClosed = true;
    }
}
