/*
 * Requests a student's textbook plan and a class's course study progress through ApiUtils, and
 * indexes a plan's items by node for direct lookup. The two request methods only build URLs and
 * return the okhttp Call. toHashSetLesson works purely on an already parsed TextBookPlanDto and
 * makes no network call.
 */
package cn.ralrobex.mooc.api;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

import java.util.HashMap;

import okhttp3.Call;

import services.course.dto.TextBookPlanDto;
import services.course.dto.TextBookPlanItemDto;

public class TextBookPlanApi {



    /**
     * 获取授权教材计划
     * @param ocId                                              课程ID
     * @param textbookId                                        教材ID
     * @param callback
     */
    public static Call getCoursewarePlan(int ocId, int textbookId, ApiUtils.ApiCallback callback) {
        // Both ids go in the query string under HOST_NEW.
        String url = String.format("%s/textbook/student/information?ocId=%s&textbookId=%s", URLConstants.HOST_NEW, ocId, textbookId);
        return ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * Each item is keyed by getNodeID(), and if two items share a node ID the later one in the
     * list replaces the earlier. A null dto or a null list yields an empty map, never null.
     */
    public static HashMap<Integer, TextBookPlanItemDto>toHashSetLesson(TextBookPlanDto data){
        HashMap<Integer, TextBookPlanItemDto> textBookPlanItemDtoHashMap = new HashMap<>();

        if(data != null && data.getList() != null) {
            for (TextBookPlanItemDto textBookPlanItemDto : data.getList()) {
                textBookPlanItemDtoHashMap.put(textBookPlanItemDto.getNodeID(), textBookPlanItemDto);
            }
        }
        return textBookPlanItemDtoHashMap;
    }

    /**
     * 获取课程学习进度记录
     * @param callback
     */
    public static Call getCoursewareStudyRecord(int classId, int cId, ApiUtils.ApiCallback callback) {
        // Progress comes from COURSE_HOST, a different host from the plan request, with cId in the
        // path and classId in the query.
        String url = String.format("%s/studyrecord/courseProgress/%s?classId=%s", URLConstants.COURSE_HOST, cId, classId);
        return ApiUtils.getInstance().get(url, null, callback);
    }
}
