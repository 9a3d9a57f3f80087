package com.unity3d.player;

final class UnityPlayer$11 extends UnityPlayer.d {
    final UnityPlayer unityPlayer;
    final boolean canceled;
    final String text;
    final int mode;

    UnityPlayer$11(UnityPlayer unityPlayer, boolean canceled, String text, int mode) {
        // Qualified super call is needed because the base is an inner class of UnityPlayer; the
        // byte argument only selects a constructor.
        unityPlayer.super((byte) 0);
        this.unityPlayer = unityPlayer;
        this.canceled = canceled;
        this.text = text;
        this.mode = mode;
    }

    @Override
    public final void a() {
        if (canceled) {
            UnityPlayer.access$4000(unityPlayer);
        } else {
            if (text != null) {
                unityPlayer.nativeSetInputString(text);
            }
        }
        // Runs after either branch, so mode 1 reports closing even on a cancel or when text is
        // null.
        if (mode == 1) {
            unityPlayer.nativeSoftInputClosed();
        }
    }
}
