/*
 * Stores study progress sent by the course web page in the local database and returns a section's
 * stored record. saveOrUpdateRecord turns one section object into one StudyRecordDto per page and
 * saves them in one batch; sectionStudyRecord reads a section's record back as a string. Both
 * actions use the id of the textbook loaded in MainApplication as the course id.
 */
package cn.ralrobex.cordova.plugins;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.util.StringUtil;

import cordova.CallbackContext;
import cordova.CordovaArgs;
import cordova.CordovaPlugin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.course.dao.StudyRecordDtoDao;
import services.course.dto.StudyRecordDto;
import cn.ralrobex.mooc.util.SharedPreferencesUtils;

public class UCourseStudyRecordPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        // Read before the action is checked, so every action needs a loaded textbook.
        int courseId = MainApplication.getInstance().textBookDto.getId();
        if ("saveOrUpdateRecord".equals(action)) {
            // Per-user preference key; the default "-1" means no version is stored yet.
            String minVersion = SharedPreferencesUtils.getMsg(cordova.getActivity(), String.format("userID=%s_minVersion", Session.session().getAccount().getUserID()), "-1");
            int maxVersion = 0;
            if (!StringUtil.isEmpty(minVersion)) {
                final int version = Integer.parseInt(minVersion);
                // Negative values leave maxVersion at 0, while "5" gives 5; every record in this
                // batch gets this same value.
                if (version >= 0) {
                    maxVersion = version;
                }
            }
            JSONObject jsonObject = args.getJSONObject(0);
            int chapterId = jsonObject.getInt("chapterId");
            int sectionId = jsonObject.getInt("sectionId");
            int sectionScore = jsonObject.getInt("sectionScore");
            long sectionStudyTime = jsonObject.getLong("sectionStudyTime");
            int sectionCompletionStatus = jsonObject.getInt("sectionCompletionStatus");
            JSONArray pageStudyRecordDTOList = jsonObject.getJSONArray("pageStudyRecordDTOList");
            List<StudyRecordDto> list = new ArrayList<>();
            // Section-level fields are copied into every page record; an empty page list still
            // reaches the DAO as an empty list.
            for (int i = 0; i < pageStudyRecordDTOList.length(); i++) {
                JSONObject object = pageStudyRecordDTOList.getJSONObject(i);

                int answerTime = object.getInt("answerTime");
                int complete = object.getInt("complete");
                int pageId = object.getInt("pageid");
                int score = object.getInt("score");
                // Read as an int and widened, then narrowed back to int when stored.
                long studyTime = object.getInt("studyTime");

                // Absent arrays are stored as the text "[]", so readers always get a JSON array
                // string.
                String speaks = "[]";
                boolean has = object.has("speaks");
                if (has) {
                    JSONArray array = object.getJSONArray("speaks");
                    speaks = array.toString();
                }
                String videos = "[]";
                has = object.has("videos");
                if (has) {
                    JSONArray array = object.getJSONArray("videos");
                    videos = array.toString();
                }
                String questions = "[]";
                has = object.has("questions");
                if (has) {
                    JSONArray array = object.getJSONArray("questions");
                    questions = array.toString();
                }
                StudyRecordDto studyRecordDto = new StudyRecordDto();
                studyRecordDto.setCourseId(courseId);
                studyRecordDto.setChapterId(chapterId);
                studyRecordDto.setItemId(sectionId);
                studyRecordDto.setPageId(pageId);
                studyRecordDto.setPageAnswerTime(answerTime);
                studyRecordDto.setPageComplete(complete);
                studyRecordDto.setItemCompletionStatus(sectionCompletionStatus);
                studyRecordDto.setItemStudyTime((int) sectionStudyTime);
                studyRecordDto.setPageStudyTime((int) studyTime);
                studyRecordDto.setItemScore(sectionScore);
                studyRecordDto.setPageScore(score);
                studyRecordDto.setSpeaks(speaks);
                studyRecordDto.setVideos(videos);
                studyRecordDto.setQuestions(questions);
                studyRecordDto.setMaxVersion(maxVersion);
                studyRecordDto.setCourseType(MainApplication.getInstance().courseDTO.getCourseType());
                // Every record saved through this action is marked with page status 1.
                studyRecordDto.setPageStatus(1);
                list.add(studyRecordDto);
            }
            try {
                StudyRecordDtoDao.getInstance(cordova.getActivity()).saveOrUpdateStudyRecords(list, false);
            } catch (Exception e) {
                e.printStackTrace();
                // The failure message goes to the page and the method returns at once, so success
                // is never also sent.
                callbackContext.error(e.getMessage());
                return super.execute(action, args, callbackContext);
            }
            callbackContext.success();
        } else if ("sectionStudyRecord".equals(action)) {
            int sectionId = args.getInt(0);
            StudyRecordDtoDao studyRecordDtoDao = StudyRecordDtoDao.getInstance(cordova.getActivity());
            // The DAO returns the record already as a string, which is passed to the page
            // unchanged.
            String sectionRecord = studyRecordDtoDao.getLessonSectionRecord(courseId, sectionId);
            callbackContext.success(sectionRecord);
        }

        return super.execute(action, args, callbackContext);
    }
}
