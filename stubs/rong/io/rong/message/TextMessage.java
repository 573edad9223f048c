// Stand-in for the RongCloud IM library (not served by any registry): in-process chat rooms, no IM server.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** 文本消息：正文与附加信息（extra） */
public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    protected TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
