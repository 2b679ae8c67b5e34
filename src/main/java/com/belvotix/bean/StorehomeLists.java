/*
 * Holds a status, a message and one results object. That object has a list of image URL strings
 * and a list of activity entries, each with an id, name, description and full and thumbnail image
 * URLs.
 */
package com.belvotix.bean;

import java.util.List;

public class StorehomeLists {
    public String message;
    public int status;
    public StorehomeList results;

    public class StorehomeList {
        public List<String> image_url;
        public List<shopping_activity_infos> shopping_activity_info;
    }

    public class shopping_activity_infos {
        public String id;
        public String description;
        public String image_url;
        public String thumb_image_url;
        public String name;
    }
}
