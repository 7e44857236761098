/*
 * Turns each subaudiotext child that has an audiofile attribute into an AudioTextDTO holding its
 * trimmed audio path and its text title. Each DTO is appended to the list that
 * getLessonLEIAudioTexts returns, and non-empty paths are registered as downloads.
 */
package services.course.parse;

import android.text.TextUtils;

import cn.ralrobex.mooc.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Element;

import services.course.dto.AudioTextDTO;
import services.utils.ParserUtil;

public class CourseParserAudioText extends BaseCourseParser {
	private List<AudioTextDTO> lessonLEIAudioTexts = new ArrayList<AudioTextDTO>();

	public List<AudioTextDTO> getLessonLEIAudioTexts() {
		return lessonLEIAudioTexts;
	}

	@Override
	public void parse(Element node, ResourceModel... params) {
		super.parse(node, params);
		Iterator<Element> iter = node.elementIterator();
		while (iter.hasNext()) {
			Element element = iter.next();
			String name = element.getName();
			switch (name) {
				case "subaudiotext":
					AudioTextDTO audioDTO = new AudioTextDTO();
					Attribute audAttr = element.attribute("audiofile");
					if (audAttr != null) {
						String audURL = audAttr.getValue();

						String audioLocat = clearnMediaPath(audURL);
						audioDTO.setAudioLocation(audioLocat);
						// textid is the list size before adding, so ids run 0, 1, 2 across the
						// kept entries; a child without the attribute uses up no id.
						audioDTO.setTextid(lessonLEIAudioTexts.size());
						audioDTO.setTextTitle(ParserUtil.getElementText(element));
						lessonLEIAudioTexts.add(audioDTO);
						if (!TextUtils.isEmpty(audioLocat)) {
							addResourceDto(StringUtil.replaceNull(audioLocat));
						}
	            	}
					break;
				default:
					break;
			}
		}
	}
}
