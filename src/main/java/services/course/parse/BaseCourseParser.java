/*
 * Shared base for the course XML parsers. parse keeps the first ResourceModel passed in, and
 * addResourceDto later copies its course, chapter, section and page ids into a download record for
 * each media URL a subclass finds, so subclasses call super.parse before anything else. The other
 * methods are string helpers that the subclasses use while reading dom4j elements.
 */
package services.course.parse;

import cn.ralrobex.mooc.util.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Attribute;
import org.dom4j.Element;

import services.resource.CoursePageDownloadModel;

import xutils.exception.DbException;

public class BaseCourseParser {
	//此处用于转换为大写字母
	public static final String[] optionNumberCharacters = new String[] {
			"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	/**
	 * Matches 1 to 180 characters drawn from word characters, whitespace and the listed
	 * punctuation; CourseParserAudResp logs prototype text that fails it but stores that text
	 * anyway.
	 */
	public Pattern mPrototype=Pattern.compile("[\\w\\s\\$\\!\\…\\\"\\’\\£\\€\\#\\$\\“\\”\\%\\&\\'\\(\\)\\*\\+\\,\\-\\–—\\.\\/\\:\\;\\<\\=\\>\\?\\@\\[\\\\\\]\\^\\_\\`\\{\\|\\}\\~]{1,180}?");
	/**
	 * 所属
	 */
	private ResourceModel mResourceModel;

	public void parse(Element node, ResourceModel... params) {
		// With no params the field keeps the value from an earlier call, or null if none was set.
		if(null != params && params.length > 0) mResourceModel = params[0];
	}

	/**
	 * 获取某个元素的属性
	 * 
	 * @param node
	 * @param attrName
	 * @return
	 */
	public String getAttribute(Element node, String attrName) {
		// A missing attribute and a null value both give "".
		String resText = "";
		Attribute attr = node.attribute(attrName);
		if (attr != null) {
			String text = attr.getValue();
			if (text != null) {
				resText = text;
			}
		}
		return resText;
	}

	/**
	 * 清理下媒体文件路径
	 * 
	 * @param orginMediaPath
	 * @return
	 */
	public String clearnMediaPath(String orginMediaPath) {
		String clearnMediaPath = "";
		// This is the length of the marker "video\", so the cut starts right after it:
		// "C:\course\video\a.mp4" gives "a.mp4". Without the marker the path is returned
		// unchanged.
		int markerNum = 6;
		int startIndex = orginMediaPath.indexOf("video\\");
		if (startIndex != -1) {
			clearnMediaPath = orginMediaPath.substring(startIndex + markerNum,
					orginMediaPath.length());
			return clearnMediaPath;
		}
		startIndex = orginMediaPath.indexOf("video\\");
		if (startIndex != -1) {
			orginMediaPath = orginMediaPath.substring(startIndex + markerNum,
					orginMediaPath.length());
		}
		return orginMediaPath;
	}

	public void addResourceDto(String downloadUrl) {
		if(StringUtil.validUrl(downloadUrl)){
			StringUtil.replaceNull(downloadUrl);
			CoursePageDownloadModel download =new CoursePageDownloadModel();
			// The ids and downloadUrl are set only when parse received a ResourceModel. A
			// DbException from the save is printed and swallowed.
			download.status=-1;
			if(null != mResourceModel){
				download.courseId= mResourceModel.getCourseId();
				download.lessonId= mResourceModel.getChapterId();
				download.sectionId= mResourceModel.getSectionId();
				download.pageId= mResourceModel.getPageId();
				download.downloadUrl=downloadUrl;
				
			}
			try {
				download.saveOrUpdateWhenNotExc();
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	//将回车和换行用或者tab结尾和开始的字符去掉
	//同时将后一行的前置空格去掉
	public String cleanTranscriptCharacters(String transcript){
		StringBuffer sb=new StringBuffer(transcript);
		String itemstring=sb.toString();
		// Repeats until neither end has a tab or newline, because removing one kind can expose the
		// other: "\n\tabc\t\n" ends as "abc". A null input throws at the StringBuffer constructor.
		while(itemstring.endsWith("\n") || itemstring.endsWith("\t") || itemstring.startsWith("\n")||itemstring.startsWith("\t")){
			while(itemstring.endsWith("\t")){
				int len=sb.length();
				sb.deleteCharAt(len-1);
				itemstring=sb.toString();
			}
			while(itemstring.endsWith("\n")){
				int len=sb.length();
				sb.deleteCharAt(len-1);
				itemstring=sb.toString();
			}
			while(itemstring.startsWith("\t")){
				sb.deleteCharAt(0);
				itemstring=sb.toString();
			}
			while(itemstring.startsWith("\n")){
				sb.deleteCharAt(0);
				itemstring=sb.toString();
			}
		}
		
		//把 回车+连续空格改为 回车
		transcript=itemstring.replaceAll("([\n|\r])([ |\t]+)", "\n");
		return transcript;
	}

	public String replaceLine(String answerContent){
		// Each run of five or more underscores becomes "(&nbsp;)": "a ______ b" gives "a (&nbsp;)
		// b". With no run, the marker is added on a new line.
		Pattern pTags = Pattern.compile("\\_{5,}");
        Matcher mTags = pTags.matcher(answerContent);
        if(mTags.find()){//下划线转成括号，来标示答案
        	return mTags.replaceAll("(&nbsp;)");
    	}
        else
        {
        	StringBuilder sb=new StringBuilder(answerContent);
    		sb.append("<br/>(&nbsp;)");
    		return sb.toString();
    	}
	}
	
	public String replaceSelectLine(String answerContent){
        // Uses the same five-underscore rule as replaceLine, but each run becomes a non-editable
        // [小题] span, and text without a run is returned unchanged.
        Pattern pTags = Pattern.compile("\\_{5,}");
        Matcher mTags = pTags.matcher(answerContent);
        if(mTags.find()){
        	answerContent =  mTags.replaceAll("<span class=\"question\" contenteditable=\"false\">[小题]</span>");
    	}
		return answerContent;
	}
}
