// Stand-in for the RongCloud IM library (not served by any registry): in-process chat rooms, no IM server.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        CHATROOM
    }
}
