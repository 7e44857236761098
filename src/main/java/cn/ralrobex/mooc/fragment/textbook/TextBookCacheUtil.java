/*
 * Keeps, for each user and course, a map from textbook id to the time that textbook was last
 * studied, stored in an ACache entry, and uses those times to order a textbook list.
 * saveLastTextBook reads the cached model, adds or replaces one entry, and writes the whole model
 * back. getStudyTextBookMap reads the same key. sortTextBook puts the most recent study times
 * first.
 */
package cn.ralrobex.mooc.fragment.textbook;

import android.content.Context;

import cn.ralrobex.mooc.fragment.textbook.model.TextBookLastStudyModel;
import cn.ralrobex.mooc.fragment.textbook.model.TextBookLastStudyModelItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

import org.afinal.simplecache.ACache;

import services.core.Session;
import services.course.dto.TextBookDto;

/**
 * 主要是为了保存上次学习的教材,按照课程id和学生id存放
 */
public class TextBookCacheUtil {

    /**
     * Formatted with the user id first and the course id second. For example, user 42 and course 7
     * give "recently_study_textbook_userId=42_ocId=7", so each user and course pair has its own
     * cached model.
     */
    private static final String RECENTLY_STUDY_TEXTBOOK = "recently_study_textbook_userId=%s_ocId=%s";

    /**
     * 记录最近一次更新的教材,保存到缓存中
     */
    public static void saveLastTextBook(Context context, int textBookId, int courseId) {
        try {
            String key = String.format(RECENTLY_STUDY_TEXTBOOK, Session.session().getAccount().getUser().getUserID(), courseId);
            // If the cached object under this key is of another type, the cast throws and the
            // catch below skips the save.
            TextBookLastStudyModel model = (TextBookLastStudyModel) ACache.get(context).getAsObject(key);
            if (model == null) {
                model = new TextBookLastStudyModel();
            }
            TextBookLastStudyModelItem modelItem = new TextBookLastStudyModelItem();
            long currentTime = System.currentTimeMillis();
            modelItem.setTextBookId(textBookId);
            modelItem.setLastTime(currentTime);
            // Putting under textBookId replaces any earlier item for that textbook, so the map
            // keeps one entry per textbook, holding the latest time.
            model.getTextBookMap().put(textBookId, modelItem);
            ACache.get(context).put(key, model);
        } catch (Exception e) {
            // Any failure, such as a missing session or a cache error, is only printed, and
            // nothing is saved.
            e.printStackTrace();
        }
    }

    /**
     * 获取已学习的教材,key:textBookId
     */
    public static HashMap<Integer, TextBookLastStudyModelItem> getStudyTextBookMap(Context context, int courseId) {
        try {
            String key = String.format(RECENTLY_STUDY_TEXTBOOK, Session.session().getAccount().getUser().getUserID(), courseId);
            TextBookLastStudyModel model = (TextBookLastStudyModel) ACache.get(context).getAsObject(key);
            if (model == null) {
                model = new TextBookLastStudyModel();
            }
            // When nothing is cached yet, this returns the map of a new, empty model.
            return model.getTextBookMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers always get a map and never null.
        return new HashMap<>();
    }

    /**
     * 给教材排序,未学习的为默认排序,已学习排在前面,按学习时间降序排列
     */
    public static ArrayList<TextBookDto> sortTextBook(ArrayList<TextBookDto> textBookDtos) {
        if (textBookDtos == null) {
            return new ArrayList<>();
        }
        // Sorts the caller's list in place and returns that same list. A later time comes first:
        // times 2000 and 1000 sort as 2000, 1000. Collections.sort is stable, so items with equal
        // times keep their input order.
        Collections.sort(textBookDtos, new Comparator<TextBookDto>() {
            @Override
            public int compare(TextBookDto o1, TextBookDto o2) {
                Date date1 = new Date(o1.getLastStudyTime());
                Date date2 = new Date(o2.getLastStudyTime());
                return date2.compareTo(date1);
            }
        });
        return textBookDtos;
    }
}
