package services.utils;

import org.dom4j.CharacterData;
import org.dom4j.Element;
import org.dom4j.Node;

/** Helpers for the course XML (dom4j). */
public class ParserUtil {

    /**
     * The content of an element as text: text and CDATA as they are, child elements as their
     * XML (course texts may carry HTML markup), trimmed. Null for a null element.
     */
    public static String getElementText(Element element) {
        if (element == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Node node : element.content()) {
            if (node instanceof CharacterData) {
                if (node.getNodeType() == Node.COMMENT_NODE) {
                    continue;
                }
                sb.append(node.getText());
            } else {
                sb.append(node.asXML());
            }
        }
        return sb.toString().trim();
    }
}
