/*
 * Holds one component of a course page and walks its XML content to find media. parseContent reads
 * the content into a dom4j tree, and parseElement goes through it depth first, handing each media
 * element to the matching parser together with the resource model. For that reason
 * setResourceModel has to be called before parseContent. The resource model is transient, so a
 * copy made by serialization comes back with a null model.
 */
package services.course.dto;

import java.io.Serializable;
import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import services.course.parse.BaseCourseParser;
import services.course.parse.CourseParserAudResp;
import services.course.parse.CourseParserAudioText;
import services.course.parse.CourseParserFAudio;
import services.course.parse.CourseParserFVideo;
import services.course.parse.CourseParserImage;
import services.course.parse.ResourceModel;

/**
 * A component of a course page: its type (2 video, 3 practice, other values text and pictures),
 * its XML content and the full urls of its resource and picture.
 */
public class PageComponents implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Type codes of a component; they share the values 2 and 3 with PAGE_TYPE_VIDEO and
     * PAGE_TYPE_PRACTICE in PageDTO.
     */
    public static final int PAGE_COMPONENTS_TYPE_VIDEO = 2;
    public static final int PAGE_COMPONENTS_TYPE_PRACTICE = 3;

    private int type;
    private String content;
    private String resourceFullurl;
    private String avatorFullurl;
    /**
     * Transient, so Java serialization drops it and it is null after reading back; parseContent
     * passes whatever value it holds to each parser.
     */
    private transient ResourceModel resourceModel;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResourceFullurl() {
        return resourceFullurl;
    }

    public void setResourceFullurl(String resourceFullurl) {
        this.resourceFullurl = resourceFullurl;
    }

    public String getAvatorFullurl() {
        return avatorFullurl;
    }

    public void setAvatorFullurl(String avatorFullurl) {
        this.avatorFullurl = avatorFullurl;
    }

    public ResourceModel getResourceModel() {
        return resourceModel;
    }

    public void setResourceModel(ResourceModel resourceModel) {
        this.resourceModel = resourceModel;
    }

    /**
     * Reads the XML content and hands each media element (image, video, audio, audresp,
     * audiotext) to its parser, which queues the files it names for download under the
     * resource model. Content that is no XML is left alone.
     */
    public void parseContent() {
        // Null, empty or whitespace-only content returns at once, so the model is not touched.
        if (content == null || content.trim().isEmpty()) {
            return;
        }
        try {
            SAXReader reader = new SAXReader();
            // 不加载外部实体和外部DTD
            disableFeature(reader, "http://xml.org/sax/features/external-general-entities");
            disableFeature(reader, "http://xml.org/sax/features/external-parameter-entities");
            disableFeature(reader, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
            // A read error, such as content that is not well formed, is caught below and only
            // printed, so the caller gets no sign of failure.
            Document document = reader.read(new StringReader(content));
            parseElement(document.getRootElement());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first walk: a matched element goes to its parser and its children are not visited,
     * while any other element is searched through its children. For example, in
     * <p><image/><div><video/></div></p> the root p matches nothing, the image goes to
     * CourseParserImage, and the div is searched so that the video reaches CourseParserFVideo.
     */
    private void parseElement(Element element) {
        BaseCourseParser parser = null;
        // Names are compared exactly, so case must match; a new parser object is made for each
        // matched element.
        switch (element.getName()) {
            case "image":
                parser = new CourseParserImage();
                break;
            case "video":
                parser = new CourseParserFVideo();
                break;
            case "audio":
                parser = new CourseParserFAudio();
                break;
            case "audresp":
                parser = new CourseParserAudResp();
                break;
            case "audiotext":
                parser = new CourseParserAudioText();
                break;
            default:
                break;
        }
        if (parser != null) {
            parser.parse(element, resourceModel);
            // Returning here leaves the children of a matched element to its parser.
            return;
        }
        Iterator<Element> children = element.elementIterator();
        while (children.hasNext()) {
            parseElement(children.next());
        }
    }

    // 解析器不支持该特性时忽略
    private static void disableFeature(SAXReader reader, String feature) {
        // Each feature is set in its own call, so one the reader rejects does not stop the others
        // from being set.
        try {
            reader.setFeature(feature, false);
        } catch (Exception ignored) {
        }
    }
}
