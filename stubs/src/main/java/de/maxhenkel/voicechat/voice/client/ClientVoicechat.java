package de.maxhenkel.voicechat.voice.client;

/** Stand-in for the voice chat mod's connected client. */
public class ClientVoicechat {
    private final TalkCache talkCache = new TalkCache();

    public TalkCache getTalkCache() {
        return talkCache;
    }
}
