/*
 * Parses glossary XML into Glossary entries, which the xutils db annotations map to the table
 * f_course_glossary_tab. parseContent reads the text with dom4j's SAXReader after turning off
 * external entity and external DTD loading. Each direct child of the root named glossary then
 * becomes one entry. Its word child fills the name, its meaning child fills the content, and the
 * given id becomes the course id as a string. Any exception is printed and the list built so far
 * is returned, so bad or null input gives an empty or partial list rather than a thrown error.
 */
package services.course.dto;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

@Table(name = "f_course_glossary_tab")
public class Glossary implements Serializable, Cloneable {
    /**
     * parseContent never sets this key, so freshly parsed entries hold 0 here.
     */
    @Id(column = "_id")
    private int _id;
    private String courseId;
    private String mName;
    private String mContent;
    /**
     * Public field that parseContent leaves at 0.
     */
    public int currentUserId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    /**
     * For example, content <r><glossary><word>A</word><meaning>B</meaning></glossary><note/></r>
     * with id 7 gives one entry with courseId "7", name "A" and content "B". The note element is
     * skipped.
     */
    public static ArrayList<Glossary> parseContent(String content, int id) {

        ArrayList<Glossary> list = new ArrayList<>();

        try {
            SAXReader reader = new SAXReader();
            // 不加载外部实体和外部DTD
            disableFeature(reader, "http://xml.org/sax/features/external-general-entities");
            disableFeature(reader, "http://xml.org/sax/features/external-parameter-entities");
            disableFeature(reader, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
            // Null content makes the StringReader constructor throw, and the catch below turns
            // that into an empty list.
            Document document = reader.read(new StringReader(content));
            Element root = document.getRootElement();
            Iterator xmlElements = root.elementIterator();
            while (xmlElements.hasNext()) {
                Element xmlElement = (Element) xmlElements.next();
                switch (xmlElement.getName()) {
                    case "glossary":
                        Iterator glossaryElements = xmlElement.elementIterator();
                        Glossary glossary = new Glossary();
                        glossary.setCourseId(String.valueOf(id));
                        // Child order does not matter and unknown children are ignored. A repeated
                        // word or meaning keeps its last value, and a missing one leaves that
                        // field null.
                        while (glossaryElements.hasNext()) {
                            Element childElement = (Element) glossaryElements.next();
                            String elementName = childElement.getName();
                            String text = childElement.getText();
                            switch (elementName) {
                                case "word":
                                    glossary.setName(text);
                                    break;
                                case "meaning":
                                    glossary.setContent(text);
                                    break;
                            }
                        }
                        list.add(glossary);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // 解析器不支持该特性时忽略
    private static void disableFeature(SAXReader reader, String feature) {
        try {
            reader.setFeature(feature, false);
        } catch (Exception ignored) {
        }
    }
}
