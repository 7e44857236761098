/*
 * Runs one backend scenario in which the course id returned by backend.entitle drives every later
 * query. fastjson parses each answer into its DTO, and the study plan is turned into a map looked
 * up by chapter id. The same queries are then repeated as a second account to show that it gets an
 * empty list or code 0.
 */
package cn.ralrobex.mooc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.ralrobex.mooc.MainApplication;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import services.course.dto.CourseDTO;
import services.course.dto.TextBookMyDto;
import services.course.dto.TextBookPlanDto;
import services.course.dto.TextBookPlanItemDto;
import services.course.service.CourseService;

/** A textbook the school bought: its list entry, course, study plan and progress, for its user only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TextbookBackendTest extends BackendTestBase {

    @Test
    public void boughtTextbookIsServedWithPlanAndProgressToItsUserOnly() throws Exception {
        // This account is registered but stays logged out; it is the outsider used at the end.
        String other = register("secret-1");
        // entitle gives the named textbook to the second account, which is logged in first, and
        // returns the id that serves as the course id below.
        int id = backend.entitle(login(register("secret-1"), "secret-1").getUserID(), "数学一年级");

        List<TextBookMyDto> mine = JSONArray.parseArray(call(a -> TextBookApi.getMyTextBookList(a)).data, TextBookMyDto.class);
        assertEquals(1, mine.size());
        assertEquals("数学一年级", mine.get(0).getCourseName());
        CourseDTO course = JSON.parseObject(call(a -> CourseService.getCoursewareList(id, a)).data, CourseDTO.class);
        // The entitled textbook is expected to have exactly two chapters.
        assertEquals(2, course.getWholepageChapterDTOList().size());

        Answer plan = call(a -> TextBookPlanApi.getCoursewarePlan(-1, id, a));
        // toHashSetLesson keys the plan by chapter id, so the first chapter's id finds its plan
        // entry.
        HashMap<Integer, TextBookPlanItemDto> planned = TextBookPlanApi.toHashSetLesson(JSON.parseObject(plan.data, TextBookPlanDto.class));
        assertTrue(planned.get(course.getWholepageChapterDTOList().get(0).getChapterid()).isNormal());
        // No study has happened yet, so the record comes back as the empty JSON array text.
        assertEquals("[]", call(a -> TextBookPlanApi.getCoursewareStudyRecord(-1, id, a)).data);

        // Once logged in as the outsider, its own list is empty and every query by the same id
        // answers with code 0.
        login(other, "secret-1");
        assertEquals("[]", call(a -> TextBookApi.getMyTextBookList(a)).data);
        assertEquals(0, call(a -> CourseService.getCoursewareList(id, a)).code);
        assertEquals(0, call(a -> TextBookPlanApi.getCoursewarePlan(-1, id, a)).code);
        assertEquals(0, call(a -> TextBookPlanApi.getCoursewareStudyRecord(-1, id, a)).code);
    }
}
