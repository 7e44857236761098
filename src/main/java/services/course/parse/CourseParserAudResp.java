/*
 * Reads a spoken-answer exercise node into one SpeakDTO. The minutimes attribute sets its time,
 * and each audioresponse child becomes an AudrespDTOListBean appended to the DTO's list. Within
 * each response, the prototype, direction, model, audiofile and type children fill the bean, and
 * audiofile paths are also registered as downloads through the inherited addResourceDto.
 */
package services.course.parse;

import android.text.TextUtils;

import cn.ralrobex.mooc.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Element;

import services.course.dto.AudrespDTOListBean;
import services.course.dto.SpeakDTO;
import cn.ralrobex.mooc.util.LogUtil;
import services.utils.ParserUtil;

public class CourseParserAudResp extends BaseCourseParser {
	private SpeakDTO resultSpeak = new SpeakDTO();

	public SpeakDTO getSpeak() {
		return resultSpeak;
	}

	@Override
	public void parse(Element node, ResourceModel... params) {
		super.parse(node, params);
		Attribute minutimes = node.attribute("minutimes");
		int minu = 1;
		if (minutimes != null) {
			// Defaults to 1 when the attribute is absent; a non-numeric value throws
			// NumberFormatException.
			minu = Integer.valueOf(minutimes.getValue());// 分钟
		}
		resultSpeak.setTime(minu);
		Iterator<Element> iter = node.elementIterator();
		while (iter.hasNext()) {
			Element itemElement = iter.next();
			String itemElementName = itemElement.getName();
			switch (itemElementName) {
			case "audioresponse":
				List<AudrespDTOListBean> resList = resultSpeak.getAudresp();
				if (resList == null) {
					resList = new ArrayList<AudrespDTOListBean>();
				}
				AudrespDTOListBean audrespItem = new AudrespDTOListBean();
				// oralId is the bean's position in the list, so the first response gets 0 and the
				// second gets 1.
				audrespItem.setOralId(resList.size());
				resList.add(audrespItem);
				resultSpeak.setAudresp(resList);
				Iterator<Element> it = itemElement.elementIterator();
				while (it.hasNext()) {
					Element audElement = it.next();
					String answerString = "";
					String audName = audElement.getName();
					answerString = audElement.getText();
					switch (audName) {
					case "prototype":
						String data = ParserUtil.getElementText(audElement);
						// Text that does not match is only logged; it is stored either way.
						if(!mPrototype.matcher(data).matches()) {
							LogUtil.err(data);
						}
						audrespItem.setReadtext(data);
						break;
					case "direction":
						audrespItem.setDirection(ParserUtil.getElementText(audElement));
						break;
					case "model":
						if (!TextUtils.isEmpty(answerString)) {
							// model sets the same audio file field as audiofile, but unlike
							// audiofile it registers no download.
							String url = clearnMediaPath(answerString);
							audrespItem.setAudiofile(url);
						}
						break;
					case "audiofile":
						if (!TextUtils.isEmpty(answerString)) {
							String url = clearnMediaPath(answerString);
							audrespItem.setAudiofile(url);
							addResourceDto(StringUtil.replaceNull(url));
						}
						break;
					case "type":
						if (!StringUtil.isEmpty(answerString)) {
							int type = Integer.valueOf(answerString);
							// Codes 0, 1 and 2 are kept as they are, 9 becomes -1, and any other
							// number becomes 0. Non-numeric text throws NumberFormatException.
							switch (type) {
							case 0:
								audrespItem.setType(0);
								break;
							case 1:
								audrespItem.setType(1);
								break;
							case 2:
								audrespItem.setType(2);
								break;
							case 9:
								audrespItem.setType(-1);
								break;
							default:
								audrespItem.setType(0);
								break;
							}
						}

						// For type 1, removes each literal backslash-n pair from the read text.
						// Because this runs in the type case, it only affects text from a
						// prototype child that came earlier in the same response.
						if(audrespItem.getReadtext() != null
								&& !"".equals(audrespItem.getReadtext()) 
								&& audrespItem.getType() == 1){
							audrespItem.setReadtext(audrespItem.getReadtext().replaceAll("\\\\n", ""));
						}
						break;
					default:
						break;
					}
				}

			default:
				break;
			}
		}
	}
}
