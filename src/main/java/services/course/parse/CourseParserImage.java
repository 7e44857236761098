/*
 * Reads an image node's url attribute. A non-empty value passes through StringUtil.replaceNull, is
 * stored for getUrl and is registered as a download.
 */
package services.course.parse;

import android.text.TextUtils;

import cn.ralrobex.mooc.util.StringUtil;

import org.dom4j.Attribute;
import org.dom4j.Element;

public class CourseParserImage extends BaseCourseParser {
	/**
	 * 图片的地址
	 */
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void parse(Element node, ResourceModel... params) {
		super.parse(node, params);
		// A missing or empty attribute leaves url unchanged, which is null on a new instance.
		String urlValue = null;
		Attribute attr = node.attribute("url");
		if (attr != null) {
			urlValue = attr.getValue();
			if (!TextUtils.isEmpty(urlValue)) {
				urlValue = StringUtil.replaceNull(urlValue);
				this.url = urlValue;
				addResourceDto(urlValue);
			}
		}
	}
}
