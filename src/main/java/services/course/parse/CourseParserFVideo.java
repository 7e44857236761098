/*
 * Builds an HTML player snippet for a video item. parse reads the direction, video file, poster
 * image and transcript children, keeps the trimmed paths and the escaped transcript in
 * contentStrMap, and fills a div template whose data-playerarg carries file and avator entries.
 * Both the video path and the poster path are registered as downloads, and the finished snippet is
 * stored in content.
 */
package services.course.parse;

import cn.ralrobex.mooc.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.dom4j.Element;

import services.utils.EscapeUtils;
import services.utils.ParserUtil;

public class CourseParserFVideo extends BaseCourseParser {
    /**
     * Keyed by videofile, videopost and transcript; entries from an earlier parse call on the same
     * instance remain.
     */
    private HashMap<String, String> contentStrMap = new HashMap<>();
    private String direction;
    private String content;

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
                case "videofile":
                    // A URL that fails validation is skipped entirely: nothing is kept and no
                    // download is added.
                    if (StringUtil.validUrl(text)) {
                        String videoUrl = clearnMediaPath(StringUtil.replaceNull(text));
                        contentStrMap.put("videofile", videoUrl);
                        addResourceDto(videoUrl);
                    }
                    break;
                case "direction":
                    text = ParserUtil.getElementText(element);
                    direction = text;
                    break;
                case "videopost":
                    if (StringUtil.validUrl(text)) {
                        String videoPostUrl = clearnMediaPath(StringUtil.replaceNull(text));
                        contentStrMap.put("videopost", videoPostUrl);
                        addResourceDto(videoPostUrl);
                    }
                    break;
                case "transcript":
                    String transcript = ParserUtil.getElementText(element);
                    if (StringUtil.isEmpty(transcript)) {
                        break;
                    } else {
                        // Line breaks become <br/> first, and then the whole string, tags
                        // included, goes through EscapeUtils.escape.
                        transcript = transcript.replaceAll("\n", "<br/>");
                        //转义
                        transcript = EscapeUtils.escape(transcript);
                        contentStrMap.put("transcript", transcript);
                    }
                    break;

            }

        }
        //把相应数据提取出来到html之中，最后生成content
        String html;
        // Example: with only a videofile "v.mp4", the second template is used. video_file becomes
        // v.mp4, and avator_file stays literal because no videopost was kept.
        if (contentStrMap.containsKey("transcript") && contentStrMap.get("transcript") != null) {
            html = "<div class='file-media' data-audioscript='video_content' " +
                    "data-playerarg='{\"file\":\"video_file\",\"avator\":\"avator_file\"}'></div>";
            html = html.replace("video_content", contentStrMap.get("transcript"));
        } else {
            html = "<div class='file-media' data-playerarg='{\"file\":\"video_file\",\"avator\":\"avator_file\"}'></div>";
        }

        // String.replace swaps every occurrence of each placeholder; a missing entry leaves its
        // placeholder text as it is.
        if (contentStrMap.get("videofile") != null) {
            html = html.replace("video_file", contentStrMap.get("videofile"));
        }
        if (contentStrMap.get("videopost") != null) {
            html = html.replace("avator_file", contentStrMap.get("videopost"));
        }
        content = html;
    }
}
