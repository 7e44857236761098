/*
 * Plain serializable holder of course data with public mutable fields; its only logic,
 * isICourseClass, classifies the course by the numeric type field.
 */
package cn.ralrobex.mooc.entity;

import java.io.Serializable;
import java.util.Date;

public class Courseware implements Serializable {

    public int courseId;
    public String name;
    public String description;
    public String cover;
    public String md5;
    public int type;
    public long limit;
    // 发布状态 1表示发布，2表示撤回, 3表示结束 ,如果是小组着1是生效，2是失败
    public int status;
    public String author; // 教材ID
    public String copyright; // 教材任课教师用ID，多个用逗号分隔
    public String creator; // 创建者ID(教材类型使用)
    public int needapprove; // 是否需要管理员同意 ,0,不需要同意直接加入，1需要同意 ,2自由加入。
    public Date lastModifyDate;
    public String allowfreedomreg; // 课程专用：是否允许游客注册
    public int openCourse; // OC 课   0 为普通课，1表示OC课 ,2表示OC课已过期
    public boolean isSelect;

    /**
     * True only when type is 9, 10 or 11; any other value, including the default 0, gives false.
     */
    public boolean isICourseClass(){
        return type == 9 || type == 10
                || type == 11;

    }
}
