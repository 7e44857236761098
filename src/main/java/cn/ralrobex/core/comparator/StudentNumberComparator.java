/*
 * Orders class members by ascending student ID using its natural ordering; if either ID is null
 * the two compare as equal.
 */
package cn.ralrobex.core.comparator;

import cn.ralrobex.mooc.dto.ClassMemberDTO;

import java.util.Comparator;

public class StudentNumberComparator implements Comparator<ClassMemberDTO> {
    @Override
    public int compare(ClassMemberDTO c1, ClassMemberDTO c2) {
        if (c1.getStudentId() != null && c2.getStudentId() != null) {
            return c1.getStudentId().compareTo(c2.getStudentId());
        } else {
            return 0;
        }
    }
}
