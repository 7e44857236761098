package cn.ralrobex.chat.model.message;

import com.tencent.imsdk.TIMMessage;

/**
 * Wraps an IM message in the Message class for its first element.
 */
public class MessageFactory {

    private MessageFactory() {
    }

    /**
     * @return the wrapper, or null for a null or empty message and for element kinds the chat
     * does not show
     */
    public static Message getMessage(TIMMessage message) {
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        switch (message.getElement(0).getType()) {
            case Text:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                return null;
        }
    }
}
