/*
 * Models the course tree in three levels: the outer class is a chapter with its title and items,
 * each ItemsBean is a section with its pages, and each CoursepagesBean is one page. Every level
 * carries its own orderindex and title, and the lists of the two lower levels hang off their
 * parents. The types only hold data; nothing here sorts, fills or checks the tree.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.List;

/** The course tree given to the course pages: chapters (nodes) with their sections (items) and pages. */
public class CourseStructureDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Static nested, so instances can be made without a chapter object; it reaches its pages only
     * through the coursepages list.
     */
    public static class ItemsBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * The leaf of the tree; it holds no list of its own.
         */
        public static class CoursepagesBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private int relationid;
            private int contentType;
            private int orderindex;
            private String title;
            /**
             * A plain int with no range check; the same field name appears on PageDTO.
             */
            private int status;

            public int getRelationid() {
                return relationid;
            }

            public void setRelationid(int relationid) {
                this.relationid = relationid;
            }

            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public int getOrderindex() {
                return orderindex;
            }

            public void setOrderindex(int orderindex) {
                this.orderindex = orderindex;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        private int itemid;
        private int orderindex;
        private String title;
        /**
         * No default, so getCoursepages returns null until set; code walking the tree has to
         * expect null as well as an empty list.
         */
        private List<CoursepagesBean> coursepages;

        public int getItemid() {
            return itemid;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
        }

        public int getOrderindex() {
            return orderindex;
        }

        public void setOrderindex(int orderindex) {
            this.orderindex = orderindex;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<CoursepagesBean> getCoursepages() {
            return coursepages;
        }

        public void setCoursepages(List<CoursepagesBean> coursepages) {
            this.coursepages = coursepages;
        }
    }

    private int nodeid;
    private int isuserful;
    private String nodetitle;
    private int orderindex;
    /**
     * No default, unlike the page list of SectionDTO, so getItems can return null.
     */
    private List<ItemsBean> items;

    public int getNodeid() {
        return nodeid;
    }

    public void setNodeid(int nodeid) {
        this.nodeid = nodeid;
    }

    public int getIsuserful() {
        return isuserful;
    }

    public void setIsuserful(int isuserful) {
        this.isuserful = isuserful;
    }

    public String getNodetitle() {
        return nodetitle;
    }

    public void setNodetitle(String nodetitle) {
        this.nodetitle = nodetitle;
    }

    public int getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(int orderindex) {
        this.orderindex = orderindex;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }
}
