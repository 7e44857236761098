/*
 * Represents a course as a tree in which the course holds chapters, each chapter holds sections,
 * and each section holds pages. Besides the id, type, md5 and limit date, it answers queries over
 * that tree. It counts sections across chapters, serializes the whole tree into CourseStructureDTO
 * nodes as a fastjson JSON array, and serializes one chapter found by id. courseType decides
 * isZipCourse (1) and isMooc (4); any other value makes both false.
 */
package services.course.dto;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 课程
 */
public class CourseDTO implements Serializable {


    /**
     * SCORM课程
     */
    public static final int COURSE_TYPE_SCOORM = 1;
    public static final int COURSE_TYPE_MOOC = 4;
    private int courseType;
    private String md5;

    private Date limit;
    private int courseId;
    private List<ChapterDTO> wholepageChapterDTOList;

    /**
     * 是否是SCOORM课程
     */
    public boolean isZipCourse() {
        return courseType == COURSE_TYPE_SCOORM;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public Date getLimit() {
        return limit;
    }

    public void setLimit(Date limit) {
        this.limit = limit;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    /**
     * 课程下章列表
     */
    public List<ChapterDTO> getWholepageChapterDTOList() {
        // Same lazy creation as in ChapterDTO: the getter never returns null and keeps the list it
        // creates.
        if (wholepageChapterDTOList == null) {
            wholepageChapterDTOList = new ArrayList<>();
        }
        return wholepageChapterDTOList;
    }

    public void setWholepageChapterDTOList(List<ChapterDTO> wholepageChapterDTOList) {
        this.wholepageChapterDTOList = wholepageChapterDTOList;
    }

    /**
     * 获取节数
     */
    public int getSectionSize() {
        // Sums the section counts over all chapters. For example, chapters with 3 and 2 sections
        // give 5. Null chapter entries are skipped, and a course with no chapters gives 0.
        int sectionSize = 0;
        List<ChapterDTO> chapterDTOList = getWholepageChapterDTOList();
        if (chapterDTOList != null) {
            for (ChapterDTO chapterDTO : chapterDTOList) {
                if (chapterDTO != null) {
                    List<SectionDTO> items = chapterDTO.getWholepageItemDTOList();
                    if (items != null)
                        sectionSize += items.size();
                }
            }
        }
        return sectionSize;
    }


    /**
     * 生成CourseStructure数据结构的JSON
     */
    public String directory() {
        // This reads the field directly rather than through the getter. A course whose chapter
        // list was never created therefore yields "[]" and no list is allocated.
        List<CourseStructureDTO> courseStructureDTOList = new ArrayList<>();
        if (wholepageChapterDTOList != null) {
            for (ChapterDTO chapterDTO : wholepageChapterDTOList) {
                CourseStructureDTO courseStructureDTO = new CourseStructureDTO();
                courseStructureDTO.setNodeid(chapterDTO.getChapterid());
                // The node's isuserful is always written as 1, whatever value the chapter's own
                // isuserful holds.
                courseStructureDTO.setIsuserful(1);
                courseStructureDTO.setNodetitle(chapterDTO.getTitle());
                courseStructureDTO.setOrderindex(chapterDTO.getOrderindex());
                // ChapterDTO's getter never returns null, so every chapter node gets an items
                // list, which may be empty.
                List<SectionDTO> sections = chapterDTO.getWholepageItemDTOList();
                if (sections != null) {
                    List<CourseStructureDTO.ItemsBean> items = new ArrayList<>();
                    for (SectionDTO itemDTO : sections) {
                        CourseStructureDTO.ItemsBean itemsBean = new CourseStructureDTO.ItemsBean();
                        itemsBean.setItemid(itemDTO.getItemid());
                        itemsBean.setOrderindex(itemDTO.getOrderindex());
                        itemsBean.setTitle(itemDTO.getTitle());
                        // A section whose page list is null gets no coursepages set at all. An
                        // empty page list sets an empty one.
                        if (itemDTO.getWholepageDTOList() != null) {
                            List<CourseStructureDTO.ItemsBean.CoursepagesBean> coursepages = new ArrayList<>();
                            for (PageDTO pageDTO : itemDTO.getWholepageDTOList()) {
                                CourseStructureDTO.ItemsBean.CoursepagesBean coursepagesBean = new CourseStructureDTO.ItemsBean.CoursepagesBean();
                                coursepagesBean.setRelationid(pageDTO.getRelationid());
                                // The page's type is copied into contentType, and the page's
                                // content text becomes the node title.
                                coursepagesBean.setContentType(pageDTO.getType());
                                coursepagesBean.setOrderindex(pageDTO.getOrderindex());
                                coursepagesBean.setTitle(pageDTO.getContent());
                                coursepagesBean.setStatus(pageDTO.getStatus());
                                coursepages.add(coursepagesBean);
                            }
                            itemsBean.setCoursepages(coursepages);
                        }
                        items.add(itemsBean);
                    }
                    courseStructureDTO.setItems(items);
                }
                courseStructureDTOList.add(courseStructureDTO);
            }

        }

        // Node order follows the order of the chapter, section and page lists as stored.
        // orderindex is copied but never used for sorting.
        return JSONArray.toJSONString(courseStructureDTOList);
    }

    /**
     * 获取指定章信息
     *
     * @param chapterid 章id
     * @return 章的JSON，未找到时为空串
     */
    public String chapterDetail(int chapterid) {
        // This is a linear search that returns the first chapter whose id matches.
        // WriteMapNullValue keeps null fields as explicit nulls in that chapter's JSON. A missing
        // chapter list gives the empty string, the same as no match.
        if (wholepageChapterDTOList != null) {
            for (ChapterDTO chap : wholepageChapterDTOList) {
                if (chapterid == chap.getChapterid()) {
                    return JSONObject.toJSONString(chap, SerializerFeature.WriteMapNullValue);
                }
            }
        }
        return "";
    }


    /**
     * 是否是MOOC课程
     */
    public boolean isMooc() {
        return courseType == COURSE_TYPE_MOOC;
    }
}
