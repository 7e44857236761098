/*
 * Builds the URL for the server's per-student scoring calculation of one course and passes it to
 * the shared ApiUtils GET, whose result reaches the caller through the given callback.
 */
package services.course.service;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

/**
 * 计分规则 service
 *
 */
public class CalculationRuleService {

	
	/**
	 * api : /ratingStrategy/calculateByStudent?userId={userId}&courseId={ocId}
	 * 
	 * @param userId
	 * @param ocId
	 */
	public static void getCalculationRule(int userId, int ocId,
			ApiUtils.ApiCallback listener) {
		String formatUrl = "%s/ratingStrategy/calculateByStudent?userId=%s&courseId=%s";
		String url = String.format(formatUrl, URLConstants.HOST, userId, ocId);
		ApiUtils.getInstance().get(url, null, listener);
	}

}
