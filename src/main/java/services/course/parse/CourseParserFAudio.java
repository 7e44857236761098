/*
 * Builds an HTML player snippet for an audio item. parse collects the direction text, the trimmed
 * audio file path and the escaped transcript from the node's children, then fills the placeholders
 * in a div template and stores the result in content. The audio path is also registered as a
 * download.
 */
package services.course.parse;

import cn.ralrobex.mooc.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.dom4j.Element;

import services.utils.EscapeUtils;
import services.utils.ParserUtil;

public class CourseParserFAudio extends BaseCourseParser {
    private String direction;
    private String content;
    /**
     * Keyed by "audiofile" and "transcript". It is an instance field, so entries from an earlier
     * parse call on the same instance stay in it.
     */
    private HashMap<String, String> contentStrMap = new HashMap<>();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    @Override
    public void parse(Element node, ResourceModel... params) {
        super.parse(node, params);
        Iterator<Element> iter = node.elementIterator();
        while (iter.hasNext()) {
            Element element = iter.next();
            String name = element.getName();
            String text = element.getText();
            switch (name) {
                case "direction":
                    direction = ParserUtil.getElementText(element);
                    break;
                case "audiofile":
                    // Only paths that StringUtil.validUrl accepts are trimmed, kept and
                    // registered.
                    if (StringUtil.validUrl(text)) {
                        String videoUrl = clearnMediaPath(StringUtil.replaceNull(text));
                        contentStrMap.put("audiofile", videoUrl);
                        addResourceDto(videoUrl);
                    }
                    break;
                case "transcript":
                    String transcript = ParserUtil.getElementText(element);
                    if (StringUtil.isEmpty(transcript)) {
                        break;
                    } else {
                        //增加换行
                        transcript = transcript.replaceAll("\n", "<br/>");
                        // Newlines become <br/> before EscapeUtils.escape runs, so the inserted
                        // tags pass through the escape as well.
                        transcript = EscapeUtils.escape(transcript);
                        contentStrMap.put("transcript", transcript);
                    }
                    break;
            }
        }
        String html;
        // When there is a transcript it goes into data-audioscript; otherwise the template leaves
        // that attribute out.
        if (contentStrMap.containsKey("transcript")) {
            html = "<div class='file-media' data-audioscript='audio_content' data-playerarg='{\"file\":\"audio_file\"}'></div>";
            html = html.replace("audio_content", contentStrMap.get("transcript"));
        } else {
            html = "<div class='file-media' data-playerarg='{\"file\":\"audio_file\"}'></div>";
        }
        // Without an accepted audio file, the literal audio_file placeholder stays in the output.
        if (contentStrMap.containsKey("audiofile") && contentStrMap.get("audiofile") != null) {
            html = html.replace("audio_file", contentStrMap.get("audiofile"));
        }

        content = html;
    }
}
