/*
 * Sorts class members in place, either by growth points or by student number, then writes each
 * member's 1-based position in the new order onto the member itself.
 */
package cn.ralrobex.core;

import cn.ralrobex.core.comparator.GrowthComparator;
import cn.ralrobex.core.comparator.StudentNumberComparator;
import cn.ralrobex.mooc.dto.ClassMemberDTO;

import java.util.Collections;
import java.util.List;

/**
 * 学生成长点排序
 */
public class GrowthSortUtils {

    /**
     * 成长点排序
     *
     * @param list 需排序列表
     */
    public static void sortByGrowth(List<ClassMemberDTO> list) {
        if (list == null) {
            return;
        }

        Collections.sort(list, new GrowthComparator());
        // Positions follow list order after sorting, so tied members still get distinct
        // consecutive numbers; three members become 1, 2 and 3.
        int ranking = 1;
        for (ClassMemberDTO dto : list) {
            dto.setPosition(ranking++);
        }
    }

    /**
     * 学号排序
     *
     * @param list 需排序列表
     */
    public static void sortByStudentId(List<ClassMemberDTO> list) {
        if (list == null) {
            return;
        }
        Collections.sort(list, new StudentNumberComparator());
        int ranking = 1;
        for (ClassMemberDTO dto : list) {
            dto.setPosition(ranking++);
        }
    }

}
